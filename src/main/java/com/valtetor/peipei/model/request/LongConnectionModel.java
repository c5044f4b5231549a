/*
 * Keeps a subscription open on a long-lived connection and turns each pushed frame into a listener
 * event. subscribe records its key, sequence and room id, sends the subscribe command on a task
 * marked for reuse, and installs the listener. onData then dispatches on the command flag of each
 * incoming envelope, and onCode resubscribes with the recorded parameters. getInstance lazily
 * creates a shared object under a class lock, and clearInstance drops it so the next getInstance
 * builds a fresh one.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.util.AppLog;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.data.ResponsePacket;
import com.valtetor.peipei.protocol.message.data.LongConnRequest;
import com.valtetor.peipei.net.protocol.data.SyncPacket;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.data.ChatAckResponse;

import java.math.BigInteger;

public class LongConnectionModel extends ProtocolRequest implements ResponseHandler {
    public interface ConnectionListener {
        void onEvent(int errorCode, Object data, int seq);
    }
    
    private ConnectionListener listener;
    private static LongConnectionModel instance;
    /**
     * lastData, lastOffset and lastId hold the key, sequence and room id of the latest subscribe
     * call, in that order. They are read only for the resubscribe in onCode.
     */
    private byte[] lastData;
    private int lastId;
    private int lastOffset;

    public static LongConnectionModel getInstance() {
        synchronized (LongConnectionModel.class) {
            if (instance == null) {
                instance = new LongConnectionModel();
            }
        }
        return instance;
    }

    @Override
    public void onCode(int errorCode) {
        // on error -40 subscribe again with the last parameters
        if (errorCode == -40) {
            subscribe(lastData, lastOffset, lastId, listener);
        }
        // The listener still receives the error after a resubscribe has been queued, with null
        // data and sequence 0.
        if (listener != null) {
            listener.onEvent(errorCode, null, 0);
        }
    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        Command body = response.body.payload;
        // The field is read once so that the null check and the calls below use the same listener,
        // even if subscribe replaces it in the meantime.
        ConnectionListener lis = listener;
        if (lis != null) {
            if (body.flag == -2147455414) {
                ChatAckResponse reply = body.pushReply;
                // Only this branch takes its error code from the payload. The three other branches
                // report 0 plus the envelope sequence, and frames with any other flag are ignored.
                lis.onEvent(reply.retCode.intValue(), reply, 0);
                
            } else if (body.flag == -2147455607) {
                SyncPacket pushData = body.pushData;
                lis.onEvent(0, pushData, response.sequence.intValue());
                
            } else if (body.flag == -2147455543) {
                AppLog.d("long_conn", "-------------收到心跳包----------");
                ResponsePacket pushData = body.heartbeat;
                lis.onEvent(0, pushData, response.sequence.intValue());
            } else if (body.flag == -2147455371) {
                ChatResponse pushEvent = body.pushEvent;
                lis.onEvent(0, pushEvent, response.sequence.intValue());
            }
        }
    }
    
    public void subscribe(byte[] key, int sequence, int roomId, ConnectionListener listener) {
        if (instance == null) {
            instance = new LongConnectionModel();
        }
        this.lastData = key;
        this.lastOffset = sequence;
        this.lastId = roomId;
        Envelope envelope = createRequest(key, sequence);
        LongConnRequest request = new LongConnRequest();
        request.id = BigInteger.valueOf(roomId);
        Command command = new Command();
        command.flag = -2147455415;
        command.longConnRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;
        byte[] data = serialize(envelope);
        // The task's handler is this object, so responses go to the model holding the listener.
        NetTask task = new NetTask(data, this, true);
        task.setReuse(true);
        this.listener = listener;
        NetManager.getInstance().enqueue(task);
        
    }
    
    public void clearInstance() {
        instance = null;
    }

}
