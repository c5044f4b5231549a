package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.SkillParticipation;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class StatusUpdater extends ProtocolRequest implements ResponseHandler {

    private Callback listener;

    @Override
    public void onCode(int i) {
        if (null != listener) {
            listener.onResult(i);
        }
    }

    @Override
    public void onData(byte[] arr) {
        Envelope nv = (Envelope) deserialize(arr);
        Command cmd = nv.body.payload;

        if (null != listener) {
            int retCode = cmd.skillParticipationReply.retCode.intValue();
            if (isSessionValid(retCode)) {
                listener.onResult(retCode);
            }
        }
    }

    public void updateStatus(byte[] sessionId, int seqId, int selfUid, int skillId, int skillUid,
            int reportUid, Callback callback) {
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        SkillParticipation part = new SkillParticipation();
        part.skillId = BigInteger.valueOf(skillId);
        part.skillUid = BigInteger.valueOf(skillUid);
        part.selfUid = BigInteger.valueOf(selfUid);
        part.reportUid = BigInteger.valueOf(reportUid);

        Command cmd = new Command();
        cmd.flag = -2147455289;
        cmd.skillParticipation = part;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;
        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errorTyoe);
    }
}
