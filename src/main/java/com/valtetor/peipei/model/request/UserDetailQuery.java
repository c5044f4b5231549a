package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.net.protocol.SkillDealRef;
import com.valtetor.peipei.net.protocol.SkillDealReply;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class UserDetailQuery extends ProtocolRequest implements ResponseHandler {

    private Callback listener;

    @Override
    public void onCode(int i) {
        if (null != listener) {
            listener.onResult(i, null);
        }
    }

    @Override
    public void onData(byte[] arr) {
        Envelope nv = (Envelope) deserialize(arr);
        Command cmd = nv.body.payload;

        if (null != listener) {
            SkillDealReply reply = cmd.skillDealReply;
            int retCode = reply.retCode.intValue();

            if (isSessionValid(retCode)) {
                listener.onResult(retCode, reply.skillDeal);
            }
        }
    }

    public void requestDetail(byte[] sessionId, int seqId, int selfUid, int skillDealId, Callback callback) {
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        SkillDealRef ref = new SkillDealRef();
        ref.uid = BigInteger.valueOf(selfUid);
        ref.skillDealId = BigInteger.valueOf(skillDealId);

        Command cmd = new Command();
        cmd.flag = -2147455267;
        cmd.skillDealRef = ref;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errortype, SkillDealInfo skillDealInfo);
    }
}
