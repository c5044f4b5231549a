/*
 * Sends a bind command of a given type for a user and reports the result. sendBind records the
 * type in a field, builds a BindReq inside a Command and EnvelopeBody on top of createRequest's
 * Envelope, serializes it and queues a NetTask handled by this object. onData pulls the return
 * code and two existence flags out of bindRes and echoes the recorded type back. onCode reports
 * the same type with both flags set to zero. Because the type lives in a field, each sendBind
 * overwrites what any earlier pending reply would report.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.BindReq;
import com.valtetor.peipei.net.protocol.message.BindRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class BindRequest extends ProtocolRequest implements ResponseHandler {

    /**
     * Holds the type of the most recent sendBind, so replies and errors can say which operation
     * they answer.
     */
    private int type;
    
    private BindListener listener;

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // On the error path both existence flags are reported as zero.
            listener.onResult(code, type, 0, 0);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            BindRes res = cmd.bindRes;
            int code = res.retCode.intValue();
            
            // Both flags are read before the session check, so missing fields fail even for codes
            // that would be rejected.
            int isWxExist = res.isWxExist.intValue();
            int isBaiduExist = res.isBaiduExist.intValue();
            
            // Codes rejected by isSessionValid give no callback.
            if (!isSessionValid(code)) {
                return;
            }

            listener.onResult(code, type, isWxExist, isBaiduExist);
        }
    }

    public void sendBind(final byte []data, int seqId, int type, int userId, BindListener protocolListener) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();
        
        BindReq bReq = new BindReq();
        bReq.type = BigInteger.valueOf(type);
        bReq.userId = BigInteger.valueOf(userId);
        // The type is stored before the request is queued, so the reply path always sees it.
        this.type = type;
        
        Command cmd = new Command();
        cmd.flag = -2147455231;
        cmd.bindReq = bReq;
        
        body.tag = -2147455648;
        body.payload = cmd;
        
        envelope.body = body;
        
        byte []dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        listener = protocolListener;
        NetManager.getInstance().enqueue(task);
    }
    
    public interface BindListener {
        /**
         * opType is the type remembered from sendBind, not a value read from the reply.
         */
        void onResult(int code, int opType, int isWxExist, int isBaiduExist);
    }
}
