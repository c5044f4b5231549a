/*
 * send builds both the outgoing ChatSendRequest and a local ChatMessageReceiptEntity marked
 * SENDING. It keeps the receipt and the caller's MessageEntity in fields, then queues the task.
 * When the network side answers, onCode marks the receipt FAILED, or onData fills in the server's
 * id and time and sets SUCCESS or FAILED by the code. Either way, the same receipt object goes to
 * the handler. Only one send per instance is tracked, since each send replaces the three fields.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.entity.ChatMessageReceiptEntity;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.data.ChatSendReply;
import com.valtetor.peipei.net.protocol.data.ChatSendRequest;
import com.valtetor.peipei.storage.db.entity.MessageEntity;

import java.math.BigInteger;

/**
 * Sends one chat message to another user and reports the server's receipt: the result code,
 * the message id the server gave it and its time. A failed connection reports its error code
 * with the receipt of what was sent.
 */
public class SendPacketRequest extends ProtocolRequest
        implements com.valtetor.peipei.model.callback.ResponseHandler {

    /**
     * msgId is null after a connection failure. sendMode carries the code: either the connection
     * error or the reply's retCode.
     */
    public interface ResponseHandler {
        void onReceipt(byte[] msgId, int sendMode, ChatMessageReceiptEntity receiptEntity,
                MessageEntity entity);
    }

    private ResponseHandler handler;
    private ChatMessageReceiptEntity receipt;
    private MessageEntity entity;

    @Override
    public void onCode(int errorCode) {
        if (handler != null) {
            receipt.setStatus(AppConfig.MessageStatus.FAILED.getValue());
            handler.onReceipt(null, errorCode, receipt, entity);
        }
    }

    @Override
    public void onData(byte[] result) {
        Envelope response = (Envelope) deserialize(result);
        ChatSendReply reply = response.body.payload.chatSendReply;
        if (handler != null) {
            int retCode = reply.retCode.intValue();
            receipt.setMessageId(new String(reply.msgId));
            receipt.setTime(reply.time.longValue());
            // Only retCode 0 is success; any other value, positive or negative, marks the receipt
            // FAILED.
            receipt.setStatus(retCode == 0 ? AppConfig.MessageStatus.SUCCESS.getValue()
                    : AppConfig.MessageStatus.FAILED.getValue());
            // Every reply reaches the handler, whatever its code.
            handler.onReceipt(reply.msgId, retCode, receipt, entity);
        }
    }

    public void send(byte[] auth, int version, int uid, byte[] data, int contentType, int voiceTime,
            int toUid, String burnId, String myNick, String toNick, int mySex, int toSex,
            long localId, MessageEntity entity, ResponseHandler handler) {
        Envelope envelope = createRequest(auth, version);
        ChatSendRequest request = new ChatSendRequest();
        request.fromUid = BigInteger.valueOf(uid);
        request.toUid = BigInteger.valueOf(toUid);
        request.chatMode = BigInteger.valueOf(0);
        // myNick, toNick and burnId are encoded with getBytes, so none of them may be null.
        request.fromNick = myNick.getBytes();
        request.toNick = toNick.getBytes();
        request.fromSex = BigInteger.valueOf(mySex);
        request.toSex = BigInteger.valueOf(toSex);
        request.burnId = burnId.getBytes();
        request.localId = BigInteger.valueOf(localId);
        // The AlbumInfo2 is the one the new ChatSendRequest already holds; its fields are filled
        // in place rather than a new item being attached.
        AlbumInfo2 item = request.item;
        item.type = BigInteger.valueOf(contentType);
        item.data = data;
        item.dataInfo = BigInteger.valueOf(voiceTime);
        // burnId is sent twice, as the request's burnId and as the item's dataId; voiceTime
        // travels in dataInfo.
        item.dataId = burnId.getBytes();
        item.revInt0 = BigInteger.valueOf(0);
        item.revInt1 = BigInteger.valueOf(0);
        item.revStr0 = "".getBytes();
        item.revStr1 = "".getBytes();
        Command command = new Command();
        command.flag = -2147455163;
        command.chatSendRequest = request;
        EnvelopeBody body = new EnvelopeBody();
        body.tag = -2147455648;
        body.payload = command;
        envelope.body = body;

        ChatMessageReceiptEntity receipt = new ChatMessageReceiptEntity();
        receipt.setType(contentType);
        receipt.setUid(uid);
        receipt.setfUid(toUid);
        receipt.setfNick(toNick);
        receipt.setfSex(toSex);
        receipt.setBurnId(burnId);
        receipt.setLocalId(localId);
        // The receipt stores toUid and toNick in the f-fields, so fUid is the recipient, not the
        // sender.
        receipt.setFromTo(AppConfig.MessageTarget.TO_FRIEDN.getValue());
        receipt.setStatus(AppConfig.MessageStatus.SENDING.getValue());
        this.receipt = receipt;
        this.entity = entity;
        this.handler = handler;
        NetTask task = new NetTask(serialize(envelope), this, false);
        NetManager.getInstance().enqueue(task);
    }
}
