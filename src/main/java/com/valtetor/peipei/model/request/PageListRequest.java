package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.PageListReq;
import com.valtetor.peipei.net.protocol.message.PageListRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.PageList;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

/**
 * Requests one page by pageId. The mode is kept locally and echoed back to the listener, and it is
 * never sent to the server.
 */
public class PageListRequest extends ProtocolRequest implements ResponseHandler {

    PageListListener listener;
    /**
     * The default of 1 is what onError reports if it runs before any send has set the mode.
     */
    private int mode = 1;

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // The stored mode is passed as the listener's type argument.
            listener.onResult(code, mode, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            PageListRes res = cmd.pageListRes;
            int code = res.retCode.intValue();
            PageList page = res.page;
            
            // Failure codes are dropped, so the listener never sees a page from a failed reply.
            if (!isSessionValid(code)) {
                return;
            }
            
            listener.onResult(code, mode, page);
        }
    }
    
    public void sendPageList(final byte []data, int seqId, int userId, int pageId, int mode, PageListListener protocolListener) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();
        // The mode is set before encoding so that a reply or error for this send reports it. A
        // later send on the same instance overwrites it.
        this.mode = mode;
        
        PageListReq fkt = new PageListReq();
        fkt.userId = BigInteger.valueOf(userId);
        fkt.pageId = BigInteger.valueOf(pageId);
        
        Command cmd = new Command();
        cmd.flag = -2147455549;
        cmd.pageListReq = fkt;
        
        body.tag = -2147455648;
        body.payload = cmd;
        
        envelope.body = body;
        
        byte []dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        // The listener is set before execute so that the reply can find it.
        this.listener = protocolListener;
        NetManager.getInstance().enqueue(task);
    }
    
    public interface PageListListener {
        void onResult(int code, int type, PageList page);
    }
}
