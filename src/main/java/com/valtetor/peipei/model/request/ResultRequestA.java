package com.valtetor.peipei.model.request;

import com.valtetor.peipei.util.AlbumRequests;
import com.valtetor.peipei.util.Codec;
import com.valtetor.peipei.util.crypto.Crypto;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.core.message.AuthInfo;
import com.valtetor.peipei.net.protocol.Command;

import java.math.BigInteger;

/**
 * Sends an auth command and reports only its result code back through the listener.
 */
public class ResultRequestA extends ProtocolRequest implements ResponseHandler {

	ResultListener callback;

	@Override
	public void onCode(int errCode) {
		// onError may arrive before sendRequest has stored a listener, so a missing listener is
		// skipped.
		if (callback != null) {
			callback.onResult(errCode);
		}
	}

	@Override
	public void onData(byte[] data) {
		// parse
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		// callback;
		if (callback != null) {
			int result = command.genericResult.retCode.intValue();
			// Failure codes from a parsed reply are dropped here, so the listener hears of failure
			// only through onError.
			if (isSessionValid(result)) {
				callback.onResult(result);
			}
		}
	}

	public interface ResultListener {
		void onResult(int result);
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int uid, String token, String severt,
			ResultListener callback) {
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// The uid becomes the token prefix and the digest of token is the shared suffix of both
		// secret and token.
		byte[] uidRaw = Crypto.encrypt(Codec.encode(Crypto.intToBytes(uid)), "KEY_HERE".getBytes());
		byte[] client = Codec.digest(token.getBytes());
		AuthInfo auth = new AuthInfo();
		auth.secret = AlbumRequests.combine(Codec.encrypt(Codec.encode(severt.getBytes()), "KEY_HERE".getBytes()),
				client);
		auth.token = AlbumRequests.combine(uidRaw, client);
		auth.uid = BigInteger.valueOf(uid);

		Command command = new Command();
		command.flag = -2147455229;
		command.authInfo = auth;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;

		byte[] requestBody = this.encode(envelope);
		NetTask task = new NetTask(requestBody, this, false);
		// The listener is stored before submit so a reply that arrives quickly still finds it.
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}

}
