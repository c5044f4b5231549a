/*
 * Requests a task list for a uid and hands the return code and the list to a Callback. send fills
 * a UidRangeReply from uid, type and index, wraps it in a Command and EnvelopeBody, and enqueues
 * the serialized envelope with this object as handler. onData decodes taskListResponse, and onCode
 * reports a status with a null list.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.ItemList3;
import com.valtetor.peipei.net.protocol.TaskListResponse;
import com.valtetor.peipei.net.protocol.UidRangeReply;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class TripleQueryRequest extends ProtocolRequest implements ResponseHandler {

	public interface Callback {
		public void onResult(int result, ItemList3 taskList);
	}
	
	/**
	 * Set by each send, so only the most recent callback on this instance hears replies.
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
			TaskListResponse resp = command.taskListResponse;
			int result = resp.retCode.intValue();
			
			// Replies whose code fails isSessionValid end here with no callback.
			if(isSessionValid(result)) {
				listener.onResult(result, resp.taskList);
			}
		}
	}
	
	public void send(byte[] sessionId, int cid, int uid, int type, int index, Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		UidRangeReply unionRange = new UidRangeReply();
		unionRange.uid = BigInteger.valueOf(uid);
		// start carries type and num carries index, so these window fields hold values other than
		// an offset and a count.
		unionRange.start = BigInteger.valueOf(type);
		unionRange.num = BigInteger.valueOf(index);
		
		Command command = new Command();
		command.flag = -2147455425;
		command.uidRangeReply = unionRange;
		
		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;
		envelope.body = envelopBody;
		byte[] buff = serialize(envelope);
		
		NetTask task = new NetTask(buff, this, false);
		
		// Assigned before enqueue so the handler is ready before the reply can arrive.
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
		
	}
}
