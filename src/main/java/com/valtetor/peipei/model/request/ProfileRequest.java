/*
 * Sends a profile command for refuid with a scope value in the envelope format and returns only
 * the result code to one Callback. Transport codes arrive through onCode, and decoded replies
 * through onData.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.ProfileParam;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class ProfileRequest extends ProtocolRequest implements ResponseHandler {
	
	/**
	 * Package-private and overwritten on every send.
	 */
	Callback listener;

	public interface Callback {
		void onResult(int code);
	}

	@Override
	public void onCode(int code) {
		if (listener != null) {
			listener.onResult(code);
		}
	}

	/**
	 * Calls ProtocolRequest.deserialize by class name, reads profileResult.retCode, and forwards
	 * it only if isSessionValid accepts it.
	 */
	@Override
	public void onData(byte[] response) {
		Envelope envelope = (Envelope) ProtocolRequest.deserialize(response);
		Command command = envelope.body.payload;
		if (listener != null) {
			int code = command.profileResult.retCode.intValue();
			if (isSessionValid(code)) {
				listener.onResult(code);
			}
		}
	}

	/**
	 * scope and refuid are wrapped in BigInteger, and the fixed flag selects this command. The
	 * listener is set after the task is built and before enqueue.
	 */
	public void sendProfileRequest(byte[] key, int uid, int refuid, int scope, Callback listener) {
		Envelope envelope = createRequest(key, uid);

		ProfileParam pull = new ProfileParam();
		pull.scope = BigInteger.valueOf(scope);
		pull.refUid = BigInteger.valueOf(refuid);

		int optCmdCode = -2147455511;
		Command command = new Command();
		command.flag = optCmdCode;
		command.profileParam = pull;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] message = serialize(envelope);
		NetTask task = new NetTask(message, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
