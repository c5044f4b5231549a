/*
 * Requests a count for a pair of user ids and reports it through a CountCallback. requestCount
 * wraps a PeerUidPair in a Command and an EnvelopeBody, serializes the envelope and queues it as a
 * NetTask with this object as its handler. The reply then arrives either as a bare code in onCode
 * or as a packet in onData.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.asn.message.CountResponse;
import com.valtetor.peipei.net.protocol.PeerUidPair;

import java.math.BigInteger;

public class CountModel extends ProtocolRequest implements ResponseHandler {

    /**
     * Holds the callback of the latest requestCount; a second request on the same instance
     * replaces it.
     */
    private CountCallback listener;

    @Override
    public void onCode(int result) {
        if(null != listener) {
            // No reply was parsed, so -1 is passed as the count next to the code.
            listener.onResult(result, -1);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if(null != listener) {
            CountResponse m = c.countResponse;
            int code = m.result.intValue();
            // Replies whose code fails the inherited isSessionValid check are dropped without
            // calling the listener.
            if(isSessionValid(code)) {
                listener.onResult(m.result.intValue(), m.count.intValue());
            }
        }
    }

    public void requestCount(byte[] requestId, int ipAddress, int generatedId, int getUid,
            CountCallback callback) {
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
        PeerUidPair m = new PeerUidPair();
        m.selfUid = BigInteger.valueOf(generatedId);
        m.peerUid = BigInteger.valueOf(getUid);

        Command c = new Command();
        // The flag differs per request kind, while the body tag below is the same value used by
        // the other envelope-based models here.
        c.flag = 0x80006F43;
        c.countRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // Set before the task is queued; onCode and onData skip the call whenever it is null.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface CountCallback {
        void onResult(int result, int count);
    }
}
