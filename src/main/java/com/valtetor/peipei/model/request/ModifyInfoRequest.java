/*
 * Sends a profile update made of icon bytes, sex, nickname, signature and secret status, and
 * passes the return code and the server's modifyIcon value to a ModifyInfoCallback. sendModifyInfo
 * stores the callback, and onCode or onData use it. Server replies reach the callback only when
 * isSessionValid accepts their code.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.packet.message.ModifyInfo;
import com.valtetor.peipei.protocol.packet.message.ModifyInfoResult;

import java.math.BigInteger;

public class ModifyInfoRequest extends ProtocolRequest implements ResponseHandler{

	/**
	 * This field is package-private, unlike the private callback fields in most of the sibling
	 * requests.
	 */
	ModifyInfoCallback listener;
	
	@Override
	public void onCode(int errno) {
		if(listener != null){
			// Errors pass -1 in place of modifyIcon.
			listener.onModifyInfoResult(errno, -1);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			ModifyInfoResult result = c.modifyInfoAck;
			int retCode = result.retCode.intValue();
			// modifyIcon is read from the ack before the session check, so a missing value fails
			// even when no callback would follow.
			int modifyIcon = result.modifyIcon.intValue();
			if(isSessionValid(retCode)){
				listener.onModifyInfoResult(retCode, modifyIcon);
			}
		}
	}

	
	public void sendModifyInfo(byte[] data, int offset, byte[] icon, int sex, String nickname, String signature, int secretStatus, ModifyInfoCallback listener){
		Envelope env = createRequest(data, offset);
		ModifyInfo info = new ModifyInfo();
		info.icon = icon;
		info.sex = BigInteger.valueOf(sex);
		// nickname and signature must be non-null; the icon array is sent as given.
		info.nickname = nickname.getBytes();
		info.signature = signature.getBytes();
		info.secretStatus = BigInteger.valueOf(secretStatus);
		Command c = new Command();
		c.flag = -2147455341;
		c.modifyInfo = info;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = serialize(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
	}

	public interface ModifyInfoCallback{
		void onModifyInfoResult(int retCode, int modifyIcon);
	}
	
}
