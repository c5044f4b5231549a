package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoResponse;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.NameBody;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

import java.math.BigInteger;

public class NameRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onResult(int retcode, UserInfo info);
	}

	Listener listener;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onResult(error, null);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.parse(response);
		UserInfoResponse body = env.body.payload.userInfoResponse;
		int retcode = body.retcode.intValue();
		if (listener != null) {
			listener.onResult(retcode, body.userinfo);
		}
	}

	public void send(byte[] sessionId, int seq, int nameSeq, String name, Listener listener) {
		Envelope env = super.newEnvelope(sessionId, seq);
		NameBody body = new NameBody();
		body.name = (name.getBytes());
		body.seq = (BigInteger.valueOf(nameSeq));
		Command command = new Command();
		command.flag = (-2147455647);
		command.nameBody = (body);
		EnvelopeBody envBody = new EnvelopeBody();
		envBody.tag = (-2147455648);
		envBody.payload = (command);
		env.body = (envBody);

		byte[] bytes = super.encode(env);
		this.listener = listener;
		NetTask task = new NetTask(bytes, this, false);
		NetManager.getInstance().enqueue(task);
	}

}
