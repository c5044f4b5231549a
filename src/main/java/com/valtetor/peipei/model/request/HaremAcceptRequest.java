/*
 * Sends the owner's acceptance of one user into one group and reports a single result code. accept
 * fills a GroupAdmin with the admin, applicant and group ids, wraps it in a command and queues it.
 * The network side then calls onCode with a connection code or onData with the reply, and both
 * forward just that code to the stored callback.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GroupAdmin;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

/** The owner's accept of an application to his harem: GroupAdmin (28531), answered by GroupIdReply (28532). */
public class HaremAcceptRequest extends ProtocolRequest implements ResponseHandler {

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
            // The code comes from groupAdminReply.retcode and reaches the callback only when
            // isSessionValid accepts it.
            int retCode = cmd.groupAdminReply.retcode.intValue();
            if (isSessionValid(retCode)) {
                listener.onResult(retCode);
            }
        }
    }

    public void accept(byte[] sessionId, int seqId, int adminUid, int uid, int groupId, Callback callback) {
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        GroupAdmin info = new GroupAdmin();
        info.adminuid = BigInteger.valueOf(adminUid);
        info.uid = BigInteger.valueOf(uid);
        info.groupid = BigInteger.valueOf(groupId);
        // introduce and secret go as empty arrays rather than null.
        info.introduce = new byte[0];
        info.secret = new byte[0];

        Command cmd = new Command();
        cmd.flag = -2147455117;
        cmd.groupAdmin = info;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        // The callback is set just before enqueue; another accept on this instance replaces it.
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errortype);
    }
}
