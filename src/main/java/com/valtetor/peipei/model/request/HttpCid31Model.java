/*
 * Posts an AppRequest protobuf to the cid=31 API path over plain HTTP and reports the decoded
 * AppResponse to a listener. buildPacket packs the key and user id with app key number 31. onData
 * takes the last contentLength bytes of the raw HTTP response as the protobuf body. Responses with
 * no body, a bad length, a parse error or a failed session check produce no callback; only onCode
 * reports transport errors.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.protocol.api.AppApi;
import com.valtetor.peipei.protocol.api.AppRequest;
import com.valtetor.peipei.protocol.api.AppResponse;
import com.valtetor.peipei.protocol.PacketCodec;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.model.callback.ResponseHandler;

public class HttpCid31Model extends ProtocolRequest implements ResponseHandler {
	public interface ApiResultListener {
		void onResponse(int retcode, int type, String retmsg, String remark);
	}

	private ApiResultListener listener;

	private byte[] buildPacket(byte[] key, int userIdOrZero, int type) {
		AppRequest.Builder builder = AppRequest.newBuilder();
		builder.setType(type);
		builder.setBody(PacketCodec.pack(key, userIdOrZero, AppApi.AppKeys.forNumber(31)));
		AppRequest request = builder.build();
		return request.toByteArray();
	}

	@Override
	public void onCode(int errorCode) {
		if (listener != null) {
			// With no response to read, type is 0 and both text arguments are empty strings rather
			// than null.
			listener.onResponse(errorCode, 0, "", "");
		}
	}

	@Override
	public void onData(byte[] result) {
		if (result == null || result.length <= 0) {
		    return;
		}
		// the message occupies the last frameLen bytes of the result
		int frameLen = HttpFrameParser.contentLength(result);
        int totalLen = result.length;
        if (frameLen <= 0 || frameLen > totalLen) {
            return;
        }
        byte[] frameData = new byte[frameLen];
        System.arraycopy(result, totalLen - frameLen, frameData, 0, frameLen);
		try {
			AppResponse response = AppResponse.parseFrom(frameData);
			int retcode = response.getRetcode();
			if (isSessionValid(retcode) && listener != null) {
				// The second argument, named type in the listener, is actually the response's seq
				// value. The retmsg and remark bytes are decoded with the platform default
				// charset.
				listener.onResponse(response.getRetcode(),
						response.getSeq(),
						new String(response.getRetmsg().getData()),
						new String(response.getRemark().getData()));
			}
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}

	public void request(byte[] key, int userIdOrZero, int type,
			ApiResultListener listener) {
		// The listener is stored first, so a later request on the same instance redirects any
		// replies still pending from an earlier one.
		this.listener = listener;
		byte[] packet = buildPacket(key, userIdOrZero, type);
		if (packet != null) {
		    byte[] sendData = buildPostRequest("/appbiz/api?cid=31", "api.server.example", packet);
			NetTask task = new NetTask(sendData, this, false,
					"api.server.example", 80);
			NetManager.getInstance().enqueue(task);
		}

	}
}
