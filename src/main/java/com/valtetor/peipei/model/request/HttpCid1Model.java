/*
 * Fetches a single Item over a plain HTTP POST instead of the envelope channel. buildPacket puts
 * the type and a PacketCodec-packed body made from the key, the user id and app key number 1 into
 * an ItemRequest protobuf. request posts it to the cid=1 API path and queues it. onData cuts the
 * protobuf body off the end of the raw HTTP response, parses it and hands the item to the
 * listener.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.protocol.api.AppApi;
import com.valtetor.peipei.protocol.api.Item;
import com.valtetor.peipei.protocol.api.ItemRequest;
import com.valtetor.peipei.protocol.api.ItemResponse;
import com.valtetor.peipei.protocol.PacketCodec;
import com.valtetor.peipei.model.callback.ResponseHandler;

public class HttpCid1Model extends ProtocolRequest implements ResponseHandler {
	public interface ItemListener {
		void onResult(int retcode, Item item);
	}

	private ItemListener listener;

	private byte[] buildPacket(byte[] key, int userIdOrZero, int type) {
		ItemRequest.Builder builder = ItemRequest.newBuilder();
		builder.setType(type);
		// Uses app key number 1, the same number as the cid parameter in the path built by
		// request.
		builder.setBody(PacketCodec.pack(key, userIdOrZero, AppApi.AppKeys.forNumber(1)));
		ItemRequest request = builder.build();
		return request.toByteArray();
	}

	@Override
	public void onCode(int errorCode) {
		if (listener != null) {
			listener.onResult(errorCode, null);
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
        // A non-positive or oversized length ends processing without any callback. For a 300-byte
        // result with frameLen 120, bytes 180 to 299 are copied.
        if (frameLen <= 0 || frameLen > totalLen) {
            return;
        }
        byte[] frameData = new byte[frameLen];
        System.arraycopy(result, totalLen - frameLen, frameData, 0, frameLen);
		try {
			ItemResponse response = ItemResponse.parseFrom(frameData);
			int retcode = response.getRetcode();
			// Parse failures and failed session checks are also silent, so the listener may never
			// hear back for this request.
			if (isSessionValid(retcode) && listener != null) {
				listener.onResult(retcode, response.getItem());
			}
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}

	public void request(byte[] key, int userIdOrZero, int type,
			ItemListener listener) {
		this.listener = listener;
		byte[] packet = buildPacket(key, userIdOrZero, type);
		if (packet != null) {
		    byte[] sendData = buildPostRequest("/appbiz/api?cid=1", "api.server.example", packet);
			// The task connects to the same host named in the Host header, on port 80.
			NetTask task = new NetTask(sendData, this, false,
					"api.server.example", 80);
			NetManager.getInstance().enqueue(task);
		}

	}	
}
