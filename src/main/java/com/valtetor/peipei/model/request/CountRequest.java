package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.core.message.CountQuery;
import com.valtetor.peipei.protocol.core.message.CountResult;

import java.math.BigInteger;

/**
 * Sends a count query for a user and type and reports only the result code.
 */
public class CountRequest extends ProtocolRequest implements ResponseHandler {

	CountListener callback;

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			// A null listener is skipped because errors can arrive before one is set.
			callback.onCount(errCode);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (callback != null) {
			CountResult result = command.countResult;
			int ret = result.retCode.intValue();
			// Non-success codes are swallowed, so the listener sees only success here.
			if (isSessionValid(ret)) {
				callback.onCount(ret);
			}
		}
	}

	public interface CountListener {
		public void onCount(int result);
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int uid, int type, CountListener callback) {
		// create envelope
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// create count query command
		CountQuery dataInfo = new CountQuery();
		dataInfo.uid = BigInteger.valueOf(uid);
		dataInfo.type = BigInteger.valueOf(type);
		// create command to send
		Command command = new Command();
		command.flag = -2147455221;
		command.countQuery = dataInfo;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		// submit task
		this.callback = callback;
		NetTask task = new NetTask(requestBody, this, false);
		NetManager.getInstance().enqueue(task);
	}
}
