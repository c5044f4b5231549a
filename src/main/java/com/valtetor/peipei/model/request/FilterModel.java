/*
 * Requests a filtered, paged list of home items and returns the code, the total and the list
 * through a FilterCallback. requestFilter stores the type and the new-user flag on the instance,
 * builds a FilterRequest inside a Command and an EnvelopeBody, and queues it as a NetTask. onCode
 * and onData both echo the stored type and flag back, so the caller can tell which query answered.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.asn.message.FilterRequest;
import com.valtetor.peipei.protocol.asn.message.FilterResponse;
import com.valtetor.peipei.protocol.asn.message.HomeItemList;

import java.math.BigInteger;

public class FilterModel extends ProtocolRequest implements ResponseHandler {

    private FilterCallback listener;
    /**
     * -1 until the first requestFilter; echoed back in every callback.
     */
    private int type = -1;
    /**
     * Holds the isNewuser argument of the latest request, returned unchanged in the callback.
     */
    private boolean enabled = true;

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // On failure the total is -1 and the list is null.
            listener.onResult(result, -1, type, this.enabled, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if (null != listener) {
            FilterResponse m = c.filterResponse;
            int code = m.result.intValue();
            int total = m.total.intValue();
            HomeItemList homeitem = m.items;
            // No isSessionValid check here, so every reply code reaches the listener together with
            // the total and the items.
            listener.onResult(code, total, type, this.enabled, homeitem);
        }
    }

    public void requestFilter(byte[] requestId, int ipAddress, int generatedId, int type,
            int page, int start, int count, boolean isNewuser, FilterCallback callback) {
        // Stored on the instance, so a second request sent before the first reply makes that reply
        // report the newer type and flag.
        this.type = type;
        this.enabled = isNewuser;
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
        FilterRequest m = new FilterRequest();
        m.uid = BigInteger.valueOf(generatedId);
        m.type = BigInteger.valueOf(type);
        m.page = BigInteger.valueOf(page);
        m.start = BigInteger.valueOf(start);
        m.count = BigInteger.valueOf(count);

        Command c = new Command();
        c.flag = 0x80006EEF;
        c.filterRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // Set before enqueue; both handlers skip the call when it is null.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface FilterCallback {
        void onResult(int code, int total, int type, boolean isNewuser, HomeItemList items);
    }
}
