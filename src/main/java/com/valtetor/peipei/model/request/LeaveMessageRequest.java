/*
 * Sends a message from uid to toId in roomId. request keeps the text in a field so that both
 * onCode and onData can return it with the code. The callback is stored just before the task is
 * queued.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.LeaveMessageReq;

import java.math.BigInteger;

/**
 * Leaves a message on an order and reports the code with the message that was sent.
 */
public class LeaveMessageRequest extends ProtocolRequest implements ResponseHandler{

	private LeaveMessageCallback listener;
	/**
	 * This is the caller's String, not the encoded bytes, so the callback gets back exactly what
	 * was passed in.
	 */
	private String message;

	@Override
	public void onCode(int errno) {
		if(listener != null){
			listener.onLeaveMessageResult(errno, message);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			int retCode = c.leaveMessageRes.retCode.intValue();
			// Only codes that pass isSessionValid reach the callback.
			if(isSessionValid(retCode)){
				listener.onLeaveMessageResult(retCode, message);
			}
		}
	}

	public void request(byte[] auth, int version, String msg, int uid, int roomId, int toId, LeaveMessageCallback listener){
		Envelope env = createRequest(auth, version);
		LeaveMessageReq req = new LeaveMessageReq();
		req.uid = BigInteger.valueOf(uid);
		req.roomId = BigInteger.valueOf(roomId);
		req.toId = BigInteger.valueOf(toId);
		// getBytes uses the platform's default charset. msg must not be null, or this line throws
		// before anything is queued.
		req.message = msg.getBytes();
		message = msg;
		Command c = new Command();
		c.flag = -2147455155;
		c.leaveMessageReq = req;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		NetTask netTask = new NetTask(serialize(env), this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
	}

	public interface LeaveMessageCallback{
		void onLeaveMessageResult(int result, String msg);
	}
}
