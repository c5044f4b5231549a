/*
 * Sends a greeting message with the sender's nickname, sex and an optional remark to one user, and
 * reports only the return code to a GreetingCallback. The callback is kept in a field set by
 * sendGreeting and read by onCode or onData. Error codes always reach the callback, while server
 * codes reach it only when isSessionValid accepts them.
 */
package com.valtetor.peipei.model.request;

import android.text.TextUtils;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.packet.message.GreetingInfo;

import java.math.BigInteger;

public class GreetingRequest extends ProtocolRequest implements ResponseHandler{

	private GreetingCallback listener;
	
	@Override
	public void onCode(int errno) {
		if(listener != null){
			listener.onGreetingResult(errno);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			int retCode = c.greetingAck.retCode.intValue();
			// If isSessionValid rejects the code, no callback is made.
			if(isSessionValid(retCode)){
				listener.onGreetingResult(retCode);
			}
		}
	}

	public void sendGreeting(byte[] data, int offset, int uid, String msgGreeting, int sex, long time, String greetingRemark, String nickname, GreetingCallback listener){
		Envelope env = createRequest(data, offset);
		
		GreetingInfo greetingInfo = new GreetingInfo();
		
		greetingInfo.time = BigInteger.valueOf(time);
		// A null or empty remark is sent as zero bytes. msgGreeting and nickname have no such
		// guard and must be non-null.
		if(TextUtils.isEmpty(greetingRemark)){
			greetingInfo.remark = "".getBytes();
		}else{
			greetingInfo.remark = greetingRemark.getBytes();
		}
		

		greetingInfo.message = msgGreeting.getBytes();
		greetingInfo.nickname = nickname.getBytes();
		// extraValue and extraText are always sent as zero and as empty bytes.
		greetingInfo.extraValue = BigInteger.valueOf(0);
		greetingInfo.extraText = "".getBytes();
		greetingInfo.sex = BigInteger.valueOf(sex);
		greetingInfo.uid = BigInteger.valueOf(uid);
		
		Command c = new Command();
		c.flag = -2147455571;
		c.greeting = greetingInfo;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = serialize(env);
		// Here the callback is stored before the task is even built, which still places it ahead
		// of enqueue.
		this.listener = listener;
		NetTask netTask = new NetTask(ext_data, this, false);
		NetManager.getInstance().enqueue(netTask);
	}
	
	

	public interface GreetingCallback{
		void onGreetingResult(int retCode);
	}
}
