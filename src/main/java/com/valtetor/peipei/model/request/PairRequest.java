package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.core.message.PairQuery;
import com.valtetor.peipei.protocol.core.message.PairResult;

import java.math.BigInteger;

/**
 * Queries the pair relation with a user and reports the relation value.
 */
public class PairRequest extends ProtocolRequest implements ResponseHandler {

	private PairListener callback;

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			// -1 marks the relation as unknown on error; success replies carry the server's value.
			callback.onPair(errCode, -1);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (callback != null) {
			PairResult result = command.pairResult;
			int rc = result.retCode.intValue();
			// The relation is read before the success check, so the field must be present even
			// when the code is a failure.
			int relation = result.relation.intValue();
			if (isSessionValid(rc)) {
				callback.onPair(rc, relation);
			}
		}
	}

	public void sendRequest(byte[] sendBuffer, int outPos, byte[] ticket, String name, String icon, int id,
			PairListener callback) {
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// create pair query command
		PairQuery pairQuery = new PairQuery();
		pairQuery.ticket = ticket;
		// name and icon must be non-null; icon is sent in the extra field.
		pairQuery.name = name.getBytes();
		pairQuery.extra = icon.getBytes();
		pairQuery.uid = BigInteger.valueOf(id);
		// create command to send
		Command command = new Command();
		// set command type
		command.flag = -2147455343;
		command.pairQuery = pairQuery;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		NetTask task = new NetTask(requestBody, this, false);
		// Set before submit so an early reply reaches this listener.
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}

	public interface PairListener {
		public void onPair(int ret, int relation);
	}
}
