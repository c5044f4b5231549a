package com.valtetor.peipei.model.request;

import com.valtetor.peipei.base.config.GlobalConfig;
import com.valtetor.peipei.model.listener.NetResponseListener;
import com.valtetor.peipei.net.client.NetManager;
import com.valtetor.peipei.net.client.NetTask;
import com.valtetor.peipei.protocol.asn.BaseRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.asn.message.PairInfoRequest;
import com.valtetor.peipei.protocol.asn.message.PairInfoResponse;

import java.math.BigInteger;

/**
 * Requests the nickname and avatar for a uid through the envelope protocol.
 */
public class PairInfoModel extends BaseRequest implements NetResponseListener {

    private PairInfoCallback listener;

    @Override
    public void onRequestResult(int result) {
        if (null != listener) {
            // Failure reports the result code with empty strings rather than nulls.
            listener.onResult(result, "", "");
        }
    }

    @Override
    public void onResponse(byte[] data) {
        Envelope e = (Envelope) BaseRequest.parseEnvelope(data);
        Command c = e.body.payload;
        if (null != listener) {
            PairInfoResponse ret = c.pairInfoResponse;
            // Only codes accepted by checkResult reach the callback, so a rejected code produces
            // no callback at all.
            int code = ret.result.intValue();
            if(checkResult(code)) {
                // Both byte fields are decoded with the platform default charset.
                listener.onResult(code, new String(ret.nickName),
                        new String(ret.avatar));
            }
        }
    }

    /**
     * The generated id is sent as the uid. The ip address goes only into the envelope.
     */
    public void requestPairInfo(byte[] requestId, int ipAddress, int generatedId,
            PairInfoCallback callback) {
        Envelope req = BaseRequest.createEnvelope(requestId, ipAddress);
        PairInfoRequest m = new PairInfoRequest();
        m.uid = BigInteger.valueOf(generatedId);
        m.clientInfo = GlobalConfig.clientInfo;

        Command c = new Command();
        c.flag = 0x80006EE1;
        c.pairInfoRequest = m;

        EnvelopeBody eb = new EnvelopeBody();
        eb.tag = 0x80006D60;
        eb.payload = c;

        req.body = eb;
        byte[] data = encode(req);
        NetTask task = new NetTask(data, this, false);
        // The listener is set before queuing so a fast response still finds it. A second call on
        // the same instance replaces the earlier callback.
        listener = callback;
        NetManager.getInstance().addTask(task);
    }

    public static interface PairInfoCallback {
        void onResult(int result, String nickName, String avatar);
    }

}
