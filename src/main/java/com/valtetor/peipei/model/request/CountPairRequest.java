package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.core.message.CountPairQuery;
import com.valtetor.peipei.net.protocol.FollowResult;

import java.math.BigInteger;

/**
 * Queries the pair count between two users.
 */
public class CountPairRequest extends ProtocolRequest implements ResponseHandler {

	CountPairListener callback;

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			// -1 stands for an unknown count on error, which a real count never is.
			callback.onCountPair(errCode, -1);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (callback != null) {
			FollowResult result = command.countPairResult;
			int ret = result.retCode.intValue();
			// The count is read from the followId field of the result.
			int count = result.followId.intValue();
			// Failure codes give no callback; only onError reports failures.
			if (isSessionValid(ret)) {
				callback.onCountPair(ret, count);
			}
		}
	}

	public interface CountPairListener {
		public void onCountPair(int ret, int count);
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int id, int pairId, CountPairListener callback) {
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// create count pair query command
		CountPairQuery countPair = new CountPairQuery();
		countPair.uid = BigInteger.valueOf(id);
		countPair.targetUid = BigInteger.valueOf(pairId);
		// create command to send
		Command command = new Command();
		// set command type
		command.flag = -2147455547;
		command.countPairQuery = countPair;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		NetTask task = new NetTask(requestBody, this, false);
		// The listener is stored just before submit so a fast reply can reach it.
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}
}
