package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.core.NetManager;
import com.valtetor.peipei.network.core.NetTask;
import com.valtetor.peipei.protocol.message.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.handler.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.message.data.ContentRequest;

/**
 * Submits a text content request and reports only the retcode.
 */
public class ContentModel extends ProtocolRequest implements ResponseHandler{
    ContentListener listener;
    
    public interface ContentListener{
        void onContent(int responseCode);
    }
    
    public void sendContent(byte[] key,int sequence, String content, ContentListener listener) {
        Envelope envelope = newEnvelope(key, sequence);
        ContentRequest request = new ContentRequest();
        // The content is encoded with the platform default charset, so the server sees bytes that
        // depend on the device's settings.
        request.content = content.getBytes();
        Command command = new Command();
        command.flag = -2147455483;
        command.contentRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        
        byte[] data = encode(envelope);
        NetTask task = new NetTask(data, this, false);
        // Each send replaces the listener, so only the latest caller receives results.
        this.listener = listener;
        NetManager.getInstance().submit(task);
    }

    @Override
    public void onError(int errorCode) {
        if (listener != null) {
            listener.onContent(errorCode);
        }

    }

    @Override
    public void onResponse(byte[] result) {
        Envelope response = (Envelope) parseEnvelope(result);
        Command body = response.body.payload;
        if (listener != null) {
            int retcode = body.contentReply.retcode.intValue();
            // Invalid retcodes are dropped without notifying the listener.
            if (isValid(retcode)) {
                listener.onContent(retcode);
            }
            
        }

    }

}
