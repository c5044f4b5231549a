/*
 * Sends a delete for one chat and reports the server's answer to a DeleteCallback. sendDelete puts
 * the chat id and a user id into a SkillRecord, wraps it in a Command and EnvelopeBody inside an
 * authenticated envelope, and queues it on the shared NetManager with this object as the response
 * handler. The reply then comes back through one of two paths. onData decodes the envelope and
 * passes on its result code and message when isSessionValid accepts the code. onCode passes a bare
 * code with a fixed failure text.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.BaseResult2;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.SkillRecord;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class ChatDeleteModel extends ProtocolRequest implements ResponseHandler {
    DeleteCallback callback;

    @Override
    public void onCode(int resultCode) {
        if (callback != null) {
            callback.onResult(resultCode, "删除失败");
        }

    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command cmd = envelope.body.payload;

        if (callback != null) {
            BaseResult2 result = cmd.alternative198;
            // The message bytes are decoded with the platform default charset.
            String msg = new String(result.retmsg);
            int code = result.retcode.intValue();

            if (isSessionValid(code)) {
            	callback.onResult(code, msg);
            }
        }
    }

    public void sendDelete(byte[] auth, int sequence, int chatId, int adder,
            DeleteCallback callback) {
        final Envelope envelope = createRequest(auth, sequence);
        final SkillRecord skillInfo = new SkillRecord();
        skillInfo.skillId = BigInteger.valueOf(chatId);
        skillInfo.uid = BigInteger.valueOf(adder);
        
        final Command cmd = new Command();
        cmd.flag = 0x80006E27;
        cmd.alternative197 = skillInfo;

        final EnvelopeBody body = new EnvelopeBody();
        body.tag = 0x80006D60;
        body.payload = cmd;

        envelope.body = body;
        final byte[] request = serialize(envelope);
        final NetTask task = new NetTask(request, this, false);
        // Set before the task is queued so that the reply finds it; a second sendDelete on the
        // same instance replaces the callback that any pending reply will use.
        this.callback = callback;
        NetManager.getInstance().enqueue(task);

    }

    public static interface DeleteCallback {
        void onResult(int resultCode, String msg);
    }
}
