/*
 * Sends a request carrying a room id, user id, task id, task type and language over the envelope
 * protocol, and delivers two ids plus a RoomParticipantList from the reply. requestFour widens
 * each int to BigInteger, serializes the envelope, stores the callback and enqueues the task.
 * onData decodes the reply and calls back only when isSessionValid accepts its return code. onCode
 * reports zeros and a null list, so receivers must check the list for null.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.RoomParticipantList;
import com.valtetor.peipei.protocol.codec.message.FourValueReq;
import com.valtetor.peipei.protocol.codec.message.FourValueRsp;

import java.math.BigInteger;

public class FourValueModel extends ProtocolRequest implements ResponseHandler
{
	private FourValueCallback callback;

	@Override
	public void onCode(int seq) {
		if (callback != null) {
			callback.onFourValue(seq, 0, 0, null);
		}
	}

	@Override
	public void onData(byte[] packet) {
		Envelope envelope = (Envelope) deserialize(packet);
		
		Command cmd = envelope.body.payload;
		if (callback != null) {
			FourValueRsp lightsetInfo = cmd.fourValueRsp;
			RoomParticipantList lightsetInfoResult = lightsetInfo.result;
			// id and rid come from the reply as BigInteger values and are narrowed with intValue.
			int id = lightsetInfo.id.intValue();
			int rid = lightsetInfo.rid.intValue();
			int seq = lightsetInfo.retCode.intValue();
			
			if (isSessionValid(seq)) {
				// The arguments go in positional order: the reply's id fills the callback's second
				// parameter and rid fills its third.
				callback.onFourValue(seq, id, rid, lightsetInfoResult);
			}
		}
	}

	public interface FourValueCallback {
		public void onFourValue(int seq, int rid, int uid, RoomParticipantList result);
	}
	
	public void requestFour(byte[] reqPacket, int seq, int rid, int uid, int taskId, int taskType, int language, FourValueCallback cb) {
		Envelope envelope = createRequest(reqPacket, seq);
		
		FourValueReq request = new FourValueReq();
		request.rid = BigInteger.valueOf(rid);
		request.uid = BigInteger.valueOf(uid);
		request.taskId = BigInteger.valueOf(taskId);
		request.taskType = BigInteger.valueOf(taskType);
		request.language = BigInteger.valueOf(language);
		
		Command cmd = new Command();
		cmd.flag = -2147455287;
		cmd.fourValueReq = request;
		
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = cmd;
		envelope.body = body;
		
		byte[] sendPacket = serialize(envelope);
		NetTask task = new NetTask(sendPacket, this, false);
		// Set after serialization and before enqueue, so the receiver is ready before the reply is
		// handled.
		callback = cb;
		NetManager.getInstance().enqueue(task);
	}
}
