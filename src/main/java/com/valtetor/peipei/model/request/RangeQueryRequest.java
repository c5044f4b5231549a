/*
 * Requests one page of a uid's follower records and reports the return code, the list and an end
 * marker. send puts uid, startPosition and num into a UidRangeAlt, wraps it in a Command and
 * EnvelopeBody, and enqueues the serialized envelope with this object as handler. onData decodes
 * followerPageResponse, and onCode reports a bare status.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FollowRecordList;
import com.valtetor.peipei.net.protocol.FollowerPageResponse;
import com.valtetor.peipei.net.protocol.UidRangeAlt;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class RangeQueryRequest extends ProtocolRequest implements ResponseHandler {
	/**
	 * Package-private and overwritten by each send, so a reused instance reports only to the
	 * newest callback.
	 */
	Callback listener;
	@Override
	public void onCode(int arg0) {
		if(listener != null) {
			// A status-only report has a null list and isEnd 0. A caller cannot tell isEnd 0 here
			// from a server page marked 0, so it must check the list for null.
			listener.onResult(arg0, null, 0);
		}
	}

	@Override
	public void onData(byte[] buff) {
		Envelope envelope = (Envelope)  deserialize(buff);
		EnvelopeBody envlopbody = envelope.body;
		Command command = envlopbody.payload;
		
		if(listener != null) {
			FollowerPageResponse response = command.followerPageResponse;
			int result = response.retCode.intValue();
			FollowRecordList followList = response.followList;
			// The callback fires only for codes that isSessionValid accepts. The argument order
			// puts the list before isEnd, unlike PairQueryRequest.
			if(isSessionValid(result)) {
				listener.onResult(result, followList, response.isEnd.intValue());
			}
		}
	}
	
	public void send(byte[] sessionId, int cid ,int uid, int startPosition, int num , Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		Command command = new Command();
		UidRangeAlt unionRange = new UidRangeAlt();
		// The three ints go onto the wire as BigInteger values; no range check is made on start or
		// count.
		unionRange.num = BigInteger.valueOf(num);
		unionRange.start = BigInteger.valueOf(startPosition);
		unionRange.uid = BigInteger.valueOf(uid);
		command.flag = -2147455553;
		command.uidRangeAlt = unionRange;
		
		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;
		envelope.body = envelopBody;
		byte[] buff = serialize(envelope);
		NetTask task = new NetTask(buff, this, false);
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}
	/**
	 * isEnd is the server's end-of-list value, or 0 when the call comes from onCode.
	 */
	public interface Callback {
		public void onResult(int result, FollowRecordList followList, int isEnd);
	}
}
