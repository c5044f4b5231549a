package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.core.message.ItemQuery;
import com.valtetor.peipei.protocol.core.message.ItemResult;
import com.valtetor.peipei.net.protocol.SkillDealInfo;

import java.math.BigInteger;

/**
 * Queries one item by id, keyword and page and hands back the item with its code.
 */
public class ItemRequest2 extends ProtocolRequest implements ResponseHandler {

	private ItemListener callback;

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			// Errors pass a null item, so listeners must check ret before using it.
			callback.onItem(errCode, null);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (callback != null) {
			ItemResult result = command.itemResult;
			int tag = result.retCode.intValue();
			// The item is delivered only for a success code; other codes produce no call.
			if (isSessionValid(tag)) {
				callback.onItem(tag, result.item);
			}
		}
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int id, String key, int page,
			ItemListener callback) {
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// create item query command
		ItemQuery item = new ItemQuery();
		item.id = BigInteger.valueOf(id);
		// key must not be null, or getBytes throws before anything is sent.
		item.keyword = key.getBytes();
		item.page = BigInteger.valueOf(page);
		// create command to send
		Command command = new Command();
		// set command type
		command.flag = -2147455281;
		command.itemQuery = item;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		NetTask task = new NetTask(requestBody, this, false);
		// The listener is set after encoding but before submit, so the reply handler can reach it.
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}

	public interface ItemListener {
		public void onItem(int ret, SkillDealInfo item);
	}
}
