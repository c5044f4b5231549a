/*
 * Sends an account authentication command and hands back only the server's return code. sendAuth
 * starts from the Envelope that createRequest builds from the caller's data and sequence id, then
 * puts an AccountAuthReq into a Command and EnvelopeBody. It serializes the envelope and queues a
 * NetTask with this object as handler. The reply comes back through onCode or onData, and both
 * pass a single int to the listener.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.AccountAuthReq;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class AuthRequest extends ProtocolRequest implements ResponseHandler {

    private AuthListener listener;
    
    @Override
    public void onCode(int code) {
        if (listener != null) {
            listener.onResult(code);
        }
    }

    @Override
    public void onData(byte[] data) {
        // The reply is deserialized and cast to Envelope before the listener is checked, so a
        // malformed reply fails here even when nobody is listening.
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            int code = cmd.authRes.retCode.intValue();
            // Codes rejected by isSessionValid end the callback silently.
            if (!isSessionValid(code)) {
                return;
            }
            
            listener.onResult(code);
        }
    }
    
    public void sendAuth(final byte []data, int seqId, int userId, String passWord, String udid, AuthListener listener) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();
        
        AccountAuthReq req = new AccountAuthReq();
        // getBytes uses the platform default charset. A null password or udid throws here, before
        // anything is queued.
        req.password = passWord.getBytes();
        req.udid = udid.getBytes();
        req.userId = BigInteger.valueOf(userId);
        
        Command cmd = new Command();
        // The flag selects the auth request inside the Command, and the body tag is the same value
        // every request class here uses.
        cmd.flag = -2147455243;
        cmd.authReq = req;
        
        body.tag = -2147455648;
        body.payload = cmd;
        
        envelope.body = body;
        
        byte []dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        // The listener is set after the task is built but before it is queued.
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

    public interface AuthListener {
        void onResult(int code);
    }
}
