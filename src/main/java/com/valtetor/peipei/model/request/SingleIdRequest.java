package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.StatusPing;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.message.SingleIdBody;

import java.math.BigInteger;

public class SingleIdRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onResult(int error);
	}

	private Listener listener;

	@Override
	public void onCode(int error) {
		listener.onResult(error);
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.parse(response);
		Command command = env.body.payload;
		StatusPing body = command.statusPingResponse;
		if (listener != null) {
			listener.onResult(body.retcode.intValue());
		}
	}

	public void send(byte[] sessionId, int seq, int id, Listener listener) {
		Envelope env = super.newEnvelope(sessionId, seq);
		SingleIdBody body = new SingleIdBody();
		body.id = BigInteger.valueOf(id);
		Command command = new Command();
		command.flag = (-2147455541);
		command.singleIdBody = (body);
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
