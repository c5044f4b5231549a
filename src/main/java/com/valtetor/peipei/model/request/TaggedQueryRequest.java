/*
 * Looks up group information and echoes a caller-chosen tag back with the result. send records the
 * tag, builds a GroupMember, wraps it in a Command and EnvelopeBody, and enqueues the serialized
 * envelope with this object as handler. onData decodes groupInfoResponse, and both onData and
 * onCode report the stored tag so a caller can match replies to requests.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.net.protocol.GroupInfoResponse;
import com.valtetor.peipei.net.protocol.GroupMember;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class TaggedQueryRequest extends ProtocolRequest  implements ResponseHandler {
	
	public interface Callback {
		public void onResult(int result, int tag, GroupInfo groupinfo);
	}
	
	/**
	 * Holds the tag from the latest send and is echoed in every callback; a newer send on this
	 * instance overwrites it before older replies arrive.
	 */
	private int tag;
	private Callback listener;
	
	@Override
	public void onCode(int result) {
		if(listener != null) {
			listener.onResult(result, tag, null);
		}
	}

	@Override
	public void onData(byte[] buff) {
		Envelope envelope = (Envelope)  deserialize(buff);
		EnvelopeBody envlopbody = envelope.body;
		Command command = envlopbody.payload;
		
		if(listener != null) {
			GroupInfoResponse resp = command.groupInfoResponse;
			int result = resp.retCode.intValue();
			
			// A code rejected by isSessionValid gives no callback, so the tag of that request is
			// never reported.
			if(isSessionValid(result)) {
				listener.onResult(result, tag, resp.groupInfo);
			}
		}
	}
	
	public void send(byte[] sessionId, int cid, int tag ,int position, Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		GroupMember groupMember = new GroupMember();
		// groupid carries position, and the member's uid field carries the tag argument.
		groupMember.groupid = BigInteger.valueOf(position);
		groupMember.uid = BigInteger.valueOf(tag);
		this.tag = tag;
		
		Command command = new Command();
		command.flag = -2147455337;
		command.groupMember = groupMember;
		
		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;
		envelope.body = envelopBody;
		byte[] buff = serialize(envelope);
		
		NetTask task = new NetTask(buff, this, false);
		// Set before enqueue so the reply handler finds it.
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}
}
