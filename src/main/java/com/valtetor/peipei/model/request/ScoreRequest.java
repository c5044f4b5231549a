/*
 * Fetches one page of a user's topic list in a chosen order and reports it to a ScoreCallback,
 * tagged with a request id the caller supplies. requestScore fills a UserTypeListReq, records the
 * request id and callback in fields and queues the serialized envelope on NetManager with this
 * object as handler. onData reads the TopicListRes and forwards the code, end flag, total, request
 * id and list. onCode forwards a code with -1 for end flag and total and a null list. Both
 * callbacks read the same fields that requestScore set.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.TopicList;
import com.valtetor.peipei.net.protocol.UserTypeListReq;
import com.valtetor.peipei.net.protocol.TopicListRes;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class ScoreRequest extends ProtocolRequest implements ResponseHandler {

    private ScoreCallback listener;

    /**
     * Echoed back in every callback so the caller can match a result to its request. One instance
     * holds one id, so a second requestScore overwrites it.
     */
    private int requestId;

    public static interface ScoreCallback {
        void onScoreResult(int code, int isEnd, int total, int requestId, TopicList topicList);
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            listener.onScoreResult(code, -1, -1, requestId, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command command = envelope.body.payload;

        if (listener != null) {
            TopicListRes topicListRes = command.alternative32;
            int retCode = topicListRes.retCode.intValue();
            int isEnd = topicListRes.isEnd.intValue();
            int total = topicListRes.total.intValue();
            TopicList topicList = topicListRes.topicList;
            // The code is forwarded without an isSessionValid check.
            listener.onScoreResult(retCode, isEnd, total, requestId, topicList);

        }
    }

    public void requestScore(byte[] sessionId, int version, int fid, int tuid, int orderBy,
            int index, int count, int requestId, ScoreCallback listener) {

        Envelope envelope = createRequest(sessionId, version);

        UserTypeListReq topicListReq = new UserTypeListReq();

        topicListReq.num = BigInteger.valueOf(count);
        topicListReq.start = BigInteger.valueOf(index);
        // orderBy is sent as type, tuid as uid and fid as selfUid, while index and count become
        // start and num.
        topicListReq.type = BigInteger.valueOf(orderBy);
        topicListReq.uid = BigInteger.valueOf(tuid);
        topicListReq.selfUid = BigInteger.valueOf(fid);

        Command command = new Command();
        command.flag = 0x80006D81;
        command.alternative31 = topicListReq;

        EnvelopeBody body = new EnvelopeBody();

        body.tag = 0x80006D60;
        body.payload = command;
        envelope.body = body;

        this.requestId = requestId;

        byte[] request = serialize(envelope);
        NetTask task = new NetTask(request, this, false);

        // Set before enqueue, after requestId, so both are in place when either callback runs.
        this.listener = listener;

        NetManager.getInstance().enqueue(task);

    }

}
