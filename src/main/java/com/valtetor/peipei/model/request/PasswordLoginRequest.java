package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.PhoneVerification;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.util.AlbumRequests;
import com.valtetor.peipei.util.ApkInstaller;

import java.math.BigInteger;

public class PasswordLoginRequest extends ProtocolRequest implements ResponseHandler {

    private Callback listener;
    private static String key = "YOUR_KEY";
    private String accountName;

    @Override
    public void onCode(int i) {
        if (null != listener) {
            listener.onResult(i, accountName);
        }
    }

    @Override
    public void onData(byte[] arr) {
        Envelope nv = (Envelope) deserialize(arr);
        Command cmd = nv.body.payload;

        if (null != listener) {
            int retCode = cmd.phoneVerificationReply.retCode.intValue();
            if (isSessionValid(retCode)) {
                listener.onResult(retCode, accountName);
            }
        }
    }

    public void login(byte[] sessionId, int seqId, int uid, String type, String value,
                      String password, Callback listener) {
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        PhoneVerification pv = new PhoneVerification();
        pv.account = type.getBytes();
        pv.value = value.getBytes();
        pv.uid = BigInteger.valueOf(uid);
        accountName = type;
        byte[] newkey = ApkInstaller.hmac(ApkInstaller.digest(password.getBytes()), "YOUR_SALT".getBytes());
        byte[] pwsdBytes1 = AlbumRequests.encryptDes(newkey, key.getBytes());
        byte[] pwsdBytes2 = ApkInstaller.digest(ApkInstaller.hmac(type.getBytes(), newkey));
        pv.password = pwsdBytes1;
        pv.passwordDigest = pwsdBytes2;

        Command cmd = new Command();
        cmd.flag = -2147455233;
        cmd.phoneVerification = pv;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errortype, String type);
    }
}
