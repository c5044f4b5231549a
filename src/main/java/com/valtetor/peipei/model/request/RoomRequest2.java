/*
 * Fetches one page of a visitor list and reports it to a RoomCallback. requestRoom fills a
 * ChatHistoryRequest with two uids and a page window, stores the callback and queues the
 * serialized envelope on NetManager with this object as handler. onData reads the VisitorListRes
 * and forwards its code, end flag and visitor list when isSessionValid accepts the code. onCode
 * forwards a code with isEnd 1 and no list.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.BlackListResponse;
import com.valtetor.peipei.net.protocol.ChatHistoryRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.VisitorListRes;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class RoomRequest2 extends ProtocolRequest implements ResponseHandler {

    private RoomCallback listener;

    public static interface RoomCallback {
        void onRoomResult(int code, int isEnd, BlackListResponse blackListResponse);
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // isEnd is reported as 1 here, where the sibling list requests use -1.
            listener.onRoomResult(code, 1, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command command = envelope.body.payload;

        if (envelope != null) {
            VisitorListRes visitorListRes = command.visitorListRes;
            int retCode = visitorListRes.retCode.intValue();
            // Rejected codes return without a callback.
            if (!isSessionValid(retCode)) {
                return;
            }
            // The visitorList field is handed over as the callback's BlackListResponse argument.
            listener.onRoomResult(retCode, visitorListRes.isEnd.intValue(),
                    visitorListRes.visitorList);
        }
    }

    public void requestRoom(byte[] sessionId, int version, int uid, int selfUid, int index,
            int count, RoomCallback listener) {

        Envelope envelope = createRequest(sessionId, version);

        ChatHistoryRequest chatHistoryRequest = new ChatHistoryRequest();
        // The uid argument fills selfUid and the selfUid argument fills hostUid. index and count
        // become start and num.
        chatHistoryRequest.selfUid = BigInteger.valueOf(uid);
        chatHistoryRequest.hostUid = BigInteger.valueOf(selfUid);
        chatHistoryRequest.start = BigInteger.valueOf(index);
        chatHistoryRequest.num = BigInteger.valueOf(count);

        Command command = new Command();
        command.flag = 0x80006E69;
        command.chatHistoryRequest = chatHistoryRequest;

        EnvelopeBody body = new EnvelopeBody();
        body.tag = 0x80006D60;
        body.payload = command;

        envelope.body = body;
        byte[] request = serialize(envelope);
        NetTask task = new NetTask(request, this, false);

        // Set before enqueue. A later requestRoom on this instance replaces it.
        this.listener = listener;

        NetManager.getInstance().enqueue(task);
    }

}
