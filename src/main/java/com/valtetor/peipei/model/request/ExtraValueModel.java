/*
 * Sends one of two envelope commands and reports the return code together with a remembered
 * integer. Both senders write the shared listener and extra fields before queuing, and the handler
 * callbacks read them back. The value echoed is therefore whatever the latest send stored, not
 * something read from the reply.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.BlacklistEntry;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.message.data.ExtraRequest;

import java.math.BigInteger;

/**
 * Sends a request with an extra value and echoes that value back to the listener as the type
 * argument. The other send puts a user on my blacklist (BlacklistEntry, 28537; the reply is an
 * AckResponse, 28538) and echoes his uid the same way.
 */
public class ExtraValueModel extends ProtocolRequest implements ResponseHandler {
    public interface ExtraListener{
        void onExtra(int responseCode, int type);
    }
    
    private ExtraListener listener;
    
    /**
     * Holds kind from sendWithExtra or blackUid from sendBlacklistEntry. It is passed as the
     * second listener argument on both success and error.
     */
    private int extra;
    

    @Override
    public void onCode(int errorCode) {
        if (listener != null) {
            listener.onExtra(errorCode, extra);
        }

    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        Command body = response.body.payload;
        if (listener != null) {
            
            // Which reply is present depends on which command was sent. extraReply is used when it
            // is non-null; otherwise the return code is read from blacklistAddRes.
            int retcode = (body.extraReply != null ? body.extraReply : body.blacklistAddRes).retcode.intValue();
            if (isSessionValid(retcode)) {
                listener.onExtra(retcode, extra);
            }
            
        }

    }
    
    public void sendWithExtra(byte[] key,int sequence, int type, int kind, ExtraListener listener) {
        Envelope envelope = createRequest(key, sequence);
        ExtraRequest request = new ExtraRequest();
        // type fills request.uid and kind fills request.extra. kind is also kept in the field, so
        // sendWithExtra(k, s, 12, 4, l) later reports onExtra(retcode, 4).
        request.uid = BigInteger.valueOf(type);
        request.extra = BigInteger.valueOf(kind);
        extra = kind;
        Command command = new Command();
        command.flag = -2147455295;
        command.extraRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        
        byte[] data = serialize(envelope);
        NetTask task = new NetTask(data, this, false);
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

    public void sendBlacklistEntry(byte[] key, int sequence, int selfUid, int blackUid, ExtraListener listener) {
        Envelope envelope = createRequest(key, sequence);
        BlacklistEntry entry = new BlacklistEntry();
        entry.selfUid = BigInteger.valueOf(selfUid);
        entry.blackUid = BigInteger.valueOf(blackUid);
        extra = blackUid;
        Command command = new Command();
        command.flag = -2147455111;
        command.blacklistAddReq = entry;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;

        // The listener is set before enqueue, as in sendWithExtra, so the callbacks use this
        // call's listener. A reply to this request reports onExtra(retcode, blackUid).
        this.listener = listener;
        NetManager.getInstance().enqueue(new NetTask(serialize(envelope), this, false));
    }

}
