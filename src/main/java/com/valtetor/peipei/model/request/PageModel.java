/*
 * Fetches a page of items through a protobuf-encoded POST over HTTP and returns the result, the
 * total and the items through a PageCallback. requestPage stores the callback and type, builds the
 * protobuf bytes in buildRequest and wraps them with the inherited buildPostRequest into a NetTask
 * for a fixed host on port 80. onData cuts the body from the end of the raw reply, parses it as a
 * PageResponse and forwards it if the code passes isSessionValid.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.MessageFactory;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.pb.PageRequest;
import com.valtetor.peipei.protocol.pb.PageResponse;
import com.valtetor.peipei.protocol.pb.PbCommon;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.List;

public class PageModel extends ProtocolRequest implements ResponseHandler {

    private PageCallback listener;

    /**
     * The type of the latest request, echoed back in every callback.
     */
    private int type;

    /**
     * Builds the PageRequest with a header from MessageFactory that carries command id 13, the
     * same number as cid=13 in the POST path.
     */
    private byte[] buildRequest(byte[] requestId, int ipAddress, int generatedId, int start,
            int count, int sort, int reserved, int type) {
        PageRequest.Builder m = PageRequest.newBuilder();
        m.setUid(generatedId);
        m.setStart(start);
        m.setReserved(reserved);
        m.setCount(count);
        m.setSort(sort);
        m.setType(type);
        m.setHeader(MessageFactory.createHeader(requestId, ipAddress,
                PbCommon.CommandId.forNumber(13)));
        PageRequest temp = m.build();
        return temp.toByteArray();
    }

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // Failure reports a total of 0 and null items with the stored type.
            listener.onResult(result, 0, this.type, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        if ((null == data) || (0 >= data.length)) {
            return;
        }
        int receiveLength = data.length;
        int length = HttpFrameParser.contentLength(data);
        // Null, empty, non-positive or oversized lengths return without a callback.
        if ((0 >= length) || (length > receiveLength)) {
            return;
        }
        // the body sits at the end of the received packet
        byte[] payload = new byte[length];
        // With 500 bytes received and a body length of 64, bytes 436 to 499 are parsed.
        System.arraycopy(data, receiveLength - length, payload, 0, length);
        try {
            PageResponse res = PageResponse.parseFrom(payload);
            int code = res.getResult();
            if (isSessionValid(code)) {
                if (null != listener) {
                    // getItemsList is passed through the raw List type of the callback.
                    listener.onResult(code, res.getTotal(), this.type, res.getItemsList());
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // A body that does not parse as a PageResponse is logged and no callback is made.
            e.printStackTrace();
        }
    }

    public void requestPage(byte[] requestId, int ipAddress, int generatedId, int start,
            int count, int sort, int reserved, int type, PageCallback callback) {
        listener = callback;
        // Overwritten per call, so a reply to an earlier request reports the type of the latest
        // one.
        this.type = type;
        byte[] request = buildRequest(requestId, ipAddress, generatedId, start, count, sort,
                reserved, type);
        if (null != request) {
            byte[] data = buildPostRequest("/appbiz/api?cid=13",
                    "api.service.example", request);
            NetTask task = new NetTask(data, this, false, "api.service.example",
                    80);
            NetManager.getInstance().enqueue(task);
        }
    }

    public static interface PageCallback {
        void onResult(int result, int total, int type, List items);
    }
}
