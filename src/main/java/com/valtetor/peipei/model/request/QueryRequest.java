/*
 * Sends a user query and reports the page count and user list the server returns. sendQuery fills
 * a QueryReq with owner id, lType, sType and gender, wraps it in a Command and EnvelopeBody on
 * createRequest's Envelope, serializes it and queues a NetTask handled by this object. onData
 * forwards the return code, totalPage and userList as they arrive. onCode forwards the code with a
 * total of -1 and no list.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.QueryReq;
import com.valtetor.peipei.net.protocol.message.QueryRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class QueryRequest extends ProtocolRequest implements ResponseHandler {

    /**
     * The listener is package-private and is replaced by each sendQuery.
     */
    QueryListener listener;

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // A totalPage of -1 marks a bare status with no reply body.
            listener.onResult(code, -1, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        // The return code goes to the listener without an isSessionValid check, so the listener
        // must handle every server code itself.
        if (listener != null) {
            QueryRes res = cmd.queryRes;
            int code = res.retCode.intValue();
            int totalPage = res.totalPage.intValue();
            UserInfoList userList = res.userList;
            listener.onResult(code, totalPage, userList);
        }
    }

    public void sendQuery(final byte[] data, int seqId, int owerId, int lType, int sType,
            int gender, int pageIndex, int rowPerPage, int stype, QueryListener listener) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();

        // Only owner id, list type, sort type and gender are copied into the request; each int is
        // widened to BigInteger unchanged.
        QueryReq zt = new QueryReq();
        zt.gender = BigInteger.valueOf(gender);
        zt.lType = BigInteger.valueOf(lType);
        zt.sType = BigInteger.valueOf(sType);
        zt.owerId = BigInteger.valueOf(owerId);

        Command cmd = new Command();
        cmd.flag = -2147455535;
        cmd.queryReq = zt;

        body.tag = -2147455648;
        body.payload = cmd;

        envelope.body = body;

        byte[] dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        // The listener is set after the task is built but before it is queued.
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
    }

    public interface QueryListener {
        void onResult(int code, int totalPage, UserInfoList userInfo);
    }
}
