/*
 * Fetches one page of a uid's follow-show list and returns the return code, an end marker and the
 * records. send packs uid, start position and count into a UidRangeQuery, wraps it in a Command
 * and EnvelopeBody, and enqueues the serialized envelope with this object as handler. onData
 * unpacks followShowListResponse, and onCode reports only a status.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FollowShowListResponse;
import com.valtetor.peipei.net.protocol.TopicFollowRecordList;
import com.valtetor.peipei.net.protocol.UidRangeQuery;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class PairQueryRequest extends ProtocolRequest  implements ResponseHandler {
	/**
	 * Package-private and replaced by each send, so one instance serves one outstanding query at a
	 * time.
	 */
	Callback listener;
	@Override
	public void onCode(int arg0) {
		if(listener != null) {
			// A status-only report carries isEnd -1 and no list, which lets a caller tell it apart
			// from a page that has data.
			listener.onResult(arg0, -1, null);
		}
	}

	@Override
	public void onData(byte[] buff) {
		Envelope envelope = (Envelope)  deserialize(buff);
		EnvelopeBody envlopbody = envelope.body;
		Command command = envlopbody.payload;
		
		if(listener != null) {
			FollowShowListResponse resp = command.followShowListResponse;
			int result = resp.retCode.intValue();
			// Both isEnd and the list are read from the response before the session check, and
			// they are passed on unchanged when the check passes.
			int isEnd = resp.isEnd.intValue();
			TopicFollowRecordList followList = resp.followShowList;
			if(isSessionValid(result)) {
				listener.onResult(result, isEnd, followList);
			}
		}
	}
	
	public void send(byte[] sessionId, int cid ,int uid, int startPosition, int num , Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		Command command = new Command();
		
		UidRangeQuery rangeQuery = new UidRangeQuery();
		// Each int is widened to BigInteger as it is; a negative start or count is not rejected
		// here.
		rangeQuery.num = BigInteger.valueOf(num);
		rangeQuery.start = BigInteger.valueOf(startPosition);
		rangeQuery.uid = BigInteger.valueOf(uid);
				
		command.flag = -2147455521;
		command.uidRangeQuery = rangeQuery;
		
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
	 * isEnd holds the server's end-of-list value, or -1 when the call comes from onCode.
	 */
	public interface Callback {
		public void onResult(int result, int isEnd, TopicFollowRecordList followList);
	}
}
