/*
 * Queues a counts request and reports two integers back: the server's return code and the quitUid
 * value from the reply. Transport failures arrive through onCode and replies through onData. Both
 * go to the listener saved by the most recent sendCounts call. A reply whose return code fails
 * isSessionValid produces no callback at all.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.message.data.CountsRequest;
import com.valtetor.peipei.net.protocol.QuitReply;

import java.math.BigInteger;

public class CountsModel extends ProtocolRequest implements ResponseHandler {
    public interface CountListener {
        void onCounts(int responseStatus, int responseCode);
    }
    
    private CountListener listener;

    @Override
    public void onCode(int errorCode) {
        if (listener != null) {
            // On a transport error the error code goes first and the second argument is always -1,
            // because no reply was parsed to read it from.
            listener.onCounts(errorCode, -1);
        }

    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        Command body = response.body.payload;
        if (listener != null) {
            QuitReply reply = body.quitReply;
            // The second listener argument comes from quitUid. A reply with retcode 0 and quitUid
            // 5 is therefore delivered as onCounts(0, 5) when the session check passes.
            int responseCode = reply.quitUid.intValue();
            int retcode = reply.retcode.intValue();
            if (isSessionValid(retcode)) {
                listener.onCounts(retcode, responseCode);
            }
            
        }

    }
    
    public void sendCounts(byte[] key, int sequence, int type, int quitType, int extra, CountListener listener) {
        Envelope envelope = createRequest(key, sequence);
        CountsRequest request = new CountsRequest();
        // The parameters are not in field order: quitType fills request.uid and type fills
        // request.type. So sendCounts(k, s, 3, 7, 0, l) sends uid 7, type 3 and extra 0.
        request.uid = BigInteger.valueOf(quitType);
        request.type = BigInteger.valueOf(type);
        request.extra = BigInteger.valueOf(extra);
        Command command = new Command();
        command.flag = -2147455319;
        command.countsRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        
        byte[] data = serialize(envelope);
        NetTask task = new NetTask(data, this, false);
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
        
    }

}
