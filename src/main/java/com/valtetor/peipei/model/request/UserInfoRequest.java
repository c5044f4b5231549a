/*
 * Sends a user-info command for one uid without keeping any state. The caller passes the
 * ResponseHandler, so replies and errors go straight to it rather than to this object. The
 * envelope comes from createRequestWithCode, which also takes the type argument.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.StatusResult2;

import java.math.BigInteger;

public class UserInfoRequest extends ProtocolRequest {
    
    public void requestInfo(byte[] key, int sequence, int uid, int type, ResponseHandler handler) {
        Envelope envelope = createRequestWithCode(key, sequence, type);
        StatusResult2 status = new StatusResult2();
        // The uid travels in the retcode field of a StatusResult2, with an empty retmsg.
        status.retcode = BigInteger.valueOf(uid);
        status.retmsg = "".getBytes();
        Command command = new Command();
        command.flag = -2147455606;
        command.userInfoRequest = status;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        
        byte[] data = serialize(envelope);
        NetTask task = new NetTask(data, handler, true);
        NetManager.getInstance().enqueue(task);
        
    }

}
