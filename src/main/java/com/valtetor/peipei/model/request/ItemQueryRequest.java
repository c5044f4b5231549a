/*
 * Queries a page of gift entries for a uid and delivers the return code and the list to a
 * Callback. send packs uid, type and distance into a UidWindow, wraps it in a Command and
 * EnvelopeBody, and enqueues the serialized envelope as a NetTask handled by this object. onData
 * reads giftListPageResponse from the reply, and onCode reports a status with a null list.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.GiftListPageResponse;
import com.valtetor.peipei.net.protocol.UidWindow;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class ItemQueryRequest extends ProtocolRequest implements ResponseHandler {

	public interface Callback {
		public void onResult(int result, GiftInfo giftlist);
	}

	/**
	 * Written by each send, so a second send on this instance redirects both reply paths to the
	 * newer callback.
	 */
	private Callback listener;

	@Override
	public void onCode(int result) {
		if (listener != null) {
			listener.onResult(result, null);
		}
	}

	@Override
	public void onData(byte[] buff) {
		Envelope envelope = (Envelope) deserialize(buff);
		EnvelopeBody envlopbody = envelope.body;
		Command command = envlopbody.payload;

		if (listener != null) {
			GiftListPageResponse itemListResponse = command.giftListPageResponse;
			int result = itemListResponse.retCode.intValue();

			// A code rejected by isSessionValid produces no callback, so a caller waiting on it
			// hears nothing for that reply.
			if (isSessionValid(result)) {
				listener.onResult(result, itemListResponse.giftList);
			}
		}
	}

	public void send(byte[] sessionId, int cid, int uid, int type, int distance, Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		UidWindow uidWindow = new UidWindow();
		// The window fields carry other values here: num holds distance and start holds type.
		uidWindow.num = BigInteger.valueOf(distance);
		uidWindow.start = BigInteger.valueOf(type);
		uidWindow.uid = BigInteger.valueOf(uid);

		Command command = new Command();
		command.flag = -2147455167;
		command.uidWindow = uidWindow;

		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;

		envelope.body = envelopBody;

		byte[] buff = serialize(envelope);

		NetTask task = new NetTask(buff, this, false);

		// Assigned before enqueue so the handler exists by the time the task can complete.
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}

}
