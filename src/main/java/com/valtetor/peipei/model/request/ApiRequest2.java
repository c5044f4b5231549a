/*
 * Posts a protobuf request over HTTP and reports the decoded reply to an ApiCallback. request
 * stores the callback, and buildPayload packs the version and a MessageFactory header into a
 * RequestPacket. The bytes then go out as an HTTP POST, queued on the shared NetManager as a
 * NetTask with this object as its handler. onData later takes the body out of the returned HTTP
 * frame, parses a ResponsePacket and forwards retCode, type and uid, while onCode forwards only a
 * code. The callback field is per instance, so a second request on the same object replaces the
 * first callback.
 */
package com.valtetor.peipei.model.request;

import android.app.Activity;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.ApiProto;
import com.valtetor.peipei.protocol.MessageFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

public class ApiRequest2 extends ProtocolRequest implements ResponseHandler {

    private ApiCallback listener;

    public static interface ApiCallback {
        void onApiResult(int code, int type, int uid);
    }

    private byte[] buildPayload(byte[] strOpenid, int wxUid, int version) {

        ApiProto.RequestPacket.Builder builder = ApiProto.RequestPacket.newBuilder();
        builder.setVersion(version);
        // Channel number 19 in the header matches the cid=19 query parameter of the POST built in
        // request.
        builder.setHeader(MessageFactory.createHeader(strOpenid, wxUid, ApiProto.Options.Channel.forNumber(19)));

        return builder.build().toByteArray();
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // No response packet exists on this path, so type and uid are reported as -1.
            listener.onApiResult(code, -1, -1);
        }
    }

    public void request(Activity context, byte[] strOpenid, int wxUid, int version,
            ApiCallback listener) {

        // Stored before the task is queued, so a reply handled on the network path finds a
        // callback.
        this.listener = listener;

        byte[] protobuf = buildPayload(strOpenid, wxUid, version);

        if (protobuf != null) {
            byte[] requestData = buildPostRequest("/appbiz/api?cid=19", "api.service.example", protobuf);
            NetTask task = new NetTask(requestData, this, false, "api.service.example", 80);
            NetManager.getInstance().enqueue(task);
        }
    }

    @Override
    public void onData(byte[] data) {
        if (data != null && data.length > 0) {
            int httpLength = HttpFrameParser.contentLength(data);
            int len = data.length;
            // A content length of zero or less, or one longer than the received bytes, delivers
            // nothing. Example: 300 bytes received with a content length of 120 copies bytes 180
            // to 299 as the body.
            if (httpLength > 0 && httpLength <= len) {
                // the response body is the tail of the HTTP frame
                byte[] resBody = new byte[httpLength];
                System.arraycopy(data, len - httpLength, resBody, 0, httpLength);
                try {
                    ApiProto.ResponsePacket resPacket = ApiProto.ResponsePacket.parseFrom(resBody);
                    int retCode = resPacket.getRetCode();
                    // A retCode that isSessionValid rejects ends handling here without any
                    // callback.
                    if (!isSessionValid(retCode) || listener == null) {
                        return;
                    }
                    listener.onApiResult(retCode, resPacket.getType(), resPacket.getUid());

                } catch (InvalidProtocolBufferException e) {
                    // A body that fails to parse is only logged, and the callback is not invoked.
                    e.printStackTrace();
                }
            }
        }
    }

}
