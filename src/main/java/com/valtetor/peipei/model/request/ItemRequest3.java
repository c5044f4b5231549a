/*
 * Asks for the counters of one topic and reports them to an ItemCallback. requestItem fills a
 * TopicCommentNumReq with the topic owner, the topic id and a flag. It then stores the callback
 * and queues the serialized envelope on NetManager with this object as handler. onData reads the
 * TopicCounterResponse and forwards its code and counter entry, while onCode forwards a code with
 * a null entry.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.RelationEntry;
import com.valtetor.peipei.net.protocol.TopicCommentNumReq;
import com.valtetor.peipei.net.protocol.TopicCounterResponse;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class ItemRequest3 extends ProtocolRequest implements ResponseHandler {

    private ItemCallback listener;

    public static interface ItemCallback {
        void onItemResult(int code, RelationEntry relationEntry);
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            listener.onItemResult(code, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command command = envelope.body.payload;
        // Replies that arrive with no callback set are dropped.
        if (listener != null) {
            TopicCounterResponse response = command.alternative54;
            RelationEntry relationEntry = response.topiccounter;
            int retCode = response.retcode.intValue();
            // The code goes to the callback without an isSessionValid check, so session codes
            // reach the caller like any other code.
            listener.onItemResult(retCode, relationEntry);
        }
    }

    public void requestItem(byte[] sessionId, int version, int topicUid, int topicId, int flag,
            ItemCallback listener) {
        Envelope envelope = createRequest(sessionId, version);

        TopicCommentNumReq topicCommentNumReq = new TopicCommentNumReq();
        topicCommentNumReq.topicId = BigInteger.valueOf(topicId);
        topicCommentNumReq.topicUid = BigInteger.valueOf(topicUid);
        // flag
        topicCommentNumReq.isGetCommentNum = BigInteger.valueOf(flag);

        Command command = new Command();
        command.flag = 0x80006D97;
        command.alternative53 = topicCommentNumReq;

        EnvelopeBody body = new EnvelopeBody();
        body.tag = 0x80006D60;
        body.payload = command;
        envelope.body = body;

        byte[] request = serialize(envelope);
        NetTask task = new NetTask(request, this, false);

        // Set before enqueue. Calling requestItem again on the same instance replaces the
        // callback.
        this.listener = listener;
        NetManager.getInstance().enqueue(task);

    }

}
