package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.DealRecord;
import com.valtetor.peipei.protocol.packet.message.Detail;
import com.valtetor.peipei.protocol.packet.message.GiftResult;
import com.valtetor.peipei.util.constant.AppConstants;

import java.math.BigInteger;

/**
 * Requests the user's gift records from a given start index and reports the result with the
 * caller's orderType.
 */
public class GiftRequest extends ProtocolRequest implements ResponseHandler{

	private GiftCallback listener;
	private int giftType = 0;
	@Override
	public void onCode(int errno) {
		if(listener != null){
			// Errors report start 0 and a null result, so callers must handle a missing
			// GiftResult.
			listener.onGiftResult(errno, 0, giftType, null);
		}
		
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		
		Command c = outEnv.body.payload;
		if(listener != null){
			Detail detail = c.dealRecordAck;
			// Unlike most requests here, the callback runs for every return code, not just those
			// passing checkRetCode.
			listener.onGiftResult(detail.retCode.intValue(), detail.start.intValue(), giftType, detail.giftResult);
		}
	}

	public void sendGift(byte[] data, int offset, int uid, int selfuid, int start, int num, int orderType, GiftCallback listener){
		int type = 0;
		// Any orderType other than 0 is treated as a request for received gifts.
		if(orderType == 0){
			type = AppConstants.GiftOrderType.DELIVER_GIFT.getValue();
		}else{
			type = AppConstants.GiftOrderType.RECEIVE_GIFT.getValue();
		}
		giftType = orderType;
		Envelope env = createRequest(data, offset);
		DealRecord record = new DealRecord();
		record.uid = BigInteger.valueOf(uid);
		record.start = BigInteger.valueOf(start);
		record.num = BigInteger.valueOf(num);
		record.selfuid = BigInteger.valueOf(selfuid);
		record.type = BigInteger.valueOf(type);
		// dealtime is always sent as 0.
		record.dealtime = BigInteger.valueOf(0);
		Command c = new Command();
		c.flag = -2147455585;
		c.dealRecord = record;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = serialize(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		// The listener is stored after the task is built but before it is queued, so a response
		// cannot arrive before it is set.
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
	}

	public interface GiftCallback{
		void onGiftResult(int retCode, int start, int orderType, GiftResult result);
	}

}
