/*
 * Sends a protobuf AppBizRequest as an HTTP POST and returns the response's message list.
 * buildPayload wraps an order number and a MessageFactory message into request bytes, and send
 * puts those into a POST to a fixed host and port, queued as a NetTask with this object as
 * handler. onData takes the protobuf body off the end of the HTTP reply, parses it, and calls back
 * when isSessionValid accepts the result.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.ProtocolState;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class PayloadRequest extends ProtocolRequest  implements ResponseHandler {
	
	public interface Callback {
		public void onResult(int result, List messageList);
	}
	
	private Callback listener;
	
	/**
	 * Returns the encoded AppBizRequest; the packet option is picked by its enum number through
	 * PacketOptions.valueOf.
	 */
	private byte[] buildPayload(byte[] sessionId, int cid ,int order) {
		ProtocolState.AppBizRequest.Builder builder = ProtocolState.AppBizRequest.newBuilder();
		
		builder.setOrder(order);
		builder.setMessage(MessageFactory.buildMessage(sessionId, cid, ProtocolState.Packet.PacketOptions.valueOf(17)));
		
		return builder.build().toByteArray();
	}
	
	@Override
	public void onCode(int code) {
		if(listener != null) {
			listener.onResult(code, null);
		}
	}

	@Override
	public void onData(byte[] buff) {
		// A null or empty reply is dropped without any callback.
		if(buff == null || buff.length <= 0) {
			return;
		}
		
		int contentLength = HttpFrameParser.contentLength(buff);
		int len = buff.length;
		
		// The body is copied only when the parsed length is positive and fits the buffer. For
		// example, a 300-byte frame with a length of 120 copies bytes 180 to 299.
		if(contentLength > 0 && contentLength <= len) {
			// the message body sits at the end of the HTTP frame
			byte[] contentBuff = new byte[contentLength];
			System.arraycopy(buff, len - contentLength, contentBuff, 0, contentLength);
			try {
				ProtocolState.AppBizResponse response = ProtocolState.AppBizResponse.parseFrom(contentBuff);

				int result = response.getResult();
				
				if(isSessionValid(result)) {
					if(listener != null) {
						listener.onResult(result, response.getMessageList());
					}
				}
				
			} catch(InvalidProtocolBufferException e) {
				// A malformed body is only logged, and the listener gets no call.
				e.printStackTrace();
			}
		} else {
			return;
		}
	}

	
	public void send(byte[] sessionId, int cid, int order, Callback callback) {
		
		// Set first. If buildPayload returns null, nothing is enqueued and this call leads to no
		// callback.
		this.listener = callback;
		
		byte[] payload = buildPayload(sessionId, cid, order);
		if(payload != null) {
			byte[] contentBuff = buildPostRequest("/appbiz/api?cid=33", "app.service.example", payload);
			// Unlike the envelope requests, this task names its host and port 80 explicitly.
			NetTask task = new NetTask(contentBuff, this, false, "app.service.example", 80);
			NetManager.getInstance().enqueue(task);
		}
	}
	
}
