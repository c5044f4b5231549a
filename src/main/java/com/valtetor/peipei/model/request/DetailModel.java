/*
 * Requests one album item for a target user and returns it through a DetailCallback. requestDetail
 * fills a DetailRequest with paging values, wraps it in a Command and an EnvelopeBody, serializes
 * it and queues a NetTask that calls back into this object. onCode reports a bare failure code,
 * and onData decodes the envelope and forwards the item.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.AlbumItem;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.asn.message.DetailRequest;

import java.math.BigInteger;

public class DetailModel extends ProtocolRequest implements ResponseHandler {

    /**
     * Package-private and replaced by each requestDetail call, so one instance serves one
     * outstanding request at a time.
     */
    DetailCallback listener;

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // A failure carries no item, so the callback gets null.
            listener.onResult(result, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if (null != listener) {
            // The response is only read when a listener exists, and the item is forwarded only if
            // the code passes isSessionValid.
            AlbumItem item = c.detailResponse.item;
            int code = c.detailResponse.result.intValue();
            if(isSessionValid(code)) {
                listener.onResult(code, item);
            }
        }
    }

    public void requestDetail(byte[] requestId, int ipAddress, int generatedId, int page,
            int uid, int start, int count, DetailCallback callback) {
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
        DetailRequest m = new DetailRequest();
        m.uid = BigInteger.valueOf(generatedId);
        // generatedId fills both uid and ownerUid; the uid parameter goes to targetUid instead.
        m.ownerUid = BigInteger.valueOf(generatedId);
        m.page = BigInteger.valueOf(page);
        m.targetUid = BigInteger.valueOf(uid);
        m.start = BigInteger.valueOf(start);
        m.count = BigInteger.valueOf(count);

        Command c = new Command();
        c.flag = 0x80006D6B;
        c.detailRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // Set before enqueue so that a reply routed to this handler has a callback to reach.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface DetailCallback {
        void onResult(int result, AlbumItem item);
    }
}
