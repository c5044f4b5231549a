package com.valtetor.peipei.model.request;

import com.valtetor.peipei.base.config.GlobalConfig;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.asn.message.PairInfoRequest;
import com.valtetor.peipei.protocol.asn.message.PairInfoResponse;

import java.math.BigInteger;

/**
 * Requests the nickname and avatar for a uid through the envelope protocol.
 */
public class PairInfoModel extends ProtocolRequest implements ResponseHandler {

    private PairInfoCallback listener;

    @Override
    public void onCode(int result) {
        if (null != listener) {
            // Failure reports the result code with empty strings rather than nulls.
            listener.onResult(result, "", "");
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope e = (Envelope) ProtocolRequest.deserialize(data);
        Command c = e.body.payload;
        if (null != listener) {
            PairInfoResponse ret = c.pairInfoResponse;
            // Only codes accepted by checkResult reach the callback, so a rejected code produces
            // no callback at all.
            int code = ret.result.intValue();
            if(isSessionValid(code)) {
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
        Envelope req = ProtocolRequest.createRequest(requestId, ipAddress);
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
        byte[] data = serialize(req);
        NetTask task = new NetTask(data, this, false);
        // The listener is set before queuing so a fast response still finds it. A second call on
        // the same instance replaces the earlier callback.
        listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public static interface PairInfoCallback {
        void onResult(int result, String nickName, String avatar);
    }

}
