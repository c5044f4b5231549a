/*
 * send packs uid, nick, sex and birthday into a UserProfile2 and queues it. The reply carries just
 * a code, which goes to the IntResultCallback stored by send. onCode forwards the connection code
 * as it is, while onData forwards the reply's code only when isSessionValid accepts it.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.model.callback2.IntResultCallback;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserProfile2;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

/** My profile's uid, nick, sex and birthday: UserProfile2 (28535), answered by BaseResponse (28536). */
public class UserProfileRequest extends ProtocolRequest implements ResponseHandler {

    private IntResultCallback listener;

    @Override
    public void onCode(int i) {
        if (null != listener) {
            listener.onIntResult(i);
        }
    }

    @Override
    public void onData(byte[] arr) {
        Envelope nv = (Envelope) deserialize(arr);
        Command cmd = nv.body.payload;

        if (null != listener) {
            int retCode = cmd.userProfileRes.retCode.intValue();
            if (isSessionValid(retCode)) {
                listener.onIntResult(retCode);
            }
        }
    }

    public void send(byte[] sessionId, int seqId, int uid, byte[] nick, int sex, int birthday, IntResultCallback callback) {
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        UserProfile2 info = new UserProfile2();
        info.uid = BigInteger.valueOf(uid);
        // nick is taken as bytes, so the caller chooses its encoding.
        info.nick = nick;
        info.sex = BigInteger.valueOf(sex);
        info.birthday = BigInteger.valueOf(birthday);
        // email, phone, revStr and revInt go as empty arrays and zero rather than null.
        info.email = new byte[0];
        info.phone = new byte[0];
        info.revStr = new byte[0];
        info.revInt = BigInteger.ZERO;

        Command cmd = new Command();
        cmd.flag = -2147455113;
        cmd.userProfileReq = info;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        // The callback is set before enqueue; a second send on this instance replaces it.
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }
}
