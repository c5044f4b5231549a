package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.handler.ResponseHandler;
import com.valtetor.peipei.network.task.NetManager;
import com.valtetor.peipei.network.task.NetTask;
import com.valtetor.peipei.protocol.packet.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.packet.message.SignatureUpdateInfo;

import java.math.BigInteger;

/**
 * Updates the signature and echoes the sent type and content back to the caller on success.
 */
public class SignatureUpdateRequest extends ProtocolRequest implements ResponseHandler{
	
	SignatureUpdateCallback listener;
	
	int extraId;
	String extraText;
	
	@Override
	public void onError(int errno) {
		// Error codes also pass through checkRetCode, so some errors produce no callback.
		if(listener != null && checkRetCode(errno)){
			listener.onSignatureUpdated(errno, extraId, extraText);
		}
	}

	@Override
	public void onResponse(byte[] data) {
		Envelope outEnv = (Envelope)decode(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			int retCode = c.signatureUpdateAck.retCode.intValue();
			if(checkRetCode(retCode)){
				listener.onSignatureUpdated(retCode, extraId, extraText);
			}
		}
	}

	
	public void sendSignatureUpdate(byte[] data, int offset, int uid, int type, int time, String content, SignatureUpdateCallback listener){
		Envelope env = createEnvelope(data, offset);
		SignatureUpdateInfo info = new SignatureUpdateInfo();
		info.content = content.getBytes();
		info.type = BigInteger.valueOf(type);
		info.time = BigInteger.valueOf(time);
		info.uid = BigInteger.valueOf(uid);
		// type and content are kept so the callback can report what was sent; a second send before
		// the reply overwrites them.
		extraId = type;
		extraText = content;
		Command c = new Command();
		c.flag = -2147455223;
		c.signatureUpdate = info;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = encode(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		this.listener = listener;
		NetManager.getInstance().addTask(netTask);
	}

	public interface SignatureUpdateCallback{
		void onSignatureUpdated(int retCode, int type, String content);
	}
}
