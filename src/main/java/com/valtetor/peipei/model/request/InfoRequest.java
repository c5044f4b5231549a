package com.valtetor.peipei.model.request;

import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.net.protocol.AlbumInfo;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.core.message.InfoQuery;
import com.valtetor.peipei.protocol.core.message.InfoResult;

import java.math.BigInteger;

/**
 * Looks up album info and maps the reply into a new AlbumInfo.
 */
public class InfoRequest extends ProtocolRequest implements ResponseHandler {

	InfoListener callback;

	@Override
	public void onCode(int errCode) {
		// Unlike onResponse, this has no null check, so an error with no listener set throws.
		callback.onInfo(errCode, null);
	}

	@Override
	public void onData(byte[] data) {
		// parse
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (callback != null) {
			InfoResult resut = command.infoResult;
			int ret = resut.retCode.intValue();
			// The AlbumInfo is filled even for failure codes, but it is only delivered on success.
			AlbumInfo albumInfo = new AlbumInfo();
			albumInfo.id = resut.id;
			albumInfo.name = resut.name;
			albumInfo.cover = resut.cover;
			if (isSessionValid(ret)) {
				callback.onInfo(ret, albumInfo);
			}
		}

	}

	public interface InfoListener {
		public void onInfo(int ret, AlbumInfo albumInfo);
	}

	public void sendRequest(byte[] sendBuffer, int outPos, int id, String key, int type, String value,
			InfoListener callback) {
		// create envelope
		Envelope envelope = this.newEnvelope(sendBuffer, outPos);
		// create info query command
		InfoQuery infoQuery = new InfoQuery();
		infoQuery.type = BigInteger.valueOf(type);
		// key and value must be non-null; both are sent as bytes in the platform default charset.
		infoQuery.key = key.getBytes();
		infoQuery.value = value.getBytes();
		infoQuery.uid = BigInteger.valueOf(id);
		// create command to send
		Command command = new Command();
		command.flag = -2147455639;
		command.infoQuery = infoQuery;
		// set envelope body
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] requestBody = this.encode(envelope);
		// submit task
		NetTask task = new NetTask(requestBody, this, false);
		// The listener is stored just before submit so the response path can use it.
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}
}
