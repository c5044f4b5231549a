/*
 * Sends an account request whose password proof is derived on the client, then turns the account
 * reply into a UserInfo for the listener. send stores the version and listener on the instance,
 * runs the password through CryptoUtil hashing and encryption to get a cipher and a signature, and
 * queues the serialized envelope on NetManager. onData copies the identity fields from the reply,
 * fills the rest of the profile with zero or empty values and stamps the version from send as the
 * type, so send must run on the same instance before its reply is parsed.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.util.CryptoUtil;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.AccountInfoResponse;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.EncryptedBody;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

import java.math.BigInteger;

public class EncryptedRequest extends ProtocolRequest implements ResponseHandler {

	static public interface Listener {
		public void onAccountResult(int retcode, UserInfo info);
	}

	/**
	 * Static, so every instance shares it; its bytes are passed to encryptDes alongside finalkey
	 * in send.
	 */
	private static String cipherKey = "YOUR_KEY";

	/**
	 * Kept from send because onData copies it into info.type, and the reply is not read for it.
	 */
	private int version;
	private Listener listener;

	@Override
	public void onCode(int error) {
		// Failures hand the listener a null profile, so a listener must check the code before
		// touching info.
		if (listener != null) {
			listener.onAccountResult(error, null);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.deserialize(response);
		AccountInfoResponse body = env.body.payload.accountInfoResponse;
		int retcode = body.retcode.intValue();
		// build a minimal profile from the account reply, everything else defaulted
		UserInfo info = new UserInfo();
		info.auth = body.auth;
		info.nick = body.nick;
		info.username = body.username;
		info.uid = body.uid;
		info.type = BigInteger.valueOf(version);
		info.createTime = BigInteger.valueOf(0);
		info.pwd = "".getBytes();
		info.email = ("".getBytes());
		info.phone = ("".getBytes());
		info.sex = BigInteger.valueOf(0);
		info.imei = ("".getBytes());
		info.osVersion = ("".getBytes());
		info.phoneOs = BigInteger.valueOf(0);
		info.phoneBrand = ("".getBytes());
		info.appVer = BigInteger.valueOf(0);
		info.logNum = BigInteger.valueOf(0);
		// Unlike the other defaulted fields, this takes the local clock in milliseconds at the
		// moment the reply is parsed.
		info.lastLogTime = (BigInteger.valueOf(System.currentTimeMillis()));
		info.token = ("".getBytes());
		info.authExpireTime = BigInteger.valueOf(0);
		info.birthday = BigInteger.valueOf(0);
		info.userStatus = BigInteger.valueOf(0);
		info.headPicKey = "".getBytes();
		info.verifyCode = ("".getBytes());
		info.noBreakLogs = BigInteger.valueOf(0);
		info.mailCode = ("".getBytes());
		info.city = ("".getBytes());
		info.forbidTime = BigInteger.valueOf(0);
		info.showPicKey = ("".getBytes());
		info.chatThreshold = BigInteger.valueOf(0);
		info.rankNum = BigInteger.valueOf(0);
		info.isLocale = BigInteger.valueOf(0);
		info.inviteUid = BigInteger.valueOf(0);
		info.revInt0 = info.revInt1 = info.revInt2 = BigInteger.valueOf(0);
		info.revInt3 = info.revInt4 = info.revInt5 = BigInteger.valueOf(0);
		info.channel = ("".getBytes());
		info.gradeInfo = ("".getBytes());
		info.voiceDescKey = ("".getBytes());
		info.authPicKey = ("".getBytes());
		info.phonePwd = ("".getBytes());
		info.firstRechargeInfo = ("".getBytes());
		info.chatThreshholdGift = ("".getBytes());
		info.revStr8 = info.revStr9 = info.revStr10 = ("".getBytes());
		info.wealth = info.charm = BigInteger.valueOf(0);
		if (listener != null) {
			listener.onAccountResult(retcode, info);
		}
	}

	public void send(
			byte[] sessionId,
			int seq,
			String username,
			String password,
			String account,
			String deviceId,
			int version,
			long seed,
			String remark,
			Listener listener) {
		// Set first because onData reads it later when it builds the profile.
		this.version = version;
		Envelope env = super.createRequest(sessionId, seq);
		EncryptedBody body = new EncryptedBody();
		body.seq = (BigInteger.valueOf(seq));
		// Every String here is encoded with the platform default charset, and a null argument
		// throws NullPointerException at its getBytes call.
		body.account = (account.getBytes());
		body.channel = (AppConfig.DEFAULT);
		body.extra = (remark.getBytes());
		body.deviceId = (deviceId.getBytes());
		body.remark = ("".getBytes());
		// The caller's seed travels in the body's time field.
		body.time = BigInteger.valueOf(seed);
		// The password hash is combined with the literal salt bytes into finalkey. finalkey then
		// goes through encryptDes with cipherKey to give the cipher field, and it is also combined
		// with the username and hashed again to give the sign field, so both fields change
		// whenever the password does.
		byte[] md5 = CryptoUtil.hash(password.getBytes());
		byte[] finalkey = CryptoUtil.encrypt(md5, "YOURSALT".getBytes());
		byte[] cipher = CryptoUtil.encryptDes(finalkey, cipherKey.getBytes());
		byte[] sign = CryptoUtil.hash(CryptoUtil.encrypt(username.getBytes(), finalkey));
		body.cipher = (cipher);
		body.sign = (sign);
		body.reserved = ("".getBytes());
		body.version = (BigInteger.valueOf(version));
		body.username = (username.getBytes());
		Command command = new Command();
		command.flag = (-2147455645);
		command.encryptedBody = (body);
		EnvelopeBody envBody = new EnvelopeBody();
		envBody.tag = (-2147455648);
		envBody.payload = (command);
		env.body = (envBody);

		byte[] bytes = super.serialize(env);
		NetTask task = new NetTask(bytes, this, false);
		// Set after the task is built but before enqueue, so the handler has it once the task is
		// in NetManager's hands.
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
