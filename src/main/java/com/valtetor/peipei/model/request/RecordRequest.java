package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GiftRecordSequenceOf;
import com.valtetor.peipei.protocol.core.message.RecordQuery;
import com.valtetor.peipei.protocol.core.message.RecordResult;

import java.math.BigInteger;

/**
 * Fetches records for a user and reports one item plus the total count.
 */
public class RecordRequest extends ProtocolRequest implements ResponseHandler {

	private RecordListener callback;

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			// Errors report a null item and a total of 0, so 0 here does not mean an empty record
			// set.
			callback.onRecord(errCode, null, 0);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		RecordResult result = command.recordResult;
		// result is read before the listener check, so a reply without a record result fails even
		// when no listener is set.
		if (callback != null && isSessionValid(result.retCode.intValue())) {
			callback.onRecord(result.retCode.intValue(), result.item, result.total.intValue());
		}

	}

	public interface RecordListener {
		public void onRecord(int err, GiftRecordSequenceOf item, int total);
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int id, int type, int limit, int page, int pageSize,
			RecordListener callback) {
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// create record query command
		RecordQuery recordQuery = new RecordQuery();
		recordQuery.uid = BigInteger.valueOf(id);
		recordQuery.type = BigInteger.valueOf(type);
		recordQuery.limit = BigInteger.valueOf(limit);
		// The page argument goes into start and pageSize into end, so callers pass bounds in that
		// order.
		recordQuery.start = BigInteger.valueOf(page);
		recordQuery.end = BigInteger.valueOf(pageSize);
		// create command to send
		Command command = new Command();
		// set command type
		command.flag = -2147455557;
		command.recordQuery = recordQuery;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		// The listener is set before the task is created, unlike the other requests; either order
		// works because submit comes last.
		this.callback = callback;
		NetTask task = new NetTask(requestBody, this, false);
		NetManager.getInstance().enqueue(task);
	}
}
