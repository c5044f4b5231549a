/*
 * Sends a badge change (id, level, action) as an envelope command through NetManager and reports
 * the server's return code to one Callback. Transport codes reach the listener directly through
 * onCode. Decoded replies reach it only when isSessionValid accepts the code.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.BadgeParam;
import com.valtetor.peipei.net.protocol.message.BadgeResult;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class BadgeRequest extends ProtocolRequest implements ResponseHandler {
	
	/**
	 * Set by sendBadgeRequest; while it is null, replies are ignored.
	 */
	private Callback listener;

	public interface Callback {
		void onResult(int code);
	}

	@Override
	public void onCode(int code) {
		if (listener != null) {
			listener.onResult(code);
		}
	}

	/**
	 * Deserializes the envelope and reads badgeResult.retCode. A code that isSessionValid rejects
	 * is not forwarded, so the listener hears nothing for that reply.
	 */
	@Override
	public void onData(byte[] response) {
		Envelope envelope = (Envelope) deserialize(response);
		Command command = envelope.body.payload;
		BadgeResult database = command.badgeResult;
		if (listener != null) {
			int code = database.retCode.intValue();
			if (isSessionValid(code)) {
				listener.onResult(code);
			}
		}
	}

	/**
	 * The listener is stored before the task is enqueued, so it is already set when the queued
	 * task is handed off. Each int is wrapped as a BigInteger for the param fields.
	 */
	public void sendBadgeRequest(byte[] key, int uid, int badgeId, int badgeLevel, int badgeAction, Callback listener) {
		Envelope envelope = createRequest(key, uid);

		BadgeParam badge = new BadgeParam();
		badge.badgeId = BigInteger.valueOf(badgeId);
		badge.badgeLevel = BigInteger.valueOf(badgeLevel);
		badge.badgeAction = BigInteger.valueOf(badgeAction);

		int optCmdCode = -2147455465;
		Command command = new Command();
		command.flag = optCmdCode;
		command.badgeParam = badge;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] message = serialize(envelope);
		this.listener = listener;
		NetTask task = new NetTask(message, this, false);
		NetManager.getInstance().enqueue(task);
	}

}
