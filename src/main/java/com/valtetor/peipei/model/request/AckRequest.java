package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.message.AckBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

import java.math.BigInteger;

public class AckRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onResult(int error);
	}

	private Listener listener;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onResult(error);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.parse(response);
		int retcode = env.body.payload.ackResponse.retcode.intValue();
		if (listener != null && super.isValidRetcode(retcode)) {
			listener.onResult(retcode);
		}
	}

	public void send(byte[] sessionId, int seq, int ackId, byte[] payload, int flags, Listener listener) {
		Envelope env = super.newEnvelope(sessionId, seq);
		AckBody body = new AckBody();
		body.payload = payload;
		body.ackId = BigInteger.valueOf(ackId);
		body.flags = BigInteger.valueOf(flags);
		Command command = new Command();
		command.flag = (-2147455577);
		command.ackBody = (body);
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
