package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.IntPairBody;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

import java.math.BigInteger;

public class IntPairRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onResult(int error, int anchor);
	}

	private Listener listener;
	private int anchor;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onResult(error, anchor);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.parse(response);
		Command command = env.body.payload;
		if (listener != null) {
			int retcode = command.intPairResponse.retcode.intValue();
			if (super.isValidRetcode(retcode)) {
				listener.onResult(retcode, anchor);
			}
		}
	}

	public void send(byte[] sessionId, int seq, int anchor, int value, Listener listener) {
		Envelope env = super.newEnvelope(sessionId, seq);
		IntPairBody body = new IntPairBody();
		body.value = BigInteger.valueOf(value);
		body.tag = BigInteger.valueOf(anchor);
		this.anchor = anchor;
		Command command = new Command();
		command.flag = (-2147455293);
		command.intPairBody = (body);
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
