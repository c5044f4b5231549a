/*
 * Posts a protobuf packet over HTTP and reports the integer code parsed from the reply.
 * buildPacket sets command, seq and flag on a PacketBuilder and puts the packed payload bytes in
 * its body. sendRequest wraps the result in a POST request and queues it on NetManager to an
 * explicit host and port. onData finds the HTTP body from its content length and parses it as a
 * ResultParser message.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.protocol.PacketCodec;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.protocol.packet.Keys;
import com.valtetor.peipei.protocol.packet.PacketBuilder;
import com.valtetor.peipei.protocol.packet.ResultParser;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.model.callback.ResponseHandler;

public class PacketRequest extends ProtocolRequest implements ResponseHandler {

	private PacketListener callback;

	/**
	 * The data is packed from offset onward by PacketCodec with a fixed key type, and the protobuf
	 * builder supplies the outer framing.
	 */
	private byte[] buildPacket(
			byte[] data, int offset, int command, int seq, int flag) {
		PacketBuilder.Builder builder = PacketBuilder.newBuilder();
		builder.setCommand(command);
		builder.setSeq(seq);
		builder.setFlag(flag);
		ByteString body = PacketCodec.pack(data, offset, Keys.Type.forNumber(23));
		builder.setBody(body);
		return builder.build().toByteArray();
	}

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			callback.onPacket(errCode);
		}
	}

	@Override
	public void onData(byte[] data) {
		// Null or empty replies are ignored without notifying the listener.
		if (data != null && data.length > 0) {
			// h is the declared body length and t the full frame length. The body is taken as the
			// last h bytes: for t = 120 and h = 40, bytes 80 to 119 are copied.
			int h = HttpFrameParser.contentLength(data);
			int t = data.length;
			// A missing or oversized length (h <= 0 or h > t) drops the reply silently.
			if (h > 0 && h <= t) {
				byte[] buffer = new byte[h];
				System.arraycopy(data, t - h, buffer, 0, h);
				try {
					int result = ResultParser.parseFrom(buffer).getCode();
					if (isSessionValid(result) && callback != null) {
						callback.onPacket(result);
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void sendRequest(byte[] data, int offset, int command, int seq, int flag,
			PacketListener callback) {
		// Unlike the other request classes, the listener is stored before the packet is built.
		this.callback = callback;
		byte[] buffer = buildPacket(data, offset, command, seq, flag);
		if (buffer != null) {
			byte[] body = this
					.buildPostRequest("/appbiz/api?cid=23", "app.example", buffer);
			// Unlike the other request classes, this task names its own host and port 80, and the
			// request bytes are a full HTTP POST.
			NetTask task = new NetTask(body, this, false, "app.example", 80);
			NetManager.getInstance().enqueue(task);
		}
	}

	public interface PacketListener {
		public void onPacket(int result);
	}
}
