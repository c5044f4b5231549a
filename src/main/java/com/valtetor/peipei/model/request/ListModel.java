/*
 * Requests one page of a list by id and type as a protobuf message in an HTTP POST, and returns
 * the total count and page entries to a callback. requestList stores the callback, builds the
 * bytes with buildListPacket, wraps them with buildPostRequest and enqueues a NetTask to port 80.
 * onData extracts the trailing Content-Length bytes, parses them as a ListResponse and forwards
 * total and list when isSessionValid accepts the return code. onCode reports a total of 0 and a
 * null list.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.protocol.proto.ListRequest;
import com.valtetor.peipei.protocol.proto.ListResponse;
import com.valtetor.peipei.protocol.proto.ProtocolDefs;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class ListModel extends ProtocolRequest implements ResponseHandler
{
	private ListCallback callback;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onList(seq, 0, null);
		}
	}

	public interface ListCallback {
		/**
		 * total is the response's total field, and packet is its list, passed as a raw List.
		 */
		public void onList(int seq, int total, List packet);
	}
	
	private byte[] buildListPacket(byte[] reqPacket, int seq, int page_index, int page_number, int id, int type) {
		ListRequest.Builder builder = ListRequest.newBuilder();
		builder.setPageNumber(page_number);
		builder.setPageIndex(page_index);
		builder.setType(type);
		builder.setId(id);
		

		// Command id 29 in the header pairs with the cid=29 query in requestList.
		builder.setHeader(MessageFactory.createHeader(reqPacket, seq, ProtocolDefs.Cid.forNumber(29)));
		
		ListRequest mifi = builder.build();
		byte[] packet = mifi.toByteArray();
		return packet;
	}

	@Override
	public void onData(byte[] packet) {
		if ((packet == null) || (packet.length <= 0)) {
			return;
		}
		
		// For a 300-byte packet with a declared length of 100, bytes 200 to 299 are parsed. A zero
		// or oversized length skips the reply with no callback.
		int chn_len = HttpFrameParser.contentLength(packet);
		int total_len = packet.length;
		if (chn_len > 0 && chn_len <= total_len) {
			// the body is the trailing part of the packet
			byte[] chn_buf = new byte[chn_len];
			System.arraycopy(packet, total_len - chn_len, chn_buf, 0, chn_len);
			try {
				ListResponse getListRsp = ListResponse.parseFrom(chn_buf);
				int seq = getListRsp.getRetCode();
				if (isSessionValid(seq)) {
					if (callback != null) {
						callback.onList(seq, getListRsp.getTotal(), getListRsp.getListList());
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// An unparsable body is only logged, and the callback is not called.
				e.printStackTrace();
			}
		}
	}
	
	public void requestList(byte[] reqPacket, int seq, int page_index, int page_number, int code, int info_type, ListCallback cb) {
		callback = cb;
		
		// requestList's code and info_type are sent as the request's id and type fields.
		byte[] sendPacket = buildListPacket(reqPacket, seq, page_index, page_number, code, info_type);
		if (sendPacket != null) {
			sendPacket = buildPostRequest("/appbiz/api?cid=29", "app.server.example", sendPacket);
			NetTask task = new NetTask(sendPacket, this, false, "app.server.example", 80);
			NetManager.getInstance().enqueue(task);
		}
	}
}
