package com.valtetor.peipei.model.request;

import android.os.Build;

import com.valtetor.peipei.common.Crypto;
import com.valtetor.peipei.common.AlbumRequests;
import com.valtetor.peipei.common.constant.ContentTypes;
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
		Envelope env = (Envelope) super.parse(response);
		LoginResponse body = env.body.payload.signedResponse;
		int retcode = body.retcode.intValue();
		body.userInfo.auth = body.auth;
		if (listener != null) {
			listener.onResult(retcode, body.userInfo, account);
		}
	}

	public void send(byte[] sessionId, int seq, String account, String username, String password, Listener listener) {
		Envelope env = super.newEnvelope(sessionId, seq);
		SignedBody body = new SignedBody();
		body.seq = (BigInteger.valueOf(seq));
		body.password = (password.getBytes());
		body.extra = ("".getBytes());
		body.channel = (ContentTypes.DEFAULT);
		body.version = (Build.VERSION.SDK.getBytes());
		body.account = (account.getBytes());
		this.account = account;
		byte[] keyBytes = Crypto.encode(username.getBytes());
		byte[] vector = new byte[8];
		System.arraycopy(keyBytes, 8, vector, 0, 8);
		// zero padding that brings the account up to the next multiple of 8 bytes
		byte[] planText = new byte[8 - body.account.length % 8];
		byte[] cipher = AlbumRequests.cipher(Crypto.encrypt(body.account, planText), vector);
		byte[] sign = Crypto.encode(Crypto.encrypt(body.account, cipher));
		body.cipher = (cipher);
		body.sign = (sign);
		Command command = new Command();
		command.flag = (-2147455643);
		command.signedBody = (body);
		EnvelopeBody envBody = new EnvelopeBody();
		envBody.tag = (-2147455648);
		envBody.payload = (command);
		env.body = (envBody);

		byte[] bytes = super.encode(env);
		NetTask task = new NetTask(bytes, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
