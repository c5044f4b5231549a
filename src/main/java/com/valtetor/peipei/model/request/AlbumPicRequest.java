/*
 * Wraps one photo in an AlbumPicRecord, packs it into a Command inside an Envelope, and queues the
 * serialized bytes on NetManager. The answer arrives in one of two ways: onCode passes a
 * transport-level code straight to the callback, while onData decodes the reply envelope and
 * forwards its return code only when isSessionValid accepts it. One instance keeps one callback
 * field, so a later send replaces the callback of an earlier one.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.model.callback2.IntResultCallback;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.AlbumPicRecord;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

/**
 * Uploads one photo to an album (AlbumPicRecord, 28517; the reply is an AlbumPhotoResponse,
 * 28518); isLastOne marks the last photo of an upload. The callback gets the return code.
 */
public class AlbumPicRequest extends ProtocolRequest implements ResponseHandler {

	private IntResultCallback callback;

	@Override
	public void onCode(int code) {
		if (callback != null) {
			callback.onIntResult(code);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope envelope = (Envelope) deserialize(data);
		Command command = envelope.body.payload;
		if (callback != null) {
			// The code is read from the reply's albumPicRes, which is decoded only when a callback
			// is present.
			int retCode = command.albumPicRes.retcode.intValue();
			if (isSessionValid(retCode)) {
				callback.onIntResult(retCode);
			}
		}
	}

	public void send(byte[] auth, int seq, int uid, int albumId, byte[] pic, boolean isLastOne, IntResultCallback callback) {
		Envelope envelope = createRequest(auth, seq);
		AlbumPicRecord record = new AlbumPicRecord();
		record.uid = BigInteger.valueOf(uid);
		record.albumId = BigInteger.valueOf(albumId);
		record.pic = pic;
		// a local photo has no title or description (LocalAlbumJob gives both as "")
		record.picTitle = "".getBytes();
		record.picDesc = "".getBytes();
		// The flag travels as 1 for the last photo and 0 otherwise.
		record.isLastOne = isLastOne ? BigInteger.ONE : BigInteger.ZERO;

		Command command = new Command();
		command.flag = (int) 0x80006f65L;
		command.albumPicReq = record;

		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;

		NetTask task = new NetTask(serialize(envelope), this, false);
		this.callback = callback;
		NetManager.getInstance().enqueue(task);
	}
}
