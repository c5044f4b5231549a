/*
 * Sends a chat message whose content and nicknames come from a prepared AlbumInfo2. send copies
 * the album's revStr0 and revStr1 into the from and to nicks, sets both sexes to 0 and marks the
 * request with chat mode 1. The record passed to send is kept in a field. The reply path writes
 * the server's message id into it before handing it back.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.data.ChatSendReply;
import com.valtetor.peipei.net.protocol.data.ChatSendRequest;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

import java.math.BigInteger;

/**
 * Sends a group (chat mode 1) message carried in an album, with the same command as
 * SendPacketRequest, and reports the result code with the record it was sent for.
 */
public class MessageSendTask extends ProtocolRequest implements ResponseHandler {

    public interface Callback {
        void onSendResult(int errorCode, ChatMessageRecord record);
    }

    private Callback callback;
    private ChatMessageRecord record;

    @Override
    public void onCode(int errorCode) {
        if (callback != null) {
            // On a connection code the record goes back unchanged, with no message id set.
            callback.onSendResult(errorCode, record);
        }
    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        ChatSendReply reply = response.body.payload.chatSendReply;
        // The reply's code is passed through whatever its value.
        if (callback != null) {
            // The message id bytes become a String in the platform's default charset. That String
            // is stored on the same record object the caller passed in.
            record.setMessageId(new String(reply.msgId));
            callback.onSendResult(reply.retCode.intValue(), record);
        }
    }

    public void send(byte[] auth, int version, int uid, int destUid, AlbumInfo2 album,
            ChatMessageRecord record, Callback callback) {
        Envelope envelope = createRequest(auth, version);
        ChatSendRequest request = new ChatSendRequest();
        request.fromUid = BigInteger.valueOf(uid);
        request.toUid = BigInteger.valueOf(destUid);
        request.chatMode = BigInteger.valueOf(1);
        request.fromNick = album.revStr0;
        request.toNick = album.revStr1;
        request.fromSex = BigInteger.valueOf(0);
        request.toSex = BigInteger.valueOf(0);
        request.burnId = "".getBytes();
        request.localId = BigInteger.valueOf(record.getLocalId());
        request.item = album;
        Command command = new Command();
        command.flag = -2147455163;
        command.chatSendRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;

        // record and callback are both set before enqueue, because onData reads record as soon as
        // a reply arrives.
        this.record = record;
        this.callback = callback;
        NetTask task = new NetTask(serialize(envelope), this, false);
        NetManager.getInstance().enqueue(task);
    }
}
