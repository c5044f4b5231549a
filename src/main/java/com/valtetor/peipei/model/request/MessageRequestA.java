package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.CommentResult;
import com.valtetor.peipei.protocol.core.message.MessageQuery;

import java.math.BigInteger;

/**
 * Queries messages for a user and reports the server's message text with its code.
 */
public class MessageRequestA extends ProtocolRequest implements ResponseHandler {

	MessageListener callback;

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			// Errors report a fixed local text instead of a server message.
			callback.onMessage(errCode, "删除失败");
		}
	}

	@Override
	public void onData(byte[] data) {
		// parse
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		// callback;
		if (callback != null) {
			CommentResult result = command.commentResult;
			// retMsg is decoded with the platform default charset and must be non-null.
			String text = new String(result.retMsg);
			int code = result.retCode.intValue();
			// Only success codes reach the listener; failure text from the server is dropped.
			if (isSessionValid(code)) {
				callback.onMessage(code, text);
			}
		}
	}

	public interface MessageListener {
		void onMessage(int result, String text);
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int uid, int type, int start, int limit,
			MessageListener callback) {
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// create message query command
		MessageQuery query = new MessageQuery();
		query.uid = BigInteger.valueOf(uid);
		query.type = BigInteger.valueOf(type);
		query.start = BigInteger.valueOf(start);
		query.limit = BigInteger.valueOf(limit);
		// create command to send
		Command command = new Command();
		// set command type
		command.flag = -2147455397;
		command.messageQuery = query;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		NetTask task = new NetTask(requestBody, this, false);
		// Set before submit so the reply handler has a listener.
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}
}
