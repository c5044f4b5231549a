/*
 * Sends a pair of self and peer uids and reports the resulting follow id to a PairCallback.
 * requestPair builds a PeerUidPair command, stores the callback and queues the serialized envelope
 * on NetManager with this object as handler. onData reads the FollowResponse and forwards its code
 * and follow id when isSessionValid accepts the code. onCode forwards a code with follow id -1.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FollowResponse;
import com.valtetor.peipei.net.protocol.PeerUidPair;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class PairRequest2 extends ProtocolRequest implements
		ResponseHandler {

    /**
     * Package-private, unlike the private callback fields of most sibling requests, and replaced
     * on each requestPair.
     */
    PairCallback listener;

    public static interface PairCallback {
        void onPairResult(int code, int followId);
    }
    
	@Override
	public void onCode(int code) {
        if (listener != null) {
            listener.onPairResult(code, -1);
        }
	}

	@Override
	public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command command = envelope.body.payload;
        
        if (listener != null) {
            FollowResponse followResponse = command.alternative96;
            int retCode = followResponse.retcode.intValue();
            // A rejected code ends handling with no callback.
            if (!isSessionValid(retCode)) {
                return;
            }
            // intValue narrows followid to int, keeping only the low 32 bits of a larger
            // BigInteger.
            listener.onPairResult(retCode, followResponse.followid.intValue());
        }
	}

	public void requestPair(byte[] sessionId, int version, int selfUid,
                            int peerUid, PairCallback listener) {
		
        Envelope envelope = createRequest(sessionId, version);
        
        PeerUidPair peerUidPair = new PeerUidPair();
        peerUidPair.peerUid = BigInteger.valueOf(peerUid);
        peerUidPair.selfUid = BigInteger.valueOf(selfUid);
        
        Command command = new Command();
        command.flag = 0x80006DC1;
        command.alternative95 = peerUidPair;
        
        EnvelopeBody body = new EnvelopeBody();
        body.tag = 0x80006D60;
        body.payload = command;
        envelope.body = body;
        
        byte[] request = serialize(envelope);

        NetTask task = new NetTask(request, this, false);

        // Assigned before the task is queued, so the callback is set before a reply is handled.
        this.listener = listener;
		NetManager.getInstance().enqueue(task);

	}

}
