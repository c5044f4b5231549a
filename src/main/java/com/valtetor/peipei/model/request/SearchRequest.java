package com.valtetor.peipei.model.request;

import com.valtetor.peipei.app.config.AppConfig;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.SearchReq;
import com.valtetor.peipei.net.protocol.message.SearchRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

/**
 * Sends a keyword search and gives the whole SearchRes to the listener.
 */
public class SearchRequest extends ProtocolRequest implements ResponseHandler {

    private SearchListener listener;

    @Override
    public void onCode(int code) {
        if (listener != null) {
            listener.onResult(code, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            SearchRes res = cmd.searchRes;
            // A failed return code is dropped without a callback. On success the raw code is read
            // again and passed on.
            if (!isSessionValid(res.retCode.intValue())) {
                return;
            }
            listener.onResult(res.retCode.intValue(), res);
        }
    }
    
    public void sendSearch(final byte[] data, int seqId, int onwerId, BigInteger keyword, int pageIndex, SearchListener listener) { 
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();
        
        SearchReq fht = new SearchReq();
        fht.ownerId = BigInteger.valueOf(onwerId);
        // The client version is read at send time, so any later change to AppConfig.clientVersion
        // affects only later searches.
        fht.clientVersion = AppConfig.clientVersion;
        // The keyword is passed as a BigInteger without any conversion.
        fht.keyword = keyword;
        fht.pageIndex = BigInteger.valueOf(pageIndex);
        
        Command cmd = new Command();
        cmd.flag = -2147455375;
        cmd.searchReq = fht;
        
        body.tag = -2147455648;
        body.payload = cmd;
        
        envelope.body = body;
        
        byte[] dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        // The listener is set before execute so that the reply can find it.
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }
    
    public interface SearchListener {
        void onResult(int code, SearchRes res);
    }
}
