/*
 * Sends a result query for a user, task id and task type over the envelope protocol and passes the
 * ResultInfo from the reply to a callback. requestResult builds and serializes the envelope,
 * stores the callback and enqueues a NetTask. onData decodes the reply and calls back when
 * isSessionValid accepts its return code. onCode passes a null result.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.codec.message.ResultInfo;
import com.valtetor.peipei.protocol.codec.message.ResultReq;
import com.valtetor.peipei.protocol.codec.message.ResultRsp;

import java.math.BigInteger;

public class ResultModel extends ProtocolRequest implements ResponseHandler
{
	/**
	 * Package-private, and replaced by each requestResult call, so only the latest receiver on
	 * this instance gets replies.
	 */
	ResultCallback callback;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onResult(seq, null);
		}
	}

	@Override
	public void onData(byte[] packet) {
		Envelope envelope = (Envelope) deserialize(packet);
		
		Command cmd = envelope.body.payload;
		if (callback != null) {
			ResultRsp result = cmd.resultRsp;
			// This return code is both checked for the session and passed to the callback as seq.
			int seq = result.retCode.intValue();
			ResultInfo twResult = result.result;
			
			if (isSessionValid(seq)) {
				callback.onResult(seq, twResult);
			}
		}
	}

	public interface ResultCallback {
		public void onResult(int seq, ResultInfo result);
	}
	
	public void requestResult(byte[] reqPacket, int seq, int uid, int taskId, int taskType, ResultCallback cb) {
		Envelope envelope = createRequest(reqPacket, seq);
		
		// The local named task holds the request message, and netTask below is the network job.
		ResultReq task = new ResultReq();
		task.taskId = BigInteger.valueOf(taskId);
		task.uid = BigInteger.valueOf(uid);
		task.taskType = BigInteger.valueOf(taskType);
		
		Command cmd = new Command();
		cmd.flag = -2147455433;
		cmd.resultReq = task;
		
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = cmd;
		envelope.body = body;
		
		byte[] sendPacket = serialize(envelope);
		NetTask netTask = new NetTask(sendPacket, this, false);
		// Set after serialization and before enqueue, so the receiver exists before a reply is
		// handled.
		callback = cb;
		NetManager.getInstance().enqueue(netTask);
	}
}
