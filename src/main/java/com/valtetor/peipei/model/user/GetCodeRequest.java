/*
 * Both send overloads build a request envelope with createRequest and set one alternative on a new
 * Command. They wrap it in an EnvelopeBody, serialize it and queue a NetTask that names this
 * object as its ResponseHandler. Each overload stores its receiver on the instance before queuing,
 * and the network layer later calls onCode or onData here. onData deserializes the reply and hands
 * the return code to whichever receivers are set.
 */
package com.valtetor.peipei.model.user;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.model.callback2.IntResultCallback;
import com.valtetor.peipei.model.request.AuthRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.ThresholdRecord;
import com.valtetor.peipei.net.protocol.message.StringPairBody;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

import java.math.BigInteger;

/**
 * Asks the server to send an SMS code to a phone number; the listener gets the return code.
 * The other send sets the user's private-chat price (ThresholdRecord, 28515; the reply is a
 * BaseResponse, 28516) and the callback gets its code.
 */
public class GetCodeRequest extends ProtocolRequest implements ResponseHandler {

	/**
	 * Set only by the SMS-code send and never cleared here, so a later reply handled by the same
	 * instance still reaches it.
	 */
	private AuthRequest.AuthListener listener;
	private IntResultCallback callback;

	/**
	 * Forwards the code to both receivers when both are set, which happens when one instance has
	 * served both sends.
	 */
	@Override
	public void onCode(int code) {
		if (listener != null) {
			listener.onResult(code);
		}
		if (callback != null) {
			callback.onIntResult(code);
		}
	}

	@Override
	public void onData(byte[] data) {
		// The callback gets the code from thresholdRes and the listener gets the code from
		// getCodeRes, each only when isSessionValid accepts it.
		Envelope envelope = (Envelope) deserialize(data);
		Command cmd = envelope.body.payload;
		if (callback != null && isSessionValid(cmd.thresholdRes.retCode.intValue())) {
			callback.onIntResult(cmd.thresholdRes.retCode.intValue());
		}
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
		// phone and extra are encoded with the platform default charset, and a null for either
		// throws NullPointerException here.
		body.secondText = extra.getBytes();

		Command cmd = new Command();
		// -2147455153 is the same int as (int)0x80006f4fL, so Command.writeField encodes the
		// getCodeReq field set just below.
		cmd.flag = -2147455153;
		cmd.getCodeReq = body;

		EnvelopeBody envelopeBody = new EnvelopeBody();
		// Both overloads put the same tag on the envelope body and differ only in the Command
		// alternative inside it.
		envelopeBody.tag = -2147455648;
		envelopeBody.payload = cmd;
		envelope.body = envelopeBody;

		byte[] bytes = serialize(envelope);
		// Stored before the task is queued, so the handler is in place before any reply can
		// arrive.
		this.listener = listener;
		NetManager.getInstance().enqueue(new NetTask(bytes, this, false));
	}

	public void send(byte[] sessionId, int seq, int uid, int threshold, IntResultCallback callback) {
		Envelope envelope = createRequest(sessionId, seq);
		ThresholdRecord record = new ThresholdRecord();
		record.uid = BigInteger.valueOf(uid);
		record.threshold = BigInteger.valueOf(threshold);

		Command cmd = new Command();
		// Selects thresholdReq in Command.writeField; onData later reads the result from
		// thresholdRes.
		cmd.flag = (int) 0x80006f63L;
		cmd.thresholdReq = record;

		EnvelopeBody envelopeBody = new EnvelopeBody();
		envelopeBody.tag = -2147455648;
		envelopeBody.payload = cmd;
		envelope.body = envelopeBody;

		this.callback = callback;
		NetManager.getInstance().enqueue(new NetTask(serialize(envelope), this, false));
	}
}
