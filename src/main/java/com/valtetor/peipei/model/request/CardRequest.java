package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.core.message.CardQuery;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.net.protocol.RedPacketResult;

import java.math.BigInteger;

/**
 * Fetches a page of red packet info filtered by keyword and type.
 */
public class CardRequest extends ProtocolRequest implements ResponseHandler {

	private CardListener callback;

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			// Errors pass a null item, so listeners must check ret first.
			callback.onCard(errCode, null);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (callback != null) {
			RedPacketResult result = command.redPacketResult;
			int ret = result.retCode.intValue();
			// The item is read for every reply but forwarded only on success.
			RedPacketInfo item = result.redPacket;
			if (isSessionValid(ret)) {
				callback.onCard(ret, item);
			}
		}
	}

	public interface CardListener {
		public void onCard(int ret, RedPacketInfo item);
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int id, int page, int size, String tag, int cardType,
			CardListener callback) {
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		CardQuery cardQuery = new CardQuery();
		cardQuery.id = BigInteger.valueOf(id);
		// tag must not be null, or getBytes throws before the request is built.
		cardQuery.keyword = tag.getBytes();
		cardQuery.type = BigInteger.valueOf(cardType);
		cardQuery.page = BigInteger.valueOf(page);
		cardQuery.size = BigInteger.valueOf(size);
		Command command = new Command();
		command.flag = -2147455301;
		command.cardQuery = cardQuery;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		NetTask task = new NetTask(requestBody, this, false);
		// The listener is stored before submit, and a later call replaces it for this instance.
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}
}
