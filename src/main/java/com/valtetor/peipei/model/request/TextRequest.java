package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.core.message.TextQuery;
import com.valtetor.peipei.protocol.core.message.TextResult;

import java.math.BigInteger;

/**
 * Queries text entries for a user and reports the returned text.
 */
public class TextRequest extends ProtocolRequest implements ResponseHandler {

	TextListener callback;

	@Override
	public void onCode(int errCode) {
		if (callback != null) {
			// Errors report a fixed local text instead of server text.
			callback.onText(errCode, "删除失败");
		}
	}

	@Override
	public void onData(byte[] data) {
		// parse
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		// callback;
		if (callback != null) {
			TextResult result = command.textResult;
			// The text is decoded with the platform default charset and must be non-null.
			String text = new String(result.text);
			int code = result.retCode.intValue();
			if (isSessionValid(code)) {
				callback.onText(code, text);
			}
		}
	}

	public interface TextListener {
		void onText(int result, String text);
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int uid, int start, int state, int size, int type,
			TextListener callback) {
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// create text query command
		TextQuery query = new TextQuery();
		query.uid = BigInteger.valueOf(uid);
		query.start = BigInteger.valueOf(start);
		query.state = BigInteger.valueOf(state);
		query.size = BigInteger.valueOf(size);
		// The type argument is sent in the kind field.
		query.kind = BigInteger.valueOf(type);
		// create command to send
		Command command = new Command();
		// set command type
		command.flag = -2147455395;
		command.textQuery = query;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		NetTask task = new NetTask(requestBody, this, false);
		// Set before submit so the reply handler finds the listener.
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}

}
