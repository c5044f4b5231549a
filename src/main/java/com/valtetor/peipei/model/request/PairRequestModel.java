/*
 * Sends a pair request carrying two integers and passes the return code and the SkillDealInfo from
 * the reply to a listener. The listener is held on the instance and set just before the task is
 * queued. The most recent sendPairRequest therefore decides who receives any later reply or error
 * on this object.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.message.data.PairRequestBody;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.net.protocol.SkillDealResponse2;

import java.math.BigInteger;

public class PairRequestModel extends ProtocolRequest implements ResponseHandler{
    public interface PairListener{
        void onPair(int responseCode, SkillDealInfo info);
    }
    
    private PairListener listener;
    
    public void sendPairRequest(byte[] key,int sequence, int type, int kind, PairListener listener) {
        Envelope envelope = createRequest(key, sequence);
        PairRequestBody request = new PairRequestBody();
        // type goes into request.uid and kind into request.target, so sendPairRequest(k, s, 8, 15,
        // l) sends uid 8 and target 15.
        request.uid = BigInteger.valueOf(type);
        request.target = BigInteger.valueOf(kind);
        Command command = new Command();
        command.flag = -2147455275;
        command.pairRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        
        byte[] data = serialize(envelope);
        NetTask task = new NetTask(data, this, false);
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

    @Override
    public void onCode(int errorCode) {
        if (listener != null) {
            // Errors carry no deal data, so the info argument is null and listeners must check it.
            listener.onPair(errorCode, null);
        }

    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        Command body = response.body.payload;
        if (listener != null) {
            SkillDealResponse2 reply = body.pairReply;
            int retcode = reply.retcode.intValue();
            SkillDealInfo skillDeal = reply.skilldeal;
            // Replies that fail isSessionValid are dropped. The deal info is passed through
            // exactly as read from the reply.
            if (isSessionValid(retcode)) {
                listener.onPair(retcode, skillDeal);
            }
            
        }
    }

}
