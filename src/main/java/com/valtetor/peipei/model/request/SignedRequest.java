/*
 * Sends a sign-in command and returns the server's user profile together with the account that was
 * used. send encodes the password and the device SDK string, derives an 8-byte vector from a hash
 * of the username, pads the account to a multiple of 8 bytes, encrypts it into the cipher field,
 * and hashes the account combined with that cipher into the sign field. The account is kept on the
 * instance so that both failure and success callbacks report it.
 */
package com.valtetor.peipei.model.request;

import android.os.Build;

import com.valtetor.peipei.util.CryptoUtil;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.message.SignedBody;
import com.valtetor.peipei.net.protocol.LoginResponse;

import java.math.BigInteger;

public class SignedRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onResult(int error, UserInfo info, String accout);
	}

	private String account;
	Listener listener;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onResult(error, null, account);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.deserialize(response);
		LoginResponse body = env.body.payload.signedResponse;
		int retcode = body.retcode.intValue();
		// Copies the reply's top-level auth into the profile before it is handed out; this changes
		// the parsed reply object itself.
		body.userInfo.auth = body.auth;
		if (listener != null) {
			listener.onResult(retcode, body.userInfo, account);
		}
	}

	public void send(byte[] sessionId, int seq, String account, String username, String password, Listener listener) {
		Envelope env = super.createRequest(sessionId, seq);
		SignedBody body = new SignedBody();
		body.seq = (BigInteger.valueOf(seq));
		body.password = (password.getBytes());
		body.extra = ("".getBytes());
		body.channel = (AppConfig.DEFAULT);
		// Build.VERSION.SDK is the device API level as a string, for example "28".
		body.version = (Build.VERSION.SDK.getBytes());
		body.account = (account.getBytes());
		this.account = account;
		byte[] keyBytes = CryptoUtil.hash(username.getBytes());
		byte[] vector = new byte[8];
		// Takes bytes 8 to 15 of the username hash as the vector, so the hash must be at least 16
		// bytes long or arraycopy throws ArrayIndexOutOfBoundsException.
		System.arraycopy(keyBytes, 8, vector, 0, 8);
		// zero padding that brings the account up to the next multiple of 8 bytes
		byte[] planText = new byte[8 - body.account.length % 8];
		byte[] cipher = CryptoUtil.encryptDes(CryptoUtil.encrypt(body.account, planText), vector);
		// This step depends on cipher, so it must come after the encryption above.
		byte[] sign = CryptoUtil.hash(CryptoUtil.encrypt(body.account, cipher));
		body.cipher = (cipher);
		body.sign = (sign);
		Command command = new Command();
		command.flag = (-2147455643);
		command.signedBody = (body);
		EnvelopeBody envBody = new EnvelopeBody();
		envBody.tag = (-2147455648);
		envBody.payload = (command);
		env.body = (envBody);

		byte[] bytes = super.serialize(env);
		NetTask task = new NetTask(bytes, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
