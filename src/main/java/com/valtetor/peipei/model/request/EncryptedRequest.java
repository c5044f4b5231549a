package com.valtetor.peipei.model.request;

import com.valtetor.peipei.common.AlbumRequests;
import com.valtetor.peipei.common.Crypto;
import com.valtetor.peipei.common.constant.ContentTypes;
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

	private static String cipherKey = "YOUR_KEY";

	private int version;
	private Listener listener;

	@Override
	public void onCode(int error) {
		if (listener != null) {
			listener.onAccountResult(error, null);
		}
	}

	@Override
	public void onData(byte[] response) {
		Envelope env = (Envelope) super.parse(response);
		AccountInfoResponse body = env.body.payload.accountInfoResponse;
		int retcode = body.retcode.intValue();
		// build a minimal profile from the account reply, everything else defaulted
		UserInfo info = new UserInfo();
		info.auth = body.auth;
		info.nick = body.nick;
		info.username = body.username;
		info.uid = body.uid;
		info.type = BigInteger.valueOf(version);
		info.credit = BigInteger.valueOf(0);
		info.points = BigInteger.valueOf(0);
		info.score = BigInteger.valueOf(0);
		info.avatar = "".getBytes();
		info.gold = BigInteger.valueOf(0L);
		info.lastLogin = (BigInteger.valueOf(System.currentTimeMillis()));
		info.signature = ("".getBytes());
		info.mobile = ("".getBytes());
		info.balance = BigInteger.valueOf(0);
		info.motto = ("".getBytes());
		info.city = ("".getBytes());
		info.province = ("".getBytes());
		info.fans = BigInteger.valueOf(0);
		info.school = ("".getBytes());
		info.follows = BigInteger.valueOf(0);
		info.visits = BigInteger.valueOf(0);
		info.silver = BigInteger.valueOf(0);
		info.rank = BigInteger.valueOf(0);
		info.level = BigInteger.valueOf(0);
		info.displayName = body.username;
		info.birthday = ("".getBytes());
		info.hometown = ("".getBytes());
		info.age = BigInteger.valueOf(0);
		info.email = ("".getBytes());
		info.experience = BigInteger.valueOf(0);
		info.intro = ("".getBytes());
		info.role = BigInteger.valueOf(5L);
		info.tag = ("".getBytes());
		info.badge = ("".getBytes());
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
		this.version = version;
		Envelope env = super.newEnvelope(sessionId, seq);
		EncryptedBody body = new EncryptedBody();
		body.seq = (BigInteger.valueOf(seq));
		body.account = (account.getBytes());
		body.channel = (ContentTypes.DEFAULT);
		body.extra = (remark.getBytes());
		body.deviceId = (deviceId.getBytes());
		body.remark = ("".getBytes());
		body.time = BigInteger.valueOf(seed);
		byte[] md5 = Crypto.encode(password.getBytes());
		byte[] finalkey = Crypto.encrypt(md5, "YOURSALT".getBytes());
		byte[] cipher = AlbumRequests.cipher(finalkey, cipherKey.getBytes());
		byte[] sign = Crypto.encode(Crypto.encrypt(username.getBytes(), finalkey));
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

		byte[] bytes = super.encode(env);
		NetTask task = new NetTask(bytes, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
