package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.handler.ResponseHandler;
import com.valtetor.peipei.network.task.NetManager;
import com.valtetor.peipei.network.task.NetTask;
import com.valtetor.peipei.protocol.packet.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.packet.message.MarkReadInfo;

import java.math.BigInteger;

/**
 * Marks messages from a user as read up to the given time.
 */
public class MarkReadRequest extends ProtocolRequest implements ResponseHandler{

	private MarkReadCallback listener;
	
	@Override
	public void onError(int errno) {
		if(listener != null){
			listener.onMarkReadResult(errno);
		}
	}

	@Override
	public void onResponse(byte[] data) {
		Envelope outEnv = (Envelope)decode(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			// Every return code is passed on, with no checkRetCode filter.
			int retCode = c.markReadAck.retCode.intValue();
			listener.onMarkReadResult(retCode);
		}
	}

	public void sendMarkRead(byte[] data, int offset, int uid, int type, int time, MarkReadCallback listener){
		Envelope env = createEnvelope(data, offset);
		MarkReadInfo info = new MarkReadInfo();
		info.type = BigInteger.valueOf(type);
		info.uid = BigInteger.valueOf(uid);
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
		byte[] ext_data = encode(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		this.listener = listener;
		NetManager.getInstance().addTask(netTask);
	}

	public interface MarkReadCallback{
		void onMarkReadResult(int retCode);
	}
	

}
