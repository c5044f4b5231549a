/*
 * Sends a room command with a room id and position in the envelope format and reports the server's
 * return code to one Callback. Replies whose code isSessionValid rejects are not passed on.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.RoomParam;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class RoomRequest extends ProtocolRequest implements ResponseHandler {
	
	/**
	 * Replaced by each sendRoomRequest; while it is null, results are ignored.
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
	 * Uses roomResult.retCode. A code rejected by the session check leaves the listener uncalled,
	 * unlike onCode, which always forwards.
	 */
	@Override
	public void onData(byte[] response) {
		Envelope envelope = (Envelope) ProtocolRequest.deserialize(response);
		Command command = envelope.body.payload;
		if(listener != null){
			int code = command.roomResult.retCode.intValue();
			if(isSessionValid(code)){
				listener.onResult(code);
			}
		}
	}

	/**
	 * roomId and pos become BigInteger fields, and the flag and body tag are fixed constants. The
	 * listener is assigned after the NetTask is built and before enqueue, and a later send
	 * replaces it.
	 */
	public void sendRoomRequest(byte[] key, int uid, int roomId, int pos, Callback listener) {
		Envelope envelope = createRequest(key, uid);
		RoomParam roomPk = new RoomParam();
		roomPk.roomId = BigInteger.valueOf(roomId);
		roomPk.pos = BigInteger.valueOf(pos);
		int optCmdCode= -2147455387;
		Command command = new Command();
		command.flag = optCmdCode;
		command.roomParam = roomPk;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] message = serialize(envelope);
		NetTask task = new NetTask(message, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}
	
}
