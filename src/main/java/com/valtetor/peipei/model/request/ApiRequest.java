/*
 * Sends one business call over HTTP and reports the outcome to an ApiListener. send keeps the
 * listener and has buildRequest wrap the body in a protobuf RequestBizWrapper. It then frames the
 * bytes as an HTTP POST and queues a NetTask that calls back into this object. The network layer
 * answers through onCode with a bare status, or through onData with the raw reply, whose trailing
 * content-length bytes parse as a BizResponse. The listener field is shared between send and the
 * callbacks, so a second send on the same instance replaces the listener the first reply would
 * reach.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.BizProto.BizResponse;
import com.valtetor.peipei.net.BizProto.Header;
import com.valtetor.peipei.net.BizProto.RequestBizWrapper;
import com.valtetor.peipei.protocol.PacketCodec;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

public class ApiRequest extends ProtocolRequest implements ResponseHandler {

    private ApiListener listener;

    /**
     * The routing and flag values go into the wrapper unchanged. Only the body is packed, by
     * PacketCodec under header type 11, and the result is the wrapper's serialized bytes.
     */
    private byte[] buildRequest(final byte[] body, int len, int encrypFlag, int svrType, int cmd,
            int subCmd, int resFlag) {
        RequestBizWrapper.Builder request = RequestBizWrapper.newBuilder();

        request.setEncrypFlag(encrypFlag);
        request.setSvrType(svrType);
        request.setResFlag(resFlag);
        request.setCmd(cmd);
        request.setSubCmd(subCmd);

        request.setData(PacketCodec.pack(body, len, Header.Type.valueOf(11)));

        return request.build().toByteArray();
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            listener.onResult(code, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        // A null or empty reply is dropped without telling the listener.
        if (data == null || data.length <= 0) {
            return;
        }
        
        // The protobuf body is taken as the last len bytes of the packet. For example, with a
        // total of 300 and len 120, bytes 180 to 299 are copied. A len of zero or below, or one
        // larger than the packet, cannot be sliced, so nothing is reported.
        int len = HttpFrameParser.contentLength(data);
        int total = data.length;
        if (len <= 0 || len > total) {
            return;
        }
        
        // the protobuf body sits at the end of the packet
        byte[] protobufData = new byte[len];
        System.arraycopy(data, total - len, protobufData, 0, len);
        
        try {
            BizResponse response = BizResponse.parseFrom(protobufData);
            int code = response.getRetCode();
            
            // When isSessionValid rejects the code, the listener receives no call at all.
            if (!isSessionValid(code)) {
                return;
            }
            
            if (listener != null) {
                listener.onResult(code, response);
            }           

        } catch (InvalidProtocolBufferException e) {
            // A parse failure only prints the trace, and the listener is never called for this
            // reply.
            e.printStackTrace();
        }
    }

    /**
     * 发送请求
     */
    public void send(final byte[] body, int len, int encrypFlag, int svrType, int cmd,
            int subCmd, int resFlag, ApiListener apiListener) {

        // The listener is stored before the task is queued, so a fast reply can still find it.
        this.listener = apiListener;
        
        byte []bityData = buildRequest(body, len, encrypFlag, svrType, cmd, subCmd, resFlag);
        if (bityData == null) {
            return;
        }
        // The path and host are fixed here and must match the host and port passed to the NetTask
        // below.
        bityData = buildPostRequest("/appbiz/api?cid=11", "app-server.example", bityData);
        NetTask task = new NetTask(bityData, this,
                false, "app-server.example", 80);
        NetManager.getInstance().enqueue(task);
    }

    /**
     * Receives the server return code and the parsed response, which is null when only a code
     * arrived through onCode.
     */
    public interface ApiListener {
        void onResult(int code, BizResponse userInfo);
    }

}
