package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.RetMsgAck;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.message.StringPairBody;

import java.math.BigInteger;

public class StringPairRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onResult(int error, String first, String second);
	}

	private String firstText;
	private String secondText;
	private Listener listener;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onResult(error, firstText, secondText);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.parse(response);
		Command command = env.body.payload;
		if (listener != null) {
			RetMsgAck body = command.retMsgResponse;
			int retcode = body.retcode.intValue();
			if (super.isValidRetcode(retcode)) {
				listener.onResult(retcode, firstText, secondText);
			}
		}
	}

	public void send(
			byte[] sessionId,
			int seq,
			int placeIn,
			String second,
			String first,
			Listener listener) {
		Envelope env = super.newEnvelope(sessionId, seq);
		StringPairBody body = new StringPairBody();
		body.type = BigInteger.valueOf(placeIn);
		body.secondText = second.getBytes();
		body.firstText = first.getBytes();
		this.firstText = first;
		this.secondText = second;
		Command command = new Command();
		command.flag = (-2147455241);
		command.stringPairBody = (body);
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
