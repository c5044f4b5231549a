/*
 * Sends a status update (pulse, status, tag) in the envelope format and reports the return code to
 * one Callback. Transport codes pass straight through, and decoded reply codes pass only if
 * isSessionValid accepts them.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.StatusParam;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class StatusRequest extends ProtocolRequest implements ResponseHandler {
	
	/**
	 * Package-private and replaced on every send.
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
	 * Reads statusResult.retCode. onCode forwards every transport code, but here codes that fail
	 * isSessionValid are dropped.
	 */
	@Override
	public void onData(byte[] response) {
		Envelope envelope = (Envelope) deserialize(response);
		Command command = envelope.body.payload;
		if (listener != null) {
			int code = command.statusResult.retCode.intValue();
			if (isSessionValid(code)) {
				listener.onResult(code);
			}
		}
	}

	/**
	 * Wraps pulse, status and tag as BigInteger, applies the fixed command flag and body tag,
	 * serializes, and enqueues, storing the listener just before the queue call.
	 */
	public void sendStatusRequest(byte[] key, int uid, int pulse, int status,
			int tag, Callback listener) {
		Envelope envelope = createRequest(key, uid);

		StatusParam s = new StatusParam();
		s.pulse = BigInteger.valueOf(pulse);
		s.status = BigInteger.valueOf(status);
		s.tag = BigInteger.valueOf(tag);

		int optCmdCode = -2147455559;
		Command command = new Command();
		command.flag = optCmdCode;
		command.statusParam = s;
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
