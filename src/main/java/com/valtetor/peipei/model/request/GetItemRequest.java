/*
 * Asks the server for one red packet item by id, user and style, and hands the return code and
 * packet to a GetItemCallback. sendGetItem stores the callback just before it queues the task, and
 * whichever of onCode or onData the network layer calls reads it.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.protocol.packet.message.GetItemInfo;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.net.protocol.RedPacketResult2;

import java.math.BigInteger;

public class GetItemRequest extends ProtocolRequest implements ResponseHandler{

	private GetItemCallback listener;
	
	@Override
	public void onCode(int errno) {
		if(listener != null){
			// Errors report a null packet along with the error number.
			listener.onGetItemResult(errno, null);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			RedPacketResult2 result = c.getItemAck;
			int retCode = result.retCode.intValue();
			RedPacketInfo packet = result.redPacket;
			// When isSessionValid rejects the code the callback is not called at all, so the
			// caller gets no reply in that case.
			if(isSessionValid(retCode)){
				listener.onGetItemResult(retCode, packet);
			}
		}
	}

	public void sendGetItem(byte[] data, int offset, int redId, int uid, int style, GetItemCallback listener){
		Envelope env = createRequest(data, offset);
		GetItemInfo info = new GetItemInfo();
		info.uid = BigInteger.valueOf(uid);
		info.style = BigInteger.valueOf(style);
		info.redId = BigInteger.valueOf(redId);
		Command c = new Command();
		c.flag = -2147455297;
		c.getItem = info;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = serialize(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		// The callback is stored before enqueue so that an early reply can reach it.
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
	}

	public interface GetItemCallback{
		void onGetItemResult(int retCode, RedPacketInfo redpacket);
	}
	
	
}
