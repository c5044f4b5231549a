package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.TopicAction;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class PreferenceUpdater extends ProtocolRequest implements ResponseHandler {

    private Callback listener;

    @Override
    public void onCode(int i) {
        if (null != listener) {
            listener.onResult2(i);
        }
    }

    @Override
    public void onData(byte[] arr) {
        Envelope nv = (Envelope) deserialize(arr);
        Command cmd = nv.body.payload;

        if (null != listener) {
            int errorType = cmd.topicActionReply.retCode.intValue();
            if (isSessionValid(errorType)) {
                listener.onResult2(errorType);

            }
        }
    }

    public void updatePreference(byte[] sessionId, int seqId, int topicId, int topicUid,
                                 int uid, int act, Callback callback) {
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        TopicAction info = new TopicAction();
        info.action = BigInteger.valueOf(act);
        info.topicId = BigInteger.valueOf(topicId);
        info.topicUid = BigInteger.valueOf(topicUid);
        info.uid = BigInteger.valueOf(uid);

        Command cmd = new Command();
        cmd.flag = -2147455569;
        cmd.topicAction = info;
        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult2(int errorCode);
    }
}
