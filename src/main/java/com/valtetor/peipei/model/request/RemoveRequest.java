/*
 * Sends a remove command for a packet and returns the server's RedPacketInfo. sendRemove puts user
 * id, packet id and type into a RemoveReq, wraps it in a Command and EnvelopeBody on
 * createRequest's Envelope, serializes it and queues a NetTask with this object as handler. onData
 * extracts the return code and packet info from removeRes and forwards them after a session check.
 * onCode forwards the code with null info.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.RemoveReq;
import com.valtetor.peipei.net.protocol.message.RemoveRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class RemoveRequest extends ProtocolRequest implements ResponseHandler{
    
    private RemoveListener listener;
    
    @Override
    public void onCode(int code) {
        // A bare status gives null packet info, so callers must null-check rpInfo.
        if (listener != null) {
            listener.onResult(code, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            // The reply is read whether or not the packet info is present; a missing redPacketInfo
            // is simply passed on as null.
            RemoveRes res = cmd.removeRes;
            int code = res.retCode.intValue();
            RedPacketInfo rpInfo =  res.redPacketInfo;
            
            // When isSessionValid rejects the code the listener hears nothing.
            if (!isSessionValid(code)) {
                return;
            }

            listener.onResult(code, rpInfo);
        }
    }
    
    public void sendRemove(final byte []data, int seqId, int userId, int packetId, int type, RemoveListener listener0) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();
        
        // The three ints are widened to BigInteger exactly as given.
        RemoveReq fjt = new RemoveReq();
        fjt.packetId = BigInteger.valueOf(packetId);
        fjt.type = BigInteger.valueOf(type);
        fjt.userId = BigInteger.valueOf(userId);
        
        Command cmd = new Command();
        cmd.flag = -2147455299;
        cmd.removeReq = fjt;
        
        body.tag = -2147455648;
        body.payload = cmd;
        
        envelope.body = body;
        
        byte []dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        // The listener is assigned before enqueue so a reply finds it.
        listener = listener0;
        NetManager.getInstance().enqueue(task);
    }

    public interface RemoveListener{
        /**
         * Gets the return code and the removed packet's info, which is null on the error path.
         */
        void onResult(int code, RedPacketInfo rpInfo);
    }
}
