package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.asn.message.ItemInfo;
import com.valtetor.peipei.protocol.asn.message.ItemListRequest;
import com.valtetor.peipei.protocol.asn.message.ItemListResponse;

import java.math.BigInteger;

/**
 * Requests a page of items by type.
 */
public class ItemListModel extends ProtocolRequest implements ResponseHandler {

    private ItemListCallback listener;

    @Override
    public void onCode(int result) {
        if(null != listener) {
            // Failure passes a null item and a total of 0.
            listener.onResult(result, null, 0);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if(null != listener) {
            ItemListResponse ls = c.itemListResponse;
            int code = ls.result.intValue();
            if(isSessionValid(code)) {
                // pageInfo must be present whenever the code passes, or this line throws.
                listener.onResult(code, ls.item, ls.pageInfo.total.intValue());
            }
        }
    }

    /**
     * There is no count parameter, so the server decides the page size.
     */
    public void requestItems(byte[] requestId, int ipAddress, int generatedId, int type, int page,
            ItemListCallback callback) {
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
        ItemListRequest m = new ItemListRequest();
        m.uid = BigInteger.valueOf(generatedId);
        m.type = BigInteger.valueOf(type);
        // page is sent unchanged. Whether it starts at 0 or 1 is up to the server.
        m.page = BigInteger.valueOf(page);

        Command c = new Command();
        c.flag = 0x80006E43;
        c.itemListRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // The last caller wins if requests overlap on one instance.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface ItemListCallback {
        void onResult(int result, ItemInfo item, int total);
    }
}
