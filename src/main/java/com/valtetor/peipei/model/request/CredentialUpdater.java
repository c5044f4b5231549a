package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.ApplyTimeReply;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GroupInvite;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class CredentialUpdater extends ProtocolRequest implements ResponseHandler {

    private Callback listener;

    @Override
    public void onCode(int i) {
        if (null != listener) {
            listener.onResult(i, 0);
        }
    }

    @Override
    public void onData(byte[] arr) {
        Envelope nv = (Envelope) deserialize(arr);
        Command cmd = nv.body.payload;

        if (null != listener) {
            ApplyTimeReply reply = cmd.groupInviteReply;
            int applyTime = reply.applyTime.intValue();
            int retCode = reply.retCode.intValue();
            if (isSessionValid(retCode)) {
                listener.onResult(retCode, applyTime);
            }
        }
    }

    public void updateCredentials(byte[] sessionId, int seqId, int uid, int groupId, byte[] cer,
                                  byte[] real, Callback callback) {
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        GroupInvite info = new GroupInvite();
        info.uid = BigInteger.valueOf(uid);
        info.groupId = BigInteger.valueOf(groupId);
        info.certificate = cer;
        info.realData = real;

        Command cmd = new Command();
        cmd.flag = -2147455325;
        cmd.groupInvite = info;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errortype, int applyTime);
    }
}
