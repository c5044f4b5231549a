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
 * Requests the current user's red packet record list within a start/count window.
 */
public class RecordListModel extends ProtocolRequest implements ResponseHandler {
    private RecordListCallback listener;

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // Failure reports total -1 and null items.
            listener.onResult(result, -1, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if (null != listener) {
            RecordListResponse m = c.recordListResponse;
            int code = m.result.intValue();
            // The total is read before the result check, so error responses must still carry it.
            int total = m.total.intValue();
            RedPacketList items = m.items;
            if(isSessionValid(code)) {
                listener.onResult(code, total, items);
            }
        }
    }

    public void requestRecords(byte[] requestId, int ipAddress, int generatedId, int start,
            int count, int reserved, RecordListCallback callback) {
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
        // A uid range reuses the generic SelfUidRange message. reserved is sent as given.
        SelfUidRange m = new SelfUidRange();
        m.uid = BigInteger.valueOf(generatedId);
        m.start = BigInteger.valueOf(start);
        m.count = BigInteger.valueOf(count);
        // Example: start 20, count 10, reserved 0 asks for the ten records after the first twenty.
        m.reserved = BigInteger.valueOf(reserved);

        Command c = new Command();
        c.flag = 0x80006ED9;
        c.recordListRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // The callback is replaced on every call. Keep one instance per outstanding request.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface RecordListCallback {

        void onResult(int result, int total, RedPacketList items);
    }
}
