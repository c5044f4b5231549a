/*
 * Sends a type and subType request over the envelope protocol and returns the reply's content as a
 * String. requestString also stores a caller-supplied extraValue, which is not sent and is echoed
 * back in every callback. onData decodes the reply and forwards the content whenever a callback is
 * set, without an isSessionValid check. onCode passes an empty string.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.codec.message.StringReq;
import com.valtetor.peipei.protocol.codec.message.StringRsp;

import java.math.BigInteger;

public class StringModel extends ProtocolRequest implements ResponseHandler
{
	private StringCallback callback;
	/**
	 * Per instance, so overlapping requests on one instance all report the extraValue from the
	 * latest call.
	 */
	private int extraValue;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onString(seq, extraValue, "");
		}
	}

	@Override
	public void onData(byte[] packet) {
		Envelope envelope = (Envelope) deserialize(packet);
		
		Command cmd = envelope.body.payload;
		if (callback != null) {
			StringRsp info = cmd.stringRsp;
			int seq = info.retCode.intValue();
			// new String(byte[]) decodes the content with the platform default charset.
			callback.onString(seq, extraValue, new String(info.content));
		}
	}

	public interface StringCallback {
		public void onString(int seq, int extraValue, String content);
	}
	
	public void requestString(byte[] reqPacket, int seq, int type, int subType, int extraValue, StringCallback cb) {
		Envelope envelope = createRequest(reqPacket, seq);
		
		// Stored before the callback is set, so a reply never sees a callback paired with the
		// previous request's value.
		this.extraValue = extraValue;
		
		StringReq para = new StringReq();
		para.type = BigInteger.valueOf(type);
		para.subType = BigInteger.valueOf(subType);
		
		Command cmd = new Command();
		cmd.flag = -2147455489;
		cmd.stringReq = para;
		
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = cmd;
		envelope.body = body;
		
		byte[] sendPacket = serialize(envelope);
		NetTask task = new NetTask(sendPacket, this, false);
		callback = cb;
		NetManager.getInstance().enqueue(task);
	}
}
