/*
 * Requests one page of detail data for a user as a protobuf message wrapped in an HTTP POST, and
 * hands the parsed Detail to a callback. requestDetail stores the callback, builds the protobuf
 * bytes with buildDetailPacket, wraps them with buildPostRequest and enqueues a NetTask to port
 * 80. onData takes the trailing Content-Length bytes of the raw reply as the body and parses it as
 * a DetailResponse. It calls back when isSessionValid accepts the response's return code, and
 * onCode passes a null Detail instead.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.protocol.proto.Detail;
import com.valtetor.peipei.protocol.proto.DetailRequest;
import com.valtetor.peipei.protocol.proto.DetailResponse;
import com.valtetor.peipei.protocol.proto.ProtocolDefs;
import com.google.protobuf.InvalidProtocolBufferException;

public class DetailModel2 extends ProtocolRequest implements ResponseHandler 
{
	/**
	 * Replaced on every requestDetail call, so only the latest request's receiver gets replies
	 * from this instance.
	 */
	private DetailCallback callback;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onDetail(seq, null);
		}
	}

	public interface DetailCallback {
		public void onDetail(int seq, Detail detail);
	}
	
	private byte[] buildDetailPacket(byte[] reqPacket, int seq, int uid, int page_index, int page_number) {
		DetailRequest.Builder builder = DetailRequest.newBuilder();
		builder.setUid(uid);
		builder.setPageIndex(page_index);
		builder.setPageNumber(page_number);

		// The header combines reqPacket and seq with command id 27, which matches the cid=27 query
		// in the POST path built by requestDetail.
		builder.setHeader(MessageFactory.createHeader(reqPacket, seq, ProtocolDefs.Cid.forNumber(27)));

		DetailRequest mifi = builder.build();
		return mifi.toByteArray();
	}

	@Override
	public void onData(byte[] packet) {
		if ((packet == null) || (packet.length <= 0)) {
			return;
		}
		
		// For a 200-byte packet with a declared length of 50, bytes 150 to 199 become the body. A
		// length of 0, or one over 200, drops the reply without any callback.
		int chn_len = HttpFrameParser.contentLength(packet);
		int total_len = packet.length;
		if (chn_len > 0 && chn_len <= total_len) {
			// the body is the trailing part of the packet
			byte[] chn_buf = new byte[chn_len];
			System.arraycopy(packet, total_len - chn_len, chn_buf, 0, chn_len);
			try {
				DetailResponse getDetailRsp = DetailResponse.parseFrom(chn_buf);
				int seq = getDetailRsp.getRetCode();
				if (isSessionValid(seq)) {
					if (callback != null) {
						callback.onDetail(seq, getDetailRsp.getDetail());
					}
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void requestDetail(byte[] reqPacket, int seq, int uid, int page_index, int page_number, DetailCallback cb) {
		// Stored before sending, so it is already set when a reply arrives.
		callback = cb;
		
		byte[] sendPacket = buildDetailPacket(reqPacket, seq, uid, page_index, page_number);
		if (sendPacket != null) {
			sendPacket = buildPostRequest("/appbiz/api?cid=27", "app.server.example", sendPacket);
			NetTask task = new NetTask(sendPacket, this, false, "app.server.example", 80);
			NetManager.getInstance().enqueue(task);
		}
	}
}
