package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.CounterParam;
import com.valtetor.peipei.net.protocol.PhotoInfoResult;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

/**
 * Counter command. Its callback also carries a user id taken from the result's photoId field.
 */
public class CounterRequest extends ProtocolRequest implements ResponseHandler {
	
	Callback listener;

	public interface Callback {
		void onResult(int code, int userId);
	}

	@Override
	public void onCode(int code) {
		// The transport-level result has no id, so -1 marks it as absent.
		if (listener != null) {
			listener.onResult(code, -1);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope envelope = (Envelope) deserialize(response);
		Command command = envelope.body.payload;
		if (listener != null) {
			PhotoInfoResult result = command.counterResult;
			int code = result.retCode.intValue();
			// The result type is PhotoInfoResult, and the id is read from photoId whatever the
			// command is.
			int userId = result.photoId.intValue();
			if (isSessionValid(code)) {
				listener.onResult(code,userId);
			}
		}
	}

	/**
	 * The three ids are packed into CounterParam unchanged. Any range check is left to the server.
	 */
	public void sendCounterRequest(byte[] key, int uid, int pid, int amid, int refPulse,
			Callback listener) {
		Envelope envelope = createRequest(key, uid);

		CounterParam c = new CounterParam();
		c.amid = BigInteger.valueOf(amid);
		c.refPulse = BigInteger.valueOf(refPulse);
		c.pid = BigInteger.valueOf(pid);

		int optCmdCode = -2147455513;
		Command command = new Command();
		command.flag = optCmdCode;
		command.counterParam = c;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] message = serialize(envelope);
		NetTask task = new NetTask(message, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
