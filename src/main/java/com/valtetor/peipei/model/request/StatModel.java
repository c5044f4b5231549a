/*
 * Requests a paged list of photo info for a type and query value and returns the total and the
 * list through a StatCallback. requestStat fills a StatRequest, wraps it in a Command and an
 * EnvelopeBody, serializes it and queues a NetTask with this object as handler. The reply comes
 * back through onCode with a bare code or onData with the encoded envelope.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.protocol.asn.message.StatRequest;
import com.valtetor.peipei.protocol.asn.message.StatResponse;

import java.math.BigInteger;

public class StatModel extends ProtocolRequest implements ResponseHandler {

    private StatCallback listener;

    @Override
    public void onCode(int result) {
        if(null != listener) {
            // Failure reports a total of 0 and a null list.
            listener.onResult(result, 0, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if(null != listener) {
            StatResponse m = c.statResponse;
            // Total is read before the session check, but only forwarded when isSessionValid
            // accepts the code.
            int total = m.total.intValue();
            int code = m.result.intValue();
            if(isSessionValid(code)) {
                listener.onResult(m.result.intValue(), total, m.items);
            }
        }
    }

    /**
     * Arguments map one to one onto StatRequest fields: type, uid from generatedId, page, query
     * and pageSize.
     */
    public void requestStat(byte[] requestId, int ipAddress, int generatedId, int type, int page,
            int query, int pageSize, StatCallback callback) {
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
        StatRequest m = new StatRequest();
        m.type = BigInteger.valueOf(type);
        m.uid = BigInteger.valueOf(generatedId);
        m.page = BigInteger.valueOf(page);
        m.query = BigInteger.valueOf(query);
        m.pageSize = BigInteger.valueOf(pageSize);

        Command c = new Command();
        c.flag = 0x80006D71;
        c.statRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // Set before enqueue; onCode and onData skip the call whenever it is null.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface StatCallback {
        void onResult(int code, int total, PhotoInfoList items);
    }
}
