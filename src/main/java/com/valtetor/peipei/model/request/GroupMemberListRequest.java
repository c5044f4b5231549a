/*
 * Asks for one group's members in a start/num window and returns three things through the callback
 * given to send: the reply's code, the group's maximum member count and the member list. send
 * builds the GroupRange command and queues it. NetManager then calls onCode on a connection
 * failure or onData with the reply, and both read the callback field set in send.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GroupRange;
import com.valtetor.peipei.net.protocol.MemberList;
import com.valtetor.peipei.net.protocol.MemberListResponse;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

/**
 * Fetches one page of a group's (harem's) members and reports the list with the group's maximum
 * member count.
 */
public class GroupMemberListRequest extends ProtocolRequest implements ResponseHandler {

	public interface Callback {
		void onResult(int retCode, int maxMemberNum, MemberList members);
	}

	private Callback listener;

	@Override
	public void onCode(int code) {
		if (listener != null) {
			// A connection code comes with no reply, so 0 stands in for the maximum and the list
			// is null; callers must not read this 0 as a real limit.
			listener.onResult(code, 0, null);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (listener != null) {
			MemberListResponse res = command.groupMemberListRes;
			int retCode = res.retCode.intValue();
			// A code that fails isSessionValid ends here with no callback.
			if (isSessionValid(retCode)) {
				listener.onResult(retCode, res.maxMemberNum.intValue(), res.memberList);
			}
		}
	}

	public void send(byte[] auth, int seq, int selfUid, int groupId, int start, int num, Callback callback) {
		Envelope envelope = createRequest(auth, seq);
		GroupRange range = new GroupRange();
		range.selfuid = BigInteger.valueOf(selfUid);
		range.groupid = BigInteger.valueOf(groupId);
		range.start = BigInteger.valueOf(start);
		range.num = BigInteger.valueOf(num);

		Command command = new Command();
		command.flag = -2147455335;
		command.groupMemberListReq = range;

		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;

		NetTask task = new NetTask(serialize(envelope), this, false);
		// The callback is set before enqueue so an early reply already finds it; reusing the
		// instance replaces it.
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}
}
