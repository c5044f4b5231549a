/*
 * Fetches notice content for a resource id over an HTTP POST rather than the envelope channel. A
 * protobuf message whose header carries command id 17 is wrapped by buildPostRequest and sent on
 * port 80. The reply's protobuf body is cut from the end of the HTTP response, and its content is
 * returned as a string along with the code.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.BizMessages;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

public class NoticeRequest extends ProtocolRequest implements ResponseHandler {
	
	private Callback listener;
	
	public interface Callback {
		void onResult(int code, String version);
	}

	/**
	 * Sets resId and a header from MessageFactory, then serializes the built message.
	 */
	private byte[] buildNoticeRequest(byte[] key, int uid, int resId) {
		BizMessages.NoticeRequestMsg.Builder noticeRequest = BizMessages.NoticeRequestMsg.newBuilder();
		noticeRequest.setResId(resId);
		noticeRequest.setHeader(MessageFactory.createHeader(key, uid, BizMessages.Header.Cid.forNumber(17)));
		BizMessages.NoticeRequestMsg noticeRequestBody = noticeRequest.build();
		byte[] retData = noticeRequestBody.toByteArray();
		return retData;
	}
	
	/**
	 * A transport failure reports an empty string as the content.
	 */
	@Override
	public void onCode(int code) {
		if(listener != null){
			listener.onResult(code, "");
		}
	}

	@Override
	public void onData(byte[] response) {
		if(response == null || response.length <= 0){
			return;
		}
		// the message body sits at the end of the response
		int length = HttpFrameParser.contentLength(response);
		// Example: a 300-byte response with content length 120 copies bytes 180 to 299. A zero,
		// negative or oversized length returns without calling the listener.
		int totalSize = response.length;
		if(length <= 0 || length > totalSize){
			return;
		}
		byte[] body = new byte[length];
		System.arraycopy(response, totalSize - length, body, 0, length);
		BizMessages.NoticeResponseMsg good;
		try {
			// Content bytes are decoded with the platform default charset. A parse failure is only
			// logged, so the listener is not called.
			good = BizMessages.NoticeResponseMsg.parseFrom(body);
			int code = good.getRetCode();
			if(isSessionValid(code)){
				if(listener != null){
					listener.onResult(code, new String(good.getContent().toByteArray()));
				}
			}
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The listener is stored first, before the message is built and queued.
	 */
	public void sendNoticeRequest(byte[] key, int uid, int resId, Callback listener) {
		this.listener = listener;
		byte[] message = buildNoticeRequest(key, uid, resId);
		if(message != null){
			byte[] request = buildPostRequest("/appbiz/api?cid=17", "app.server.example", message);
			NetTask task = new NetTask(request, this, false, "app.server.example", 80);		
			NetManager.getInstance().enqueue(task);
		}
	}

}
