package com.valtetor.peipei.model.request;

import com.valtetor.peipei.base.config.GlobalConfig;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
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
public class ProfileModel extends ProtocolRequest implements ResponseHandler {

    private ProfileCallback listener;

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // Failure passes a null profile.
            listener.onResult(result, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if (null != listener) {
            ProfileResponse m = c.profileResponse;
            int code = m.result.intValue();
            // Responses whose code fails checkResult are dropped silently, and the caller gets no
            // callback.
            if(isSessionValid(code)) {
                listener.onResult(code, m.profile);
            }
        }
    }

    public void requestProfile(byte[] requestId, int ipAddress, int generatedId,
            ProfileCallback callback) {
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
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
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // Each call replaces the callback, so one instance handles one outstanding request at a
        // time.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface ProfileCallback {
        void onResult(int result, ProfileInfo item);
    }
}
