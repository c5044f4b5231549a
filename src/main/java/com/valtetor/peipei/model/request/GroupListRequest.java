/*
 * Packs the caller's uid, the target uid and a start/num window into a SelfUidRange command and
 * queues it on NetManager. send must run first, because it stores the callback that onCode and
 * onData read. NetManager later calls onCode with a connection code, or onData with the reply
 * bytes.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.net.protocol.GroupListResponse;
import com.valtetor.peipei.net.protocol.SelfUidRange;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

/**
 * Fetches one page of the groups (harems) a user owns or belongs to.
 */
public class GroupListRequest extends ProtocolRequest implements ResponseHandler {

	/**
	 * retCode is either the connection code or the reply's code; groups is null whenever the code
	 * came from onCode.
	 */
	public interface Callback {
		void onResult(int retCode, GroupInfoList groups);
	}

	private Callback listener;

	@Override
	public void onCode(int code) {
		if (listener != null) {
			listener.onResult(code, null);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (listener != null) {
			GroupListResponse res = command.groupListRes;
			int retCode = res.retCode.intValue();
			// A code that fails isSessionValid stops here, so the callback never hears of it.
			if (isSessionValid(retCode)) {
				listener.onResult(retCode, res.groupList);
			}
		}
	}

	public void send(byte[] auth, int seq, int selfUid, int uid, int start, int num, Callback callback) {
		Envelope envelope = createRequest(auth, seq);
		SelfUidRange range = new SelfUidRange();
		range.selfuid = BigInteger.valueOf(selfUid);
		range.uid = BigInteger.valueOf(uid);
		range.start = BigInteger.valueOf(start);
		range.num = BigInteger.valueOf(num);

		Command command = new Command();
		command.flag = -2147455333;
		command.groupListReq = range;

		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;

		NetTask task = new NetTask(serialize(envelope), this, false);
		// The callback is stored before enqueue so the field is already set when the network side
		// calls back. A second send on the same instance replaces the earlier callback.
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}
}
