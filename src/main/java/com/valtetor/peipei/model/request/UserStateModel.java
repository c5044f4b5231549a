/*
 * Sends a user state update and returns the reply's return code and SkillDealInfo to a listener.
 * The listener field is set right before the task is queued and is read by both callbacks, so only
 * the latest sendState on an instance is notified. Errors arrive with null deal info, and replies
 * that fail isSessionValid produce no call.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.net.protocol.SkillDealResponse;
import com.valtetor.peipei.protocol.message.data.UserStateRequest;

import java.math.BigInteger;

public class UserStateModel extends ProtocolRequest implements ResponseHandler{
    private StateListener listener;
    
    public interface StateListener{
        void onResult(int responseCode, SkillDealInfo skillDeal);
    }
    
    public void sendState(byte[] key, int sequence, int uid, int state, int skill, StateListener listener) {
        Envelope envelope = createRequest(key, sequence);
        UserStateRequest request = new UserStateRequest();
        // skill fills request.extra, while uid and state fill the fields of the same names. So
        // sendState(k, s, 42, 1, 3, l) sends uid 42, state 1 and extra 3.
        request.extra = BigInteger.valueOf(skill);
        request.uid = BigInteger.valueOf(uid);
        request.state = BigInteger.valueOf(state);
        Command command = new Command();
        command.flag = -2147455273;
        command.userStateRequest = request;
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
            listener.onResult(errorCode, null);
        }
    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        Command body = response.body.payload;
        if (listener != null) {
            SkillDealResponse reply = body.userStateResponse;
            int retcode = reply.retcode.intValue();
            // The deal info is read from userStateResponse before the session check, but it is
            // passed on only when the check succeeds.
            SkillDealInfo skillDeal = reply.skilldeal;
            if (isSessionValid(retcode)) {
                listener.onResult(retcode, skillDeal);
            }
            
        }
    }

}
