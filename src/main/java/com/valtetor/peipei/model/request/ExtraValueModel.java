package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.message.data.ExtraRequest;

import java.math.BigInteger;

/**
 * Sends a request with an extra value and echoes that value back to the listener as the type
 * argument.
 */
public class ExtraValueModel extends ProtocolRequest implements ResponseHandler {
    public interface ExtraListener{
        void onExtra(int responseCode, int type);
    }
    
    private ExtraListener listener;
    
    /**
     * Holds the kind from the most recent send; a later send overwrites it before an earlier reply
     * arrives.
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
            
            int retcode = body.extraReply.retcode.intValue();
            // Only retcodes accepted by isValid reach the listener.
            if (isSessionValid(retcode)) {
                listener.onExtra(retcode, extra);
            }
            
        }

    }
    
    public void sendWithExtra(byte[] key,int sequence, int type, int kind, ExtraListener listener) {
        Envelope envelope = createRequest(key, sequence);
        ExtraRequest request = new ExtraRequest();
        request.uid = BigInteger.valueOf(type);
        request.extra = BigInteger.valueOf(kind);
        // kind is stored so that both onError and onResponse can report it back.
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

}
