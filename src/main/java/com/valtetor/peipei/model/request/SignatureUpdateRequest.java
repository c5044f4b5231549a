/*
 * Sends a new signature text with its type, time and user, and echoes the sent type and text back
 * to a SignatureUpdateCallback together with the return code. sendSignatureUpdate caches the type
 * and content in fields so that both response paths can report them. In this class both paths
 * check isSessionValid before calling back.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.packet.message.SignatureUpdateInfo;

import java.math.BigInteger;

public class SignatureUpdateRequest extends ProtocolRequest implements ResponseHandler{
	
	SignatureUpdateCallback listener;
	
	/**
	 * extraId and extraText are copies of the last type and content sent, kept only so that they
	 * can be returned to the callback.
	 */
	int extraId;
	String extraText;
	
	@Override
	public void onCode(int errno) {
		// Here error numbers also go through isSessionValid, so a rejected error produces no
		// callback.
		if(listener != null && isSessionValid(errno)){
			listener.onSignatureUpdated(errno, extraId, extraText);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			int retCode = c.signatureUpdateAck.retCode.intValue();
			if(isSessionValid(retCode)){
				listener.onSignatureUpdated(retCode, extraId, extraText);
			}
		}
	}

	
	public void sendSignatureUpdate(byte[] data, int offset, int uid, int type, int time, String content, SignatureUpdateCallback listener){
		Envelope env = createRequest(data, offset);
		SignatureUpdateInfo info = new SignatureUpdateInfo();
		info.content = content.getBytes();
		info.type = BigInteger.valueOf(type);
		info.time = BigInteger.valueOf(time);
		info.uid = BigInteger.valueOf(uid);
		extraId = type;
		// content must be non-null, because getBytes was already called on it.
		extraText = content;
		Command c = new Command();
		c.flag = -2147455223;
		c.signatureUpdate = info;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = serialize(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
	}

	public interface SignatureUpdateCallback{
		void onSignatureUpdated(int retCode, int type, String content);
	}
}
