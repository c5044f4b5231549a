/*
 * Fetches a list of items selected by group, type and item id as a protobuf request inside an HTTP
 * POST, and returns the response's list to a callback. requestItems stores the callback, builds
 * the message with buildItemsPacket, wraps it with buildPostRequest and enqueues a NetTask to port
 * 80. onData takes the trailing Content-Length bytes as the body, parses it as an ItemsResponse
 * and calls back when isSessionValid accepts the return code. onCode delivers null instead of a
 * list.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.protocol.proto.ItemsRequest;
import com.valtetor.peipei.protocol.proto.ItemsResponse;
import com.valtetor.peipei.protocol.proto.ProtocolDefs;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class ItemsModel extends ProtocolRequest implements ResponseHandler
{
	private ItemsCallback callback;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onItems(seq, null);
		}
	}

	public interface ItemsCallback {
		/**
		 * The list is the response's repeated field passed as a raw List, and it is null on the
		 * onCode path.
		 */
		public void onItems(int seq, List packet);
	}
	
	private byte[] buildItemsPacket(byte[] reqPacket, int seq, int groupId, int typeId, int itemId) {
		ItemsRequest.Builder builder = ItemsRequest.newBuilder();
		builder.setItemId(itemId);
		builder.setGroupId(groupId);
		builder.setTypeId(typeId);
		

		// Command id 3 in the header matches the cid=3 query that requestItems puts in the POST
		// path.
		builder.setHeader(MessageFactory.createHeader(reqPacket, seq, ProtocolDefs.Cid.forNumber(3)));

		ItemsRequest mifi = builder.build();
		return mifi.toByteArray();
	}

	@Override
	public void onData(byte[] packet) {
		if ((packet == null) || (packet.length <= 0)) {
			return;
		}
		
		// For a 120-byte packet with a declared length of 40, bytes 80 to 119 are parsed. A
		// non-positive length, or one larger than the packet, ends the method silently.
		int chn_len = HttpFrameParser.contentLength(packet);
		int total_len = packet.length;
		if (chn_len > 0 && chn_len <= total_len) {
			// the body is the trailing part of the packet
			byte[] chn_buf = new byte[chn_len];
			System.arraycopy(packet, total_len - chn_len, chn_buf, 0, chn_len);
			try {
				ItemsResponse getListRsp = ItemsResponse.parseFrom(chn_buf);
				int seq = getListRsp.getRetCode();
				if (isSessionValid(seq)) {
					if (callback != null) {
						callback.onItems(seq, getListRsp.getListList());
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// A parse failure is only logged, and no callback is made for that reply.
				e.printStackTrace();
			}
		}
	}
	
	public void requestItems(byte[] reqPacket, int seq, int groupId, int typeId, int itemId, ItemsCallback cb) {
		// Assigned before sending, so it is set by the time any reply is handled.
		callback = cb;
		
		byte[] sendPacket = buildItemsPacket(reqPacket, seq, groupId, typeId, itemId);
		if (sendPacket != null) {
			sendPacket = buildPostRequest("/appbiz/api?cid=3", "app.server.example", sendPacket);
			NetTask task = new NetTask(sendPacket, this, false, "app.server.example", 80);
			NetManager.getInstance().enqueue(task);
		}
	}
}
