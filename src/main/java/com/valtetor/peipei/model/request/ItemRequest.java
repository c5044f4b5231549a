/*
 * Submits an item (name, detail, count, price, tag, pulse) as an envelope command and reports the
 * returned code to one Callback. Transport results come through onCode, and decoded replies
 * through onData, filtered by isSessionValid.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.ItemParam;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class ItemRequest extends ProtocolRequest implements ResponseHandler {
	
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
	 * Reads itemResult.retCode; codes rejected by isSessionValid are dropped without a callback.
	 */
	@Override
	public void onData(byte[] response) {
		Envelope envelope = (Envelope) deserialize(response);
		Command command = envelope.body.payload;
		if (listener != null) {
			int code = command.itemResult.retCode.intValue();
			if (isSessionValid(code)) {
				listener.onResult(code);
			}
		}
	}

	/**
	 * cName and detail are turned into bytes with the platform default charset and must not be
	 * null. The numbers are wrapped in BigInteger, and the listener is stored just before enqueue.
	 */
	public void sendItemRequest(byte[] key, int uid, String cName, String detail,
			int num, int price, int tag, int pulse, Callback listener) {
		Envelope envelope = createRequest(key, uid);

		ItemParam item = new ItemParam();
		item.name = cName.getBytes();
		item.num = BigInteger.valueOf(num);
		item.tag = BigInteger.valueOf(tag);
		item.detail = detail.getBytes();
		item.pulse = BigInteger.valueOf(pulse);
		item.price = BigInteger.valueOf(price);

		int optCmdCode = -2147455451;
		Command command = new Command();
		command.flag = optCmdCode;
		command.itemParam = item;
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
