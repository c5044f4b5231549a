/*
 * Fetches one page of a user's red packet list and reports it to a ListCallback. requestList
 * copies the page window into a FriendPageReq, stores the callback and queues the serialized
 * envelope on NetManager with this object as handler. onData reads the RedPacketListRes and
 * forwards the code, end flag and list when isSessionValid accepts the code. onCode forwards a
 * code with isEnd -1 and no list.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FriendPageReq;
import com.valtetor.peipei.net.protocol.RedPacketList;
import com.valtetor.peipei.net.protocol.RedPacketListRes;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class ListRequest extends ProtocolRequest implements ResponseHandler {

    private ListCallback listener;

    public static interface ListCallback {
        void onListResult(int code, int isEnd, RedPacketList redPacketList);
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            listener.onListResult(code, -1, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command command = envelope.body.payload;

        if (listener != null) {
            RedPacketListRes res = command.redPacketListRes;
            int retCode = res.retCode.intValue();
            // Read before the session check, so these fields are decoded even for a reply that is
            // then dropped.
            int isEnd = res.isEnd.intValue();
            RedPacketList redPacketList = res.redPacketList;
            // A rejected code returns without calling the callback.
            if (!isSessionValid(retCode)) {
                return;
            }
            listener.onListResult(retCode, isEnd, redPacketList);
        }
    }

    public void requestList(byte[] sessionId, int version, int fid, int tuid, int index, int count,
            ListCallback listener) {

        Envelope envelope = createRequest(sessionId, version);

        FriendPageReq pageReq = new FriendPageReq();
        // fid fills selfUid and tuid fills uid, while index and count are sent as start and num.
        pageReq.selfUid = BigInteger.valueOf(fid);
        pageReq.uid = BigInteger.valueOf(tuid);
        pageReq.start = BigInteger.valueOf(index);
        pageReq.num = BigInteger.valueOf(count);

        Command command = new Command();
        command.flag = 0x80006EDB;
        command.friendPageReq = pageReq;

        EnvelopeBody body = new EnvelopeBody();
        body.tag = 0x80006D60;
        body.payload = command;
        envelope.body = body;

        byte[] request = serialize(envelope);
        NetTask task = new NetTask(request, this, false);

        // Set before enqueue. A later requestList on this instance replaces it.
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

}
