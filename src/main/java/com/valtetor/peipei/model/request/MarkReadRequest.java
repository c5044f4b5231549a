/*
 * Tells the server that messages of a given type from one user are read up to a time, and passes
 * the return code to a MarkReadCallback. sendMarkRead stores the callback, and onCode or onData
 * report through it.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.packet.message.MarkReadInfo;

import java.math.BigInteger;

public class MarkReadRequest extends ProtocolRequest implements ResponseHandler{

	private MarkReadCallback listener;
	
	@Override
	public void onCode(int errno) {
		if(listener != null){
			listener.onMarkReadResult(errno);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			// Unlike most of the other requests, this path has no isSessionValid check, so every
			// ack code reaches the callback.
			int retCode = c.markReadAck.retCode.intValue();
			listener.onMarkReadResult(retCode);
		}
	}

	public void sendMarkRead(byte[] data, int offset, int uid, int type, int time, MarkReadCallback listener){
		Envelope env = createRequest(data, offset);
		MarkReadInfo info = new MarkReadInfo();
		info.type = BigInteger.valueOf(type);
		info.uid = BigInteger.valueOf(uid);
		// time is an int here, so only values that fit in 32 bits can be sent.
		info.time = BigInteger.valueOf(time);
		// extra is always sent empty.
		info.extra = "".getBytes();
		Command c = new Command();
		c.flag = -2147455507;
		c.markRead = info;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = serialize(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
	}

	public interface MarkReadCallback{
		void onMarkReadResult(int retCode);
	}
	

}
