/*
 * Sends a setting command and reports paging data and a user list from the reply. sendSetting
 * copies session id, type, status, receiver id, page index, page size and stype into a SettingReq.
 * It wraps that in a Command and EnvelopeBody on createRequest's Envelope and queues a NetTask
 * handled by this object. onData stores the reply's page index and size in fields before
 * notifying, and onCode reports whatever those fields last held. The total-page argument is -1 on
 * both paths.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.SettingReq;
import com.valtetor.peipei.net.protocol.message.SettingRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class SettingRequest extends ProtocolRequest implements ResponseHandler {

    /**
     * The pageSize and pageIndex fields are written only by onData. They stay 0 until the first
     * reply, so an error before any reply reports 0 and 0.
     */
    private int pageSize;
    private int pageIndex;

    SettingListener listener;

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // Sends the paging state of the last successful reply, not the values passed to the
            // latest sendSetting.
            listener.onResult(code, -1, pageSize, pageIndex, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            SettingRes res = cmd.settingRes;
            // The code is forwarded without an isSessionValid check.
            int code = res.retCode.intValue();
            int curIndex = res.pageIndex.intValue();
            int size = res.pageSize.intValue();
            // The reply's paging values are saved so a later failure can still report them.
            pageIndex = curIndex;
            pageSize = size;
            UserInfoList userList = res.userList;
            listener.onResult(code, -1, size, curIndex, userList);
        }
    }

    public void sendSetting(final byte[] data, int seqId, int sessionId, int type, int status,
            int receiverId, int pageIndex, int pageSize, int stype, SettingListener listener) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();

        SettingReq evt = new SettingReq();
        evt.receiverId = BigInteger.valueOf(receiverId);
        evt.type = BigInteger.valueOf(type);
        evt.status = BigInteger.valueOf(status);
        evt.sessionId = BigInteger.valueOf(sessionId);
        evt.pageIndex = BigInteger.valueOf(pageIndex);
        evt.pageSize = BigInteger.valueOf(pageSize);
        evt.stype = BigInteger.valueOf(stype); 

        Command cmd = new Command();
        cmd.flag = -2147455351;
        cmd.settingReq = evt;

        body.tag = -2147455648;
        body.payload = cmd;

        envelope.body = body;

        byte[] dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

    public interface SettingListener {
        /**
         * totalPage is -1 from both callbacks; the other values come from the reply or from stored
         * state.
         */
        void onResult(int code, int totalPage, int pageSize, int pageIndex, UserInfoList userList);
    }
}
