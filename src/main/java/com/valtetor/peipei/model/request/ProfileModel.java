package com.valtetor.peipei.model.request;

import com.valtetor.peipei.base.config.GlobalConfig;
import com.valtetor.peipei.model.listener.NetResponseListener;
import com.valtetor.peipei.net.client.NetManager;
import com.valtetor.peipei.net.client.NetTask;
import com.valtetor.peipei.protocol.asn.BaseRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.asn.message.ProfileInfo;
import com.valtetor.peipei.protocol.asn.message.ProfileRequest;
import com.valtetor.peipei.protocol.asn.message.ProfileResponse;

import java.math.BigInteger;

/**
 * Loads profile info for the generated id.
 */
public class ProfileModel extends BaseRequest implements NetResponseListener {

    private ProfileCallback listener;

    @Override
    public void onRequestResult(int result) {
        if (null != listener) {
            // Failure passes a null profile.
            listener.onResult(result, null);
        }
    }

    @Override
    public void onResponse(byte[] data) {
        Envelope e = (Envelope) BaseRequest.parseEnvelope(data);
        Command c = e.body.payload;
        if (null != listener) {
            ProfileResponse m = c.profileResponse;
            int code = m.result.intValue();
            // Responses whose code fails checkResult are dropped silently, and the caller gets no
            // callback.
            if(checkResult(code)) {
                listener.onResult(code, m.profile);
            }
        }
    }

    public void requestProfile(byte[] requestId, int ipAddress, int generatedId,
            ProfileCallback callback) {
        Envelope req = BaseRequest.createEnvelope(requestId, ipAddress);
        ProfileRequest m = new ProfileRequest();
        // The shared client info is attached by reference. Later changes to GlobalConfig affect
        // requests built afterwards.
        m.clientInfo = GlobalConfig.clientInfo;
        m.uid = BigInteger.valueOf(generatedId);
        // The ip address goes both into the envelope and into the request body.
        m.ipAddress = BigInteger.valueOf(ipAddress);

        Command c = new Command();
        c.flag = 0x80006E8F;
        c.profileRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = encode(req);
        NetTask task = new NetTask(data, this, false);
        // Each call replaces the callback, so one instance handles one outstanding request at a
        // time.
        listener = callback;
        NetManager.getInstance().addTask(task);
    }

    public static interface ProfileCallback {
        void onResult(int result, ProfileInfo item);
    }
}
