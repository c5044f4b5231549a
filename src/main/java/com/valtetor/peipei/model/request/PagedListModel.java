/*
 * Requests one page of a list filtered by id, subId, type and infoType as a protobuf message in an
 * HTTP POST, and returns total, a type value and the page entries to a callback. requestPaged
 * stores the callback and the infoType, builds the bytes with buildPagedPacket, wraps them with
 * buildPostRequest and enqueues a NetTask to port 80. onData parses the trailing Content-Length
 * bytes as a PagedListResponse and calls back when isSessionValid accepts the return code. Both
 * onData and onCode echo the stored type field.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.protocol.proto.PagedListRequest;
import com.valtetor.peipei.protocol.proto.PagedListResponse;
import com.valtetor.peipei.protocol.proto.ProtocolDefs;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class PagedListModel extends ProtocolRequest implements ResponseHandler
{
	/**
	 * Holds the infoType from the latest requestPaged call, so every reply and onCode callback on
	 * this instance carries that value as its type argument.
	 */
	private int type;
	private PagedCallback callback;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onPaged(seq, 0, type, null);
		}
	}

	public interface PagedCallback {
		public void onPaged(int seq, int total, int type, List packet);
	}
	
	private byte[] buildPagedPacket(byte[] reqPacket, int seq, int page_index, int page_number, 
			int id, int subId, int type, int infoType) {
		PagedListRequest.Builder builder = PagedListRequest.newBuilder();
		builder.setPageIndex(page_index);
		builder.setId(id);
		builder.setPageNumber(page_number);
		builder.setType(type);
		builder.setSubId(subId);
		builder.setInfoType(infoType);

		// Command id 9 in the header matches the cid=9 query used in requestPaged.
		builder.setHeader(MessageFactory.createHeader(reqPacket, seq, ProtocolDefs.Cid.forNumber(9)));
		
		PagedListRequest mifi = builder.build();
		return mifi.toByteArray();
	}

	@Override
	public void onData(byte[] packet) {
		if ((packet == null) || (packet.length <= 0)) {
			return;
		}
		
		// With a 150-byte packet and a declared length of 50, bytes 100 to 149 are parsed. A
		// length that is not positive, or that exceeds the packet, skips the reply.
		int chn_len = HttpFrameParser.contentLength(packet);
		int total_len = packet.length;
		if (chn_len > 0 && chn_len <= total_len) {
			// the body is the trailing part of the packet
			byte[] chn_buf = new byte[chn_len];
			System.arraycopy(packet, total_len - chn_len, chn_buf, 0, chn_len);
			try {
				PagedListResponse getListRsp = PagedListResponse.parseFrom(chn_buf);
				int seq = getListRsp.getRetCode();
				if (isSessionValid(seq)) {
					if (callback != null) {
						callback.onPaged(seq, getListRsp.getTotal(), type, getListRsp.getListList());
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Parse errors are only logged, and no callback is made for that reply.
				e.printStackTrace();
			}
		}
	}
	
	public void requestPaged(byte[] reqPacket, int seq, int page_index, int page_number, 
			int id, int subId, int type, int infoType, PagedCallback cb) {
		callback = cb;
		// The stored value is infoType, not type. For example, type 2 with infoType 5 sends type 2
		// and infoType 5, and reports type 5 to the callback.
		this.type = infoType;
		
		byte[] sendPacket = buildPagedPacket(reqPacket, seq, page_index, page_number, id, subId, type, infoType);
		if (sendPacket != null) {
			sendPacket = buildPostRequest("/appbiz/api?cid=9", "app.server.example", sendPacket);
			NetTask task = new NetTask(sendPacket, this, false, "app.server.example", 80);
			NetManager.getInstance().enqueue(task);
		}
	}
}
