/*
 * Sends the owner's member action as a protobuf message inside an HTTP POST to the app server on
 * port 80, instead of in an envelope. The reply arrives as raw HTTP bytes, and onData cuts the
 * body off the end of the frame before parsing it. The callback stored by sendRequest receives the
 * code and the member's uid.
 */
package com.valtetor.peipei.model.request;

import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.ShowGiftMessages;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

/**
 * The room owner's action on a member over HTTP (cid 35): a VIP set (1) or removed (-1), or a kick;
 * the reply gives the result and the member.
 */
public class MemberActionRequest extends ProtocolRequest implements ResponseHandler {

	private Callback callback;

	public interface Callback {
		void onMemberAction(int code, int uid);
	}

	public void sendRequest(byte[] auth, int version, int roomId, int uid, int vipType, int kickType, Callback callback) {
		this.callback = callback;
		byte[] body = ShowGiftMessages.MemberActionRequest.newBuilder()
				.setHeader(MessageFactory.createHeader(auth, version, ShowGiftMessages.RoomCommand.MEMBER_ACTION))
				.setRoomId(roomId).setUid(uid).setVipType(vipType).setKickType(kickType).build().toByteArray();
		byte[] data = buildPostRequest("/appbiz/api?cid=35", "app.server.example", body);
		NetManager.getInstance().enqueue(new NetTask(data, this, false, "app.server.example", 80));
	}

	@Override
	public void onCode(int code) {
		if (callback != null) {
			// There is no reply on this path, so the uid is reported as 0.
			callback.onMemberAction(code, 0);
		}
	}

	@Override
	public void onData(byte[] data) {
		int len = data == null ? 0 : HttpFrameParser.contentLength(data);
		// The body is the last len bytes of the frame: with 300 bytes received and a content
		// length of 40, bytes 260 to 299 are copied. A null frame, a length of 0 or a length
		// larger than the frame skips the parse, and no callback is made.
		if (len > 0 && len <= data.length) {
			byte[] body = new byte[len];
			System.arraycopy(data, data.length - len, body, 0, len);
			try {
				ShowGiftMessages.MemberActionResponse reply = ShowGiftMessages.MemberActionResponse.parseFrom(body);
				if (isSessionValid(reply.getRetCode()) && callback != null) {
					callback.onMemberAction(reply.getRetCode(), reply.getUid());
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
	}
}
