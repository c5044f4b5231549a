/*
 * Fetches a topic with a page of its comments and reports them to a FieldsCallback. requestFields
 * copies its arguments into a GetTopicReq and wraps it in a command and envelope. It then stores
 * the callback and queues the serialized bytes on NetManager with this object as handler. onData
 * decodes the envelope, reads the TopicInfoResponse and passes its code, topic info, comment list
 * and comment total to the callback, while onCode passes only the code.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.net.protocol.GetTopicReq;
import com.valtetor.peipei.net.protocol.RecordList;
import com.valtetor.peipei.net.protocol.TopicInfoResponse;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class FieldsRequest extends ProtocolRequest implements ResponseHandler {

    private FieldsCallback listener;

    public static interface FieldsCallback {
        void onFieldsResult(int code, FollowerItem followerItem, RecordList recordList, int total);
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // Without a response there is no topic or list, and total is reported as -1.
            listener.onFieldsResult(code, null, null, -1);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command command = envelope.body.payload;

        // A reply decoded while no callback is set is dropped.
        if (listener != null) {
            TopicInfoResponse response = command.alternative22;
            int retCode = response.retcode.intValue();
            FollowerItem followerItem = response.topicinfo;
            RecordList recordList = response.commentlist;
            // Every decoded retCode is passed through as is. Unlike several sibling requests,
            // there is no isSessionValid filter here.
            int total = response.commenttotal.intValue();

            listener.onFieldsResult(retCode, followerItem, recordList, total);
        }
    }

    public void requestFields(byte[] sessionId, int version, int uid, int topicUid, int index,
            int isGetTopicId, int count, int topicId, FieldsCallback listener) {

        Envelope envelope = createRequest(sessionId, version);

        GetTopicReq getTopicReq = new GetTopicReq();

        // Argument names differ from the request fields: isGetTopicId fills isGetTopic, count
        // fills num and index fills start.
        getTopicReq.isGetTopic = BigInteger.valueOf(isGetTopicId);
        getTopicReq.num = BigInteger.valueOf(count);
        getTopicReq.start = BigInteger.valueOf(index);
        getTopicReq.topicId = BigInteger.valueOf(topicId);
        getTopicReq.topicUid = BigInteger.valueOf(topicUid);
        getTopicReq.uid = BigInteger.valueOf(uid);

        Command command = new Command();
        command.flag = 0x80006D75;
        command.alternative21 = getTopicReq;

        EnvelopeBody body = new EnvelopeBody();
        body.tag = 0x80006D60;
        body.payload = command;
        envelope.body = body;

        byte[] request = serialize(envelope);

        NetTask task = new NetTask(request, this, false);

        // Set before enqueue, so the callback is in place before any reply is handled. A later
        // call on the same instance replaces it.
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

}
