/*
 * Fetches media data with an HTTP GET to /media/getShowMedias on port 80 and passes the reply body
 * as a String to a callback. requestMedias stores the callback and enqueues the task. onData
 * extracts the trailing Content-Length bytes and calls back with them, with no return-code or
 * session check. onCode passes an empty string.
 */
package com.valtetor.peipei.model.request;

import android.app.Activity;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

public class MediaListModel2 extends ProtocolRequest implements ResponseHandler
{
	private MediaCallback callback;
	
	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onMedia("");
		}
	}

	public interface MediaCallback {
		public void onMedia(String url);
	}
	
	public void requestMedias(Activity activity, MediaCallback cb) {
		callback = cb;
		
		byte[] sendPacket = buildGetRequest("/media/getShowMedias", "app.server.example");
		NetTask task = new NetTask(sendPacket, this, false, "app.server.example", 80);
		NetManager.getInstance().enqueue(task);
	}

	@Override
	public void onData(byte[] packet) {
		if ((packet == null) || (packet.length <= 0)) {
			return;
		}
		
		// A body is only extracted when its declared length is positive and fits in the packet.
		// For example, a length of 30 in a 90-byte packet takes bytes 60 to 89.
		int chn_len = HttpFrameParser.contentLength(packet);
		int total_len = packet.length;
		if (chn_len > 0 && chn_len <= total_len) {
			// the body is the trailing part of the packet
			byte[] chn_buf = new byte[chn_len];
			System.arraycopy(packet, total_len - chn_len, chn_buf, 0, chn_len);
			// new String(byte[]) decodes with the platform default charset.
			String content = new String(chn_buf);
			if (callback != null) {
				callback.onMedia(content);
			}
		}
	}
}
