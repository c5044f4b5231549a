/*
 * Sends a request with type, subType and num over the envelope protocol and returns the reply's
 * type and TwoValueInfo to a callback. requestTwo widens each int to BigInteger, serializes the
 * envelope, stores the callback and enqueues the task. onData decodes the reply and calls back
 * when isSessionValid accepts its return code. onCode reports a type of 0 and a null result.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.codec.message.TwoValueInfo;
import com.valtetor.peipei.protocol.codec.message.TwoValueReq;
import com.valtetor.peipei.protocol.codec.message.TwoValueRsp;

import java.math.BigInteger;

public class TwoValueModel extends ProtocolRequest implements ResponseHandler
{
	/**
	 * Replaced on each requestTwo call, so only the latest receiver on this instance is notified.
	 */
	private TwoValueCallback callback;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onTwoValue(seq, 0, null);
		}
	}

	@Override
	public void onData(byte[] packet) {
		Envelope envelope = (Envelope) deserialize(packet);
		
		Command cmd = envelope.body.payload;
		if (callback != null) {
			TwoValueRsp endGrad = cmd.twoValueRsp;
			int seq = endGrad.retCode.intValue();
			
			if (isSessionValid(seq)) {
				// The type passed on is the one from the reply, narrowed with intValue, not the
				// type given to requestTwo.
				callback.onTwoValue(seq, endGrad.type.intValue(), endGrad.result);
			}
		}
	}

	public interface TwoValueCallback {
		public void onTwoValue(int seq, int type, TwoValueInfo result);
	}
	
	public void requestTwo(byte[] reqPacket, int seq, int type, int subType, int num, TwoValueCallback cb) {
		Envelope envelope = createRequest(reqPacket, seq);
		
		TwoValueReq para = new TwoValueReq();
		para.num = BigInteger.valueOf(num);
		para.subType = BigInteger.valueOf(subType);
		para.type = BigInteger.valueOf(type);
		
		Command cmd = new Command();
		cmd.flag = -2147455283;
		cmd.twoValueReq = para;
		
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = cmd;
		envelope.body = body;
		
		byte[] sendPacket = serialize(envelope);
		NetTask task = new NetTask(sendPacket, this, false);
		// Assigned after serialization and before enqueue, so the receiver is ready before any
		// reply is processed.
		callback = cb;
		NetManager.getInstance().enqueue(task);
	}
}
