package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.PasswordChange;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.util.AlbumRequests;
import com.valtetor.peipei.util.ApkInstaller;
import com.valtetor.peipei.data.ByteUtils;

import java.math.BigInteger;

public class PhoneBindRequest extends ProtocolRequest implements ResponseHandler {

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
            int retCode = cmd.passwordChangeReply.retCode.intValue();
            if (isSessionValid(retCode)) {
                listener.onResult(retCode);
            }
        }
    }

    public void bindPhone(byte[] sessionId, int seqId, int uid, String oldPassword, String newPassword,
                          Callback listener) {
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);
        PasswordChange pc = new PasswordChange();
        pc.uid = BigInteger.valueOf(uid);

        byte[] digest = ApkInstaller.digest(ByteUtils.intToBytes(uid));
        byte[] DESKey = ByteUtils.concatBytes(digest, "YOUR_SALT".getBytes());
        byte[] oldpassWordBytes = oldPassword.getBytes();
        byte[] encodedByte = ApkInstaller.encodeBytes(oldpassWordBytes);
        byte[] s1 = AlbumRequests.encryptDes(DESKey, encodedByte);

        byte[] hmacValue = ApkInstaller.hmac(ApkInstaller.digest(newPassword.getBytes()),
                "YOUR_SALT".getBytes());
        byte[] s2 = AlbumRequests.encryptDes(hmacValue, encodedByte);


        pc.newPassword = s2;
        pc.oldPassword = s1;
        pc.uid = BigInteger.valueOf(uid);

        Command cmd = new Command();
        cmd.flag = -2147455537;
        cmd.passwordChange = pc;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errortype);
    }
}
