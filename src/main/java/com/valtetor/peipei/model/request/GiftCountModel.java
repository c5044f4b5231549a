/*
 * Builds a gift-list query for one uid, sends it through the shared NetManager queue, and turns
 * the reply into a single Callback call. send wraps a UidSpan in a Command and an EnvelopeBody,
 * serializes the envelope, and enqueues a NetTask whose handler is this object. The network layer
 * then calls onData with the reply bytes or onCode with a bare status, and both paths reach the
 * listener that send stored.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.GiftListResponse;
import com.valtetor.peipei.net.protocol.UidSpan;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class GiftCountModel extends ProtocolRequest implements ResponseHandler{
	public interface Callback {
		public void onResult(int result, GiftInfo giftList);
	}
	/**
	 * Set by send and read by both reply paths, so a later send on the same instance replaces it.
	 */
	private Callback listener;
	@Override
	public void onCode(int result) {
		if(listener != null) {
			listener.onResult(result, null);
		}
	}

	@Override
	public void onData(byte[] buff) {
		Envelope envelope = (Envelope)  deserialize(buff);
		EnvelopeBody envlopbody = envelope.body;
		Command command = envlopbody.payload;
		
		if(listener != null) {
			GiftListResponse giftListResponse = command.giftListResponse;
			// The return code goes to the caller as it is, with no isSessionValid check, together
			// with the gift list.
			listener.onResult(giftListResponse.retCode.intValue(), giftListResponse.giftList);
		}
	}
	
	public void send(byte[] sessionId,int cid ,int uid, Callback callback ) {
		Envelope en = createRequest(sessionId, cid);
		UidSpan us = new UidSpan();
		us.uid = BigInteger.valueOf(uid);
		// The window is fixed at offset zero and 50 entries, so a caller cannot ask for a later
		// page through this method.
		us.start = BigInteger.ZERO;
		us.num = BigInteger.valueOf(50L); //读取50个数据
		Command command = new Command();
		command.flag = -2147455601;
		command.uidSpan = us;
		EnvelopeBody eb = new EnvelopeBody();
		eb.tag = -2147455648;
		eb.payload = command;
		en.body = eb;
		byte[] buff = serialize(en);
		NetTask nt = new NetTask(buff, this, false);
		// Stored before enqueue so the handler is in place before the task can run.
		this.listener = callback;
		NetManager.getInstance().enqueue(nt);

	}
	
}
