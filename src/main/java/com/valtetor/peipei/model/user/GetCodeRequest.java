package com.valtetor.peipei.model.user;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.model.request.AuthRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.StringPairBody;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

import java.math.BigInteger;

/**
 * Asks the server to send an SMS code to a phone number; the listener gets the return code.
 */
public class GetCodeRequest extends ProtocolRequest implements ResponseHandler {

	private AuthRequest.AuthListener listener;

	@Override
	public void onCode(int code) {
		if (listener != null) {
			listener.onResult(code);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command cmd = envelope.body.payload;
		if (listener != null) {
			int code = cmd.getCodeRes.retCode.intValue();
			if (isSessionValid(code)) {
				listener.onResult(code);
			}
		}
	}

	public void send(byte[] sessionId, int seq, int type, String phone, String extra, AuthRequest.AuthListener listener) {
		Envelope envelope = createRequest(sessionId, seq);
		StringPairBody body = new StringPairBody();
		body.type = BigInteger.valueOf(type);
		body.firstText = phone.getBytes();
		body.secondText = extra.getBytes();

		Command cmd = new Command();
		cmd.flag = -2147455153;
		cmd.getCodeReq = body;

		EnvelopeBody envelopeBody = new EnvelopeBody();
		envelopeBody.tag = -2147455648;
		envelopeBody.payload = cmd;
		envelope.body = envelopeBody;

		byte[] bytes = serialize(envelope);
		this.listener = listener;
		NetManager.getInstance().enqueue(new NetTask(bytes, this, false));
	}
}
