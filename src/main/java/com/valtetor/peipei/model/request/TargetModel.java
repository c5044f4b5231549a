package com.valtetor.peipei.model.request;

import com.valtetor.peipei.app.callback.DataCallback;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.codec.message.TargetInfo;
import com.valtetor.peipei.protocol.codec.message.TargetReq;
import com.valtetor.peipei.protocol.codec.message.TargetRsp;

import java.math.BigInteger;

/**
 * Fetches one target by type and id and hands back the caller's context with the result.
 */
public class TargetModel extends ProtocolRequest implements ResponseHandler
{
	private TargetCallback callback;
	private DataCallback context;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			// On error the target id is reported as -1 and the target as null, so callers must
			// check both.
			callback.onTarget(seq, -1, null, context);
		}
	}

	@Override
	public void onData(byte[] packet) {
		Envelope envelope = (Envelope) deserialize(packet);
		
		Command cmd = envelope.body.payload;
		if (callback != null) {
			TargetRsp targetStruct = cmd.targetRsp;
			int seq = targetStruct.retCode.intValue();
			TargetInfo target = targetStruct.target;
			int targetId = targetStruct.targetId.intValue();
			
			// Responses with a rejected return code are dropped silently, with no error callback.
			if (isSessionValid(seq)) {
				callback.onTarget(seq, targetId, target, context);
			}
		}
	}

	public interface TargetCallback {
		public void onTarget(int seq, int targetId, TargetInfo target, DataCallback context);
	}
	
	public void requestTarget(byte[] reqPacket, int seq, int targetType, int targetId, TargetCallback cb, DataCallback ctx) {
		Envelope envelope = createRequest(reqPacket, seq);
		
		TargetReq gifts = new TargetReq();
		gifts.targetId = BigInteger.valueOf(targetId);
		gifts.targetType = BigInteger.valueOf(targetType);
		
		// Stored per instance, so a newer request overwrites the context an older pending one will
		// report.
		context = ctx;
		
		Command cmd = new Command();
		cmd.flag = -2147455331;
		cmd.targetReq = gifts;
		
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = cmd;
		envelope.body = body;
		
		byte[] sendPacket = serialize(envelope);
		NetTask task = new NetTask(sendPacket, this, false);
		// Assigned after encoding and before submit, so a failed encode leaves the previous
		// callback in place.
		callback = cb;
		NetManager.getInstance().enqueue(task);
	}
}
