/*
 * Sends a one-way notify command carrying lid and lskey in the envelope format. There is no
 * listener, and both response handlers are empty, so transport codes and replies are ignored.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.message.NotifyParam;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

public class NotifyRequest extends ProtocolRequest implements ResponseHandler {

	/**
	 * Empty, so failures are reported nowhere.
	 */
	@Override
	public void onCode(int code) {
	}

	@Override
	public void onData(byte[] response) {
	}

	/**
	 * Builds the NotifyParam, sets the fixed command flag and body tag, serializes and enqueues;
	 * the caller gets no result back.
	 */
	public void sendNotifyRequest(byte[] key, int uid, int lid, int lskey) {
		Envelope envelope = createRequest(key, uid);

		NotifyParam notify = new NotifyParam();
		notify.lid = BigInteger.valueOf(lid);
		notify.lskey = BigInteger.valueOf(lskey);

		int optCmdCode = -2147455365;
		Command command = new Command();
		command.flag = optCmdCode;
		command.notifyParam = notify;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = command;
		envelope.body = body;
		byte[] message = serialize(envelope);
		NetTask task = new NetTask(message, this, false);
		NetManager.getInstance().enqueue(task);
	}

}
