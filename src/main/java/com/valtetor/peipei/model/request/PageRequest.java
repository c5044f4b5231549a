/*
 * Reports a page event (page id, resource id, cid and page name) through an HTTP POST carrying a
 * protobuf message whose header has command id 25. The returned code goes to one Callback.
 * Responses are handled as in NoticeRequest: the body is taken from the tail of the HTTP response
 * by content length, parsed, and forwarded only when isSessionValid accepts the code.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.BizMessages;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

public class PageRequest extends ProtocolRequest implements ResponseHandler {
	
	private Callback listener;
	
	public interface Callback {
		void onResult(int code);
	}

	/**
	 * pageName is encoded as UTF-8 by ByteString.copyFromUtf8, and reserved is always 0. The cid
	 * argument fills the message field, while the header always carries 25.
	 */
	private byte[] buildPageRequest(byte[] key, int uid, int pageId, int resId, int cid, String pageName) {
		BizMessages.PageRequestMsg.Builder pageRequest = BizMessages.PageRequestMsg.newBuilder();
		pageRequest.setPageId(pageId);
		pageRequest.setResId(resId);
		pageRequest.setCid(cid);
		pageRequest.setPageName(ByteString.copyFromUtf8(pageName));
		pageRequest.setReserved(0);
		pageRequest.setHeader(MessageFactory.createHeader(key, uid, BizMessages.Header.Cid.forNumber(25)));
		BizMessages.PageRequestMsg pageRequestBody = pageRequest.build();
		byte[] retData = pageRequestBody.toByteArray();
		return retData;
	}

	/**
	 * The transport code is passed straight through with no session check.
	 */
	@Override
	public void onCode(int code) {
		if(listener != null){
			listener.onResult(code);
		}
	}

	@Override
	public void onData(byte[] response) {
		if(response == null || response.length <= 0){
			return;
		}
		// the message body sits at the end of the response
		int length = HttpFrameParser.contentLength(response);
		// An empty response or a content length of zero or less returns without a callback.
		int totalSize = response.length;
		if(length <= 0 || length > totalSize){
			return;
		}
		byte[] body = new byte[length];
		// This copies the trailing length bytes. A length larger than the response returns above
		// without copying.
		System.arraycopy(response, totalSize - length, body, 0, length);
		BizMessages.PageResponseMsg good;
		try {
			// A malformed body throws InvalidProtocolBufferException, which is only logged; the
			// listener then gets nothing.
			good = BizMessages.PageResponseMsg.parseFrom(body);
			int code = good.getRetCode();
			if(isSessionValid(code)){
				if(listener != null){
					listener.onResult(code);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the listener, builds the protobuf bytes, wraps them in a POST to the cid=25 path and
	 * queues the task for port 80. Each call replaces the earlier listener.
	 */
	public void sendPageRequest(byte[] key, int uid, int pageId, int resId, int cid, String pageName, Callback listener) {
		this.listener = listener;
		byte[] message = buildPageRequest(key, uid, pageId, resId, cid, pageName);
		if(message != null){
			byte[] request = buildPostRequest("/appbiz/api?cid=25", "app.server.example", message);
			NetTask task = new NetTask(request, this, false, "app.server.example", 80);		
			NetManager.getInstance().enqueue(task);
		}
	}

}
