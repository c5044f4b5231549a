/*
 * Sends a SelfUidRange with the caller's uid, the target uid and a start/count window. It then
 * reports the reply's result code, its total and the red packet list to the callback. The callback
 * is stored in requestReceivedGifts before the task is queued, and onCode and onData both read it.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.asn.message.RecordListResponse;
import com.valtetor.peipei.net.protocol.RedPacketList;
import com.valtetor.peipei.net.protocol.SelfUidRange;

import java.math.BigInteger;

/**
 * Requests the red packets the current user received, within a start/count window. The received
 * side of RecordListModel.
 */
public class ReceivedGiftListRequest extends ProtocolRequest implements ResponseHandler {
    private ReceiveGiftCallback listener;

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // With no reply there is no total, so -1 and a null list are passed.
            listener.onReceiveGiftResult(result, -1, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if (null != listener) {
            RecordListResponse m = c.receivedGiftListResponse;
            int code = m.result.intValue();
            // total and items are read before the session check, but they are passed on only when
            // isSessionValid accepts the code.
            int total = m.total.intValue();
            RedPacketList items = m.items;
            if(isSessionValid(code)) {
                listener.onReceiveGiftResult(code, total, items);
            }
        }
    }

    public void requestReceivedGifts(byte[] auth, int version, int selfUid, int uid,
            int start, int count, ReceiveGiftCallback callback) {
        Envelope req = ProtocolRequest.createRequest(auth, version);
        SelfUidRange m = new SelfUidRange();
        m.selfuid = BigInteger.valueOf(selfUid);
        m.uid = BigInteger.valueOf(uid);
        m.start = BigInteger.valueOf(start);
        m.num = BigInteger.valueOf(count);

        Command c = new Command();
        c.flag = -2147455157;
        c.receivedGiftListRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        // 0x80006D60 is the same int as -2147455648, the tag the other requests here write in
        // decimal.
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        NetTask task = new NetTask(serialize(req), this, false);
        // The callback is set before enqueue so a reply finds it; a new call replaces it.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface ReceiveGiftCallback {

        void onReceiveGiftResult(int result, int total, RedPacketList items);
    }
}
