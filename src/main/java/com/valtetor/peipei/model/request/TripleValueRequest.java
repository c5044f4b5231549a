/*
 * Requests one page of a uid's follower list and reports the code, the records and an end marker.
 * send puts uid, startPosition and num into a UidRange, wraps it in a Command and EnvelopeBody,
 * and enqueues the serialized envelope as a NetTask with this object as handler. onData decodes
 * followerListResponse, and onCode reports a bare status.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FollowRecordList;
import com.valtetor.peipei.net.protocol.FollowerListResponse;
import com.valtetor.peipei.net.protocol.UidRange;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class TripleValueRequest extends ProtocolRequest  implements ResponseHandler {
	public interface Callback {
		public void onResult(int result, FollowRecordList followList, int isEnd);
	}
	/**
	 * Overwritten by every send, so a reused instance sends all replies to the newest callback.
	 */
	private Callback listener;
	@Override
	public void onCode(int result) {
		if(listener != null) {
			// A status-only report uses a null list and isEnd 0, so a caller should test the list
			// for null rather than trust isEnd.
			listener.onResult(result, null, 0);
		}
	}

	@Override
	public void onData(byte[] buff) {
		Envelope envelope = (Envelope)  deserialize(buff);
		EnvelopeBody envlopbody = envelope.body;
		Command command = envlopbody.payload;
		if(listener != null) {
			FollowerListResponse resp = command.followerListResponse;
			int result = resp.retCode.intValue();
			// isEnd is read only after the code passes isSessionValid; a rejected code produces no
			// callback.
			if(isSessionValid(result)) {
				listener.onResult(result, resp.followList, resp.isEnd.intValue());
			}
		}
	}
	
	public void send(byte[] sessionId, int cid ,int uid, int startPosition, int num , Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		Command command = new Command();
		UidRange unionRange = new UidRange();
		unionRange.uid = BigInteger.valueOf(uid);
		// startPosition and num are widened to BigInteger unchanged; negative values are passed to
		// the server as they are.
		unionRange.start = BigInteger.valueOf(startPosition);
		unionRange.num = BigInteger.valueOf(num);
		command.flag = -2147455491;
		command.uidRange = unionRange;
		
		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;
		envelope.body = envelopBody;
		byte[] buff = serialize(envelope);
		NetTask task = new NetTask(buff, this, false);
		// Stored before enqueue so the reply handler is in place.
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}
	
}
