package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.StatusResult2;

import java.math.BigInteger;

/**
 * Acknowledges a chat push on the long connection: the token travels in the retcode of a
 * StatusResult2 and the push's sequence number in the envelope, as UserInfoRequest does.
 */
public class ChatRequest extends ProtocolRequest {

    public void send(byte[] key, int version, int token, int sequence, ResponseHandler handler) {
        // The sequence is the push's own, not a new one, so the ack carries it back.
        Envelope envelope = createRequestWithCode(key, version, sequence);
        StatusResult2 status = new StatusResult2();
        // The token travels in retcode; retmsg is left empty.
        status.retcode = BigInteger.valueOf(token);
        status.retmsg = "".getBytes();
        Command command = new Command();
        command.flag = -2147455161;
        command.chatAck = status;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;

        byte[] data = serialize(envelope);
        // true here, where the album and group-act requests pass false. Replies go to the caller's
        // handler, and this class does not parse them.
        NetTask task = new NetTask(data, handler, true);
        NetManager.getInstance().enqueue(task);
    }

}
