package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.FollowReq;
import com.valtetor.peipei.net.protocol.message.FollowRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

/**
 * Sends a follow command and reports the user info, the command echoed by the server, and the user
 * count.
 */
public class FollowRequest extends ProtocolRequest implements ResponseHandler{

    private FollowListener listener;
    
    @Override
    public void onCode(int code) {
        if (listener != null) {
            // On error, the listener gets a null user, a command of 1 and a count of 0. These
            // values are fixed and do not come from the request.
            listener.onResult(code, null, 1, 0);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            FollowRes res = cmd.followRes;
            UserInfo userInfo = res.userInfo;
            
            int code = res.retCode.intValue();
            // The reply's own cmd field is passed on as-is, not the type that was sent.
            int cmd2 = res.cmd.intValue();
            int userCount = res.userCount.intValue();
            
            // The fields are converted before this check, so a missing field in a failed reply
            // throws here instead of being ignored.
            if (!isSessionValid(code)) {
                return;
            }
            
            listener.onResult(code, userInfo, cmd2, userCount);
        }
    }
    
    public void sendFollow(final byte []data, int seqId, int userId, int targetId, int type, FollowListener followListener) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();
        
        FollowReq fdt = new FollowReq();
        fdt.targetId = BigInteger.valueOf(targetId);
        fdt.type = BigInteger.valueOf(type);
        fdt.userId = BigInteger.valueOf(userId);
        
        Command cmd = new Command();
        cmd.flag = -2147455225;
        cmd.followReq = fdt;
        
        body.tag = -2147455648;
        body.payload = cmd;
        
        envelope.body = body;
        
        byte []dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        // The listener is set before execute so that the reply can find it.
        this.listener = followListener;
        NetManager.getInstance().enqueue(task);
    }
    
    public interface FollowListener {
        void onResult(int code, UserInfo userInfo, int cmd, int userCount);
    }
}
