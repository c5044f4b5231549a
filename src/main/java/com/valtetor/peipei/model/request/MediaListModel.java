/*
 * Fetches the media list over HTTP with a GET to a fixed host on port 80 and hands the response
 * body to a MediaListCallback as a string. requestMedia stores the callback, builds the request
 * bytes with the inherited buildGetRequest and queues a NetTask for that host. onData takes the
 * body from the tail of the raw reply.
 */
package com.valtetor.peipei.model.request;

import android.app.Activity;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;

public class MediaListModel extends ProtocolRequest implements ResponseHandler {

    private MediaListCallback listener;

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // Failures reach the callback as an empty string rather than null.
            listener.onResult("");
        }
    }

    public void requestMedia(Activity activity, MediaListCallback callback) {
        // Stored first so the callback is in place before the task is queued.
        listener = callback;
        byte[] data = buildGetRequest("/media/getMedias",
                "api.service.example");
        NetTask task = new NetTask(data, this, false, "api.service.example",
                80);
        NetManager.getInstance().enqueue(task);
    }

    @Override
    public void onData(byte[] data) {
        // Null or empty replies end here without calling the listener.
        if ((null == data) || (0 >= data.length)) {
            return;
        }
        int receiveLength = data.length;
        int length = HttpFrameParser.contentLength(data);
        // A missing or non-positive length, or one longer than the data received, also ends
        // without a callback.
        if ((0 >= length) || (length > receiveLength)) {
            return;
        }
        // the body sits at the end of the received packet
        byte[] payload = new byte[length];
        // For 300 received bytes and a length of 120, bytes 180 to 299 are copied.
        System.arraycopy(data, receiveLength - length, payload, 0, length);
        // Decoded with the platform default charset.
        String json = new String(payload);
        if (null != listener) {
            listener.onResult(json);
        }
    }

    public interface MediaListCallback {
        public void onResult(String json);
    }
}
