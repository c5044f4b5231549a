/*
 * share wraps send: it calls send with empty auth bytes, the app's client version and shareId in
 * the uid slot. It then turns the reply into the picture address for its ShareCallback. send
 * stores one Listener, which onCode and onData call with the code and, on a reply, the whole
 * ShareResponse.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.ShareResponse;
import com.valtetor.peipei.net.protocol.ShareTarget;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

import java.math.BigInteger;

/**
 * Asks the server for a share to one target (ShareTarget, 28513): the reply (ShareResponse,
 * 28514) has the share's picture address and its text. share() hands on the address; the share
 * report (ShareHelper.reportShare) sends the same request and hands on the text.
 */
public class ShareRequest extends ProtocolRequest implements ResponseHandler {

	public interface ShareCallback {
		void onUploadResult(int result, int shareType, String imageUrl);
	}

	public interface Listener {
		void onShareResult(int result, ShareResponse response);
	}

	private Listener listener;

	public void share(int shareId, final int shareType, final ShareCallback callback) {
		send("".getBytes(), BAApplication.clientVersion, shareId, shareType, new Listener() {
			@Override
			public void onShareResult(int result, ShareResponse response) {
				// response is null after a connection code, so the address is null too. Otherwise
				// the url bytes become a String in the default charset.
				callback.onUploadResult(result, shareType, response == null ? null : new String(response.url));
			}
		});
	}

	public void send(byte[] auth, int version, int uid, int shareType, Listener listener) {
		Envelope envelope = createRequest(auth, version);
		ShareTarget target = new ShareTarget();
		target.uid = BigInteger.valueOf(uid);
		target.shareTo = BigInteger.valueOf(shareType);
		Command command = new Command();
		// The long literal is cast to int, which wraps it to a negative value like the other
		// command flags.
		command.flag = (int) 0x80006f61L;
		command.shareReq = target;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		this.listener = listener;
		NetManager.getInstance().enqueue(new NetTask(serialize(envelope), this, false));
	}

	@Override
	public void onCode(int code) {
		if (listener != null) {
			listener.onShareResult(code, null);
		}
	}

	@Override
	public void onData(byte[] data) {
		// The reply is decoded and its code read before the listener check. Only codes accepted by
		// isSessionValid are passed on.
		ShareResponse response = ((Envelope) deserialize(data)).body.payload.shareRes;
		int result = response.retcode.intValue();
		if (listener != null && isSessionValid(result)) {
			listener.onShareResult(result, response);
		}
	}
}
