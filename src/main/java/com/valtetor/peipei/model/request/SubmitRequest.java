/*
 * Submits an operation of a given type and amount for an applier and reports the server's owner
 * data. sendSubmit records the type, fills a SubmitReq with operator, type, amount and applier,
 * and wraps it in a Command and EnvelopeBody on createRequest's Envelope. It then queues the
 * serialized envelope with this object as handler. onData forwards owner id, owner code count and
 * user list, and echoes the recorded type back. onCode echoes the type with -1 in place of the
 * reply values.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.SubmitReq;
import com.valtetor.peipei.net.protocol.message.SubmitRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class SubmitRequest extends ProtocolRequest implements ResponseHandler{

    /**
     * Holds the type of the latest sendSubmit; each send overwrites it for any earlier pending
     * reply.
     */
    private int type;
    
    private SubmitListener listener;
    
    @Override
    public void onCode(int code) {
        if (listener != null) {
            // Both ownerId and the count are -1 when only a status code arrived.
            listener.onResult(code, -1, -1, type, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            SubmitRes res = cmd.submitRes;
            // The code goes to the listener with no isSessionValid check, and every field is
            // converted first, so a missing one throws before any callback.
            int code = res.retCode.intValue();
            int ownerId = res.ownerId.intValue();
            int OwnerCodeCount = res.ownerCodeCount.intValue();
            UserInfoList ulList =  res.userList;
            
            // The owner code count fills the optType argument, and reqType is the stored type, not
            // a reply field.
            listener.onResult(code, ownerId, OwnerCodeCount, type, ulList);
        }
    }
    
    public void sendSubmit(final byte []data, int seqId, int applyer, int type, int amount, int operator, SubmitListener listener0) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();
        
        SubmitReq fcdata = new SubmitReq();
        fcdata.operator = BigInteger.valueOf(operator);
        fcdata.type = BigInteger.valueOf(type);
        fcdata.amount = BigInteger.valueOf(amount);
        fcdata.applyer = BigInteger.valueOf(applyer);
        // The type is recorded before queueing, so either callback can report it.
        this.type = type;
        
        Command cmd = new Command();
        cmd.flag = -2147455555;
        cmd.submitReq = fcdata;
        
        body.tag = -2147455648;
        body.payload = cmd;
        
        envelope.body = body;
        
        byte []dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        listener = listener0;
        NetManager.getInstance().enqueue(task);
    }
    
    public interface SubmitListener {
        /**
         * Gets the code, owner id, owner code count, the type sent, and the user list, which is
         * null on the error path.
         */
        void onResult(int code, int ownerId, int optType, int reqType, UserInfoList ulList);
    }
}
