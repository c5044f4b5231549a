/*
 * Packs the group id and the member's uid (actUid) into a GroupActRecord, wraps it in a Command
 * and an Envelope, and queues the serialized request on NetManager. GroupModel.selectMember calls
 * send and turns either answer into 4696. A transport code reaches the listener from onCode
 * unchanged. A reply reaches it from onData as groupActRes's return code, and only when
 * isSessionValid accepts that code.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GroupActRecord;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

/** The day's selection of a harem's member: GroupActRecord (28533), answered by GroupResult (28534). */
public class GroupActRequest extends ProtocolRequest implements ResponseHandler {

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
            // The return code is read only when someone is listening.
            int retCode = cmd.groupActRes.retCode.intValue();
            if (isSessionValid(retCode)) {
                listener.onResult(retCode);
            }
        }
    }

    public void send(byte[] sessionId, int seqId, int actUid, int groupId, Callback callback) {
        // The envelope carries the session id and sequence id used to match the reply.
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        GroupActRecord info = new GroupActRecord();
        // actUid is the member being selected, not the current user, whose identity travels in the
        // session id.
        info.actUid = BigInteger.valueOf(actUid);
        info.groupId = BigInteger.valueOf(groupId);

        Command cmd = new Command();
        cmd.flag = -2147455115;
        cmd.groupActReq = info;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errortype);
    }
}
