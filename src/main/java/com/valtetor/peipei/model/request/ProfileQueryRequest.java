/*
 * Sends the caller's uid, cid and phone OS as an AppVersionInfo and passes the resulting
 * VersionUpdateResponse to a Callback. send builds the Command and EnvelopeBody, serializes the
 * envelope, and enqueues a NetTask handled by this object. onData reads versionUpdateResponse, and
 * onCode reports a status with a null response.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.AppVersionInfo;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.VersionUpdateResponse;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class ProfileQueryRequest extends ProtocolRequest implements ResponseHandler {
	public interface Callback {
		public void onResult(int result, VersionUpdateResponse vupdRespon);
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
			VersionUpdateResponse  vupd = command.versionUpdateResponse;
			int result = vupd.retCode.intValue();
			// There is no isSessionValid check, so every decoded reply reaches the listener. The
			// whole response object is passed, and the caller reads any other fields from it.
			listener.onResult(result, vupd);
		}
	}
	
	public void send(byte[] sessionId, int cid, int uid, Callback callback) {
		Envelope envelope = createRequest(sessionId, cid);
		
		AppVersionInfo appVersion = new AppVersionInfo();
		appVersion.uid = BigInteger.valueOf(uid);
		// appVersion is filled from the cid argument, not from a separate version parameter.
		appVersion.appVersion = BigInteger.valueOf(cid);
		// phoneOs comes from the static AppConfig value, so every request from this process sends
		// the same OS code.
		appVersion.phoneOs = BigInteger.valueOf(AppConfig.phoneOs);
		
		Command command = new Command();
		command.flag = -2147455539;
		command.appVersionInfo = appVersion;
		
		EnvelopeBody envelopBody = new EnvelopeBody();
		envelopBody.tag = -2147455648;
		envelopBody.payload = command;
		envelope.body = envelopBody;
		byte[] buff = serialize(envelope);
		
		NetTask task = new NetTask(buff, this, false);
		// Stored before enqueue so the handler is ready before the task can finish.
		this.listener = callback;
		NetManager.getInstance().enqueue(task);
	}

}
