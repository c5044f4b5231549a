/*
 * Sends a protobuf GiftActionRequest as the body of an HTTP POST and answers through the stored
 * callback. A transport code reaches onCode and is reported with cid 0. A full response reaches
 * onData, where the body is cut from the end of the response by its content length and parsed. Its
 * code and cid are passed on only when isSessionValid accepts the code.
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
 * The show room's gift action over HTTP (cid 15): a gift (cid) of one user (auidFrom) to another
 * (aucidTo).
 */
public class GiftActionRequest extends ProtocolRequest implements ResponseHandler {

	private Callback callback;

	public interface Callback {
		void onResult(int code, int cid);
	}

	public void sendRequest(byte[] auth, int version, int cid, int uid, int auidFrom, int aucidTo, Callback callback) {
		this.callback = callback;
		byte[] body = ShowGiftMessages.GiftActionRequest.newBuilder()
				.setHeader(MessageFactory.createHeader(auth, version, ShowGiftMessages.GiftCommand.GIFT_ACTION))
				.setCid(cid).setUid(uid).setAuidFrom(auidFrom).setAucidTo(aucidTo).build().toByteArray();
		// The path's cid=15 selects the action; the protobuf header also names GIFT_ACTION.
		byte[] data = buildPostRequest("/appbiz/api?cid=15", "app.server.example", body);
		NetManager.getInstance().enqueue(new NetTask(data, this, false, "app.server.example", 80));
	}

	@Override
	public void onCode(int code) {
		if (callback != null) {
			callback.onResult(code, 0);
		}
	}

	@Override
	public void onData(byte[] data) {
		// A missing response gives a length of 0, so nothing is reported.
		int len = data == null ? 0 : HttpFrameParser.contentLength(data);
		// A length of zero or one larger than the response drops the reply without any callback.
		// For a 300-byte response with a length of 40, bytes 260 to 299 are copied.
		if (len > 0 && len <= data.length) {
			byte[] body = new byte[len];
			System.arraycopy(data, data.length - len, body, 0, len);
			try {
				ShowGiftMessages.GiftActionResponse reply = ShowGiftMessages.GiftActionResponse.parseFrom(body);
				if (isSessionValid(reply.getRetCode()) && callback != null) {
					callback.onResult(reply.getRetCode(), reply.getCid());
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
	}
}
