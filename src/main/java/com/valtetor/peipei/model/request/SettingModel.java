/*
 * Sends a setting change of a given type and value for the current user and returns the result, a
 * total and a BlackListResponse through a SettingCallback. requestSetting builds a SettingRequest
 * inside a Command and an EnvelopeBody and queues it as a NetTask with this object as handler.
 * onData decodes the reply and forwards it when the code passes isSessionValid.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.BlackListResponse;
import com.valtetor.peipei.protocol.asn.message.SettingRequest;
import com.valtetor.peipei.protocol.asn.message.SettingResponse;

import java.math.BigInteger;

public class SettingModel extends ProtocolRequest implements ResponseHandler {

    private SettingCallback listener;

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // Failure reports a total of 0 and a null item.
            listener.onResult(result, 0, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if (null != listener) {
            SettingResponse m = c.settingResponse;
            int code = m.result.intValue();
            if(isSessionValid(code)) {
                // The info field of the reply is forwarded as a BlackListResponse along with the
                // total.
                listener.onResult(code, m.total.intValue(), m.info);
            }
        }
    }

    public void requestSetting(byte[] requestId, int ipAddress, int generatedId, int type,
            int setting, SettingCallback callback) {
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
        SettingRequest m = new SettingRequest();
        m.uid = BigInteger.valueOf(generatedId);
        // generatedId fills both uid and targetUid, so the setting applies to the sender.
        m.targetUid = BigInteger.valueOf(generatedId);
        m.type = BigInteger.valueOf(type);
        m.setting = BigInteger.valueOf(setting);

        Command c = new Command();
        c.flag = 0x80006EB9;
        c.settingRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // Set before the task is queued; a second request on this instance replaces it.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface SettingCallback {
        void onResult(int result, int total, BlackListResponse item);
    }
}
