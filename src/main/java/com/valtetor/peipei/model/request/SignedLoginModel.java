package com.valtetor.peipei.model.request;

import com.valtetor.peipei.util.AlbumRequests;
import com.valtetor.peipei.util.CryptoUtil;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.message.data.SignedLoginRequest;

/**
 * Sends a login carrying a credential and a signature that are both derived from the login code.
 */
public class SignedLoginModel extends ProtocolRequest implements ResponseHandler {
    
    public interface LoginListener{
        void onLogin(int errorCode);
    }
    
    private LoginListener listener;
    private static String signKey = "SIGN_KEY";

    @Override
    public void onCode(int errorCode) {
        if (listener != null) {
            listener.onLogin(errorCode);
        }

    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        Command body = response.body.payload;
        if (listener != null) {
            int retcode = body.loginReply.retcode.intValue();
            // A retcode that fails isValid produces no callback at all.
            if (isSessionValid(retcode)) {
                listener.onLogin(retcode);
            }
            
        }

    }
    
    public void sendSignedLogin(byte[] key, int sequence, String account, String password, String loginCode, LoginListener listener) {
        Envelope envelope = createRequest(key, sequence);
        SignedLoginRequest request = new SignedLoginRequest();
        request.account = account.getBytes();
        request.password = password.getBytes();
        // accountCode is the hash of the login code, encrypted under a fixed key; both the
        // credential and the signature are built from it.
        byte[] accountCode = CryptoUtil.encrypt(CryptoUtil.hash(loginCode.getBytes()), "HASH_KEY".getBytes());
        byte[] cre = AlbumRequests.encrypt(accountCode, signKey.getBytes());
        // The signature is the hash of the account bytes encrypted under accountCode, which ties
        // the signature to both the account and the login code.
        byte[] sig = CryptoUtil.hash(CryptoUtil.encrypt(account.getBytes(), accountCode));
        request.credential = cre;
        request.signature = sig;
        
        Command command = new Command();
        command.flag = -2147455199;
        command.signedLoginRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        
        byte[] data = serialize(envelope);
        NetTask task = new NetTask(data, this, false);
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

}
