/*
 * Sends a gift command with a gift id, a count, a title and a description. The server's return
 * code, skill id and message go back through a stored callback. sendTextMessage builds the request
 * and queues it with this object as the response handler. The network layer then calls onCode with
 * a bare code or onData with the decoded reply.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.SkillIdReply;
import com.valtetor.peipei.net.protocol.TopicGift;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class GiftModel extends ProtocolRequest implements ResponseHandler {

    Callback listener;

    @Override
    public void onCode(int i) {
        if (null != listener) {
            // No reply arrived, so a skill id of -1 and an empty message stand in for the missing
            // values.
            listener.onResult(i, -1, "");
        }
    }

    @Override
    public void onData(byte[] arr) {
        Envelope nv = (Envelope) deserialize(arr);
        Command cmd = nv.body.payload;
        SkillIdReply reply = cmd.topicGiftReply;

        int retCode = reply.retCode.intValue();
        int skillID = reply.skillId.intValue();
        // Decoded with the platform default charset, which is the same charset getBytes uses when
        // title and desc are sent.
        String repalyMsg = new String(reply.retMsg);

        // Only codes that isSessionValid accepts reach the callback; any other code is dropped.
        if (isSessionValid(retCode)) {
            listener.onResult(retCode, skillID,repalyMsg);
        }
    }

    public void sendTextMessage(byte[] sessionId, int seqId, String msg, int giftId, int count,
            int uid, String title, Callback callback) {

        // 生成基础包头
        Envelope nv = ProtocolRequest.createRequest(sessionId, seqId);

        TopicGift topGift = new TopicGift();
        // title and msg must be non-null, because getBytes on null throws before anything is
        // queued.
        topGift.title = title.getBytes();
        topGift.uid = BigInteger.valueOf(uid);
        topGift.giftNum = BigInteger.valueOf(count);//礼物个数
        topGift.desc = msg.getBytes();
        topGift.giftId = BigInteger.valueOf(giftId);

        Command cmd = new Command();
        cmd.flag = -2147455459;
        cmd.topicGift = topGift;

        nv.body = new EnvelopeBody();
        nv.body.tag = -2147455648;
        nv.body.payload = cmd;

        byte[] arr = serialize(nv);
        NetTask task = new NetTask(arr, this, false);
        // Stored before enqueue so that the reply path finds it. A later call on the same instance
        // overwrites it.
        this.listener = callback;
        NetManager.getInstance().enqueue(task);
    }

    public interface Callback {
        public void onResult(int errorCode, int skillID, String repalyMsg);
    }
}
