/*
 * Sends a text content request inside a sequenced envelope and reports the server's return code to
 * a listener the caller supplies. sendContent stores the listener on the instance before queuing
 * the task, and both handler callbacks read that field. One instance therefore serves one
 * outstanding request at a time: a second send replaces the listener that earlier replies will
 * reach.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.message.data.ContentRequest;

public class ContentModel extends ProtocolRequest implements ResponseHandler{
    ContentListener listener;
    
    public interface ContentListener{
        void onContent(int responseCode);
    }
    
    public void sendContent(byte[] key,int sequence, String content, ContentListener listener) {
        Envelope envelope = createRequest(key, sequence);
        ContentRequest request = new ContentRequest();
        // getBytes uses the platform default charset. A null content throws before anything is
        // queued or any listener is stored.
        request.content = content.getBytes();
        Command command = new Command();
        command.flag = -2147455483;
        command.contentRequest = request;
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
            listener.onContent(errorCode);
        }

    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        Command body = response.body.payload;
        if (listener != null) {
            int retcode = body.contentReply.retcode.intValue();
            // Only session-valid return codes reach the listener; otherwise the reply is dropped
            // without any callback.
            if (isSessionValid(retcode)) {
                listener.onContent(retcode);
            }
            
        }

    }

}
