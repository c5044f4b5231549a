/*
 * Sends level and experience values (level, exp, wealth level and experience, charm experience) in
 * one envelope command and passes the returned code to a single Callback. A reply is forwarded
 * only when isSessionValid accepts its code, while transport codes from onCode always go through.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.LevelParam;
import com.valtetor.peipei.net.protocol.message.LevelResult;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class LevelRequest extends ProtocolRequest implements ResponseHandler {

	/**
	 * Overwritten by each sendLevelRequest, so a reused instance reports every reply to the latest
	 * listener.
	 */
	private Callback listener;
	
	public interface Callback {
		void onResult(int code);
	}

	@Override
	public void onCode(int code) {
		if(listener != null){
			listener.onResult(code);
		}
	}

	/**
	 * retCode is read twice, once for the session check and once for the callback, and gives the
	 * same value both times.
	 */
	@Override
	public void onData(byte[] response) {
		Envelope envelope = (Envelope) deserialize(response);
		Command command = envelope.body.payload;
		if(listener != null){
			LevelResult editResult = command.levelResult;
			if(isSessionValid(editResult.retCode.intValue())){
				listener.onResult(editResult.retCode.intValue());
			}
		}
	}
	
	/**
	 * Each of the five ints becomes a BigInteger field of LevelParam. The command flag and body
	 * tag are fixed constants; the listener is set after the task is built and before it is
	 * queued.
	 */
	public void sendLevelRequest(byte[] key, int uid, int level, int exp, int wealthLevel, int wealthExp, int charmExp, Callback listener) {
		Envelope envelope = createRequest(key, uid);
		LevelParam levelFeed = new LevelParam();
		levelFeed.level = BigInteger.valueOf(level);
		levelFeed.exp = BigInteger.valueOf(exp);
		levelFeed.wealthLevel = BigInteger.valueOf(wealthLevel);
		levelFeed.wealthExp = BigInteger.valueOf(wealthExp);
		levelFeed.charmExp = BigInteger.valueOf(charmExp);
		
		int cmd = -2147455379;
		Command command = new Command();
		command.flag = cmd;
		command.levelParam = levelFeed;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] message = serialize(envelope);
		NetTask request = new NetTask(message, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(request);
	}

}
