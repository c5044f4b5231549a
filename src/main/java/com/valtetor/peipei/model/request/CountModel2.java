/*
 * Sends a count request for one user id over the envelope-based binary protocol and passes the
 * follow and fan counts from the reply to a caller-supplied callback. requestCount builds and
 * serializes the envelope, stores the callback and enqueues the task. onData decodes the reply and
 * forwards it only when isSessionValid accepts the reply's return code. onCode reports both counts
 * as zero.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.codec.message.CountReq;
import com.valtetor.peipei.protocol.codec.message.CountRsp;

import java.math.BigInteger;

public class CountModel2 extends ProtocolRequest implements ResponseHandler
{
	/**
	 * Holds only the callback from the latest requestCount call, so a second request on the same
	 * instance replaces the first one's receiver.
	 */
	private CountCallback callback;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			// Both counts are passed as 0 on this path, which is the same as a real reply
			// reporting no follows and no fans.
			callback.onCount(seq, 0, 0);
		}
	}

	@Override
	public void onData(byte[] packet) {
		Envelope envelope = (Envelope) deserialize(packet);
		
		Command cmd = envelope.body.payload;
		if (callback != null) {
			CountRsp countStruct = cmd.countRsp;
			int followNum = countStruct.followNum.intValue();
			int fansNum = countStruct.fansNum.intValue();
			// The reply's return code is what is checked by isSessionValid and passed on as seq.
			int seq = countStruct.retCode.intValue();
			if (isSessionValid(seq)) {
				callback.onCount(seq, followNum, fansNum);
			}
		}
	}

	public interface CountCallback {
		public void onCount(int seq, int followNum, int fansNum);
	}
	
	public void requestCount(byte[] reqPacket, int seq, int uid, CountCallback cb) {
		Envelope envelope = createRequest(reqPacket, seq);
		
		CountReq para = new CountReq();
		para.uid = BigInteger.valueOf(uid);
		
		Command cmd = new Command();
		cmd.flag = -2147455175;
		cmd.countReq = para;
		
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = cmd;
		envelope.body = body;
		
		byte[] sendPacket = serialize(envelope);
		NetTask task = new NetTask(sendPacket, this, false);
		// The callback is stored after serialization but before the task is enqueued, so it is in
		// place before any reply can be handled.
		callback = cb;
		NetManager.getInstance().enqueue(task);
	}
}
