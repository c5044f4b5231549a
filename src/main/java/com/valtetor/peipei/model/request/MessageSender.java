/*
 * Adapts SendPacketRequest to a listener that also gets the caller's ChatMessageRecord.
 * sendMessage narrows uid and mySex from BigInteger to int and passes no MessageEntity. It then
 * forwards the receipt together with the record captured by the anonymous handler.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.entity.ChatMessageReceiptEntity;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.db.entity.MessageEntity;

import java.math.BigInteger;

/**
 * Sends one chat message through SendPacketRequest and reports the result with the record it
 * was sent for.
 */
public class MessageSender {

    public interface SendListener {
        void onSendResult(byte[] data, int errorCode, ChatMessageReceiptEntity entity,
                ChatMessageRecord record);
    }

    public void sendMessage(byte[] auth, int version, BigInteger uid, byte[] data, int contentType,
            int voiceTime, int toUid, String burnId, String myNick, String toNick, BigInteger mySex,
            int toSex, long localId, final ChatMessageRecord record, final SendListener listener) {
        // Each call uses a fresh SendPacketRequest, so concurrent sends do not share its handler
        // and receipt fields. intValue keeps only the low 32 bits of uid and mySex.
        new SendPacketRequest().send(auth, version, uid.intValue(), data, contentType, voiceTime,
                toUid, burnId, myNick, toNick, mySex.intValue(), toSex, localId, null,
                new SendPacketRequest.ResponseHandler() {
                    @Override
                    public void onReceipt(byte[] msgId, int sendMode,
                            ChatMessageReceiptEntity receiptEntity, MessageEntity entity) {
                        if (listener != null) {
                            // SendPacketRequest passes the message id as msgId and the code as
                            // sendMode. After a connection failure, msgId is null and the code is
                            // the error code.
                            listener.onSendResult(msgId, sendMode, receiptEntity, record);
                        }
                    }
                });
    }
}
