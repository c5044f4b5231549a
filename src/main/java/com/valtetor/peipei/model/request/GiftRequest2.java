/*
 * Queries one user's property record by uid and reports it to a GiftCallback. requestGift puts the
 * uid in a UidQuery command, stores the callback and queues the serialized envelope on NetManager
 * with this object as handler. onData reads the UserPropertyRes and forwards its code and property
 * unless isSessionValid rejects the code. onCode forwards only a code with a null property.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.Property;
import com.valtetor.peipei.net.protocol.UidQuery;
import com.valtetor.peipei.net.protocol.UserPropertyRes;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class GiftRequest2 extends ProtocolRequest implements ResponseHandler {

    private GiftCallback listener;

    public static interface GiftCallback {
        void onGiftResult(int code, Property property);
    }

    @Override
    public void onCode(int code) {
        if (listener != null) {
            listener.onGiftResult(code, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command command = envelope.body.payload;

        // A reply decoded while no callback is set is dropped.
        if (listener != null) {
            UserPropertyRes res = command.alternative50;
            int retCode = res.retCode.intValue();
            // A rejected code ends handling with no callback at all, so the caller gets neither a
            // code nor a property.
            if (!isSessionValid(retCode)) {
                return;
            }
            listener.onGiftResult(res.retCode.intValue(), res.userProperty);
        }
    }

    public void requestGift(byte[] sessionId, int version, int uid, GiftCallback listener) {

        Envelope envelope = createRequest(sessionId, version);

        UidQuery uidQuery = new UidQuery();
        uidQuery.uid = BigInteger.valueOf(uid);

        Command command = new Command();
        command.flag = 0x80006D93;
        command.alternative49 = uidQuery;

        EnvelopeBody body = new EnvelopeBody();
        body.tag = 0x80006D60;
        body.payload = command;
        envelope.body = body;

        byte[] request = serialize(envelope);

        NetTask task = new NetTask(request, this, false);

        // Stored before enqueue. A second requestGift on the same instance replaces the callback.
        this.listener = listener;
        NetManager.getInstance().enqueue(task);

    }

}
