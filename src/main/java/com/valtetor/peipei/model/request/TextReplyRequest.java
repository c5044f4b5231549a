/*
 * Asks the server for a URL tied to a uid and returns it as a String. send wraps the uid in a
 * UidOnly inside a Command and EnvelopeBody, and enqueues the serialized envelope with this object
 * as handler. onData decodes urlResponse, and onCode reports a status with a null URL.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UidOnly;
import com.valtetor.peipei.net.protocol.UrlResponse;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class TextReplyRequest extends ProtocolRequest implements ResponseHandler {
	
	public interface Callback {
		public void onResult(int result, String url);
	}
	
	private Callback listener;
	
	@Override
	public void onCode(int result) {
		if(listener != null) {
			listener.onResult(result, null);
		}
	}

	@Override
	public void onData(byte[] buff) {
		Envelope envelope = (Envelope)  deserialize(buff);
		EnvelopeBody envlopbody = envelope.body;
		Command command = envlopbody.payload;
		
		if(listener != null) {
			UrlResponse resp = command.urlResponse;
			int result = resp.retCode.intValue();
			
			if(isSessionValid(result)) {
				// new String decodes the bytes with the platform default charset; a null url byte
				// array would throw here.
				listener.onResult(result, new String(resp.url));
			}
		}
	}
	
	public void send(byte[] sessionId, int cid, int uid, Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		UidOnly reqUid = new UidOnly();
		reqUid.uid = BigInteger.valueOf(uid);
		
		Command command = new Command();
		command.flag = -2147455503;
		command.uidOnly = reqUid;
		
		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;
		envelope.body = envelopBody;
		
		byte[] buff = serialize(envelope);
		
		NetTask task = new NetTask(buff, this, false);
		
		// Replaced by each send and stored before enqueue, so the handler is ready before the
		// reply.
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}
	
}
