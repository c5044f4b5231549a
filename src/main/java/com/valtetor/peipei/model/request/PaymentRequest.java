/*
 * Builds a PaymentReq from the coin count and two strings, queues it and passes back one code.
 * That code is the connection code from onCode, or the reply's retCode from onData when
 * isSessionValid accepts it.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.PaymentReq;

import java.math.BigInteger;

/**
 * Creates a recharge order: gold coins at a price through a product channel. The reply code goes to
 * the callback.
 */
public class PaymentRequest extends ProtocolRequest implements ResponseHandler{

	private Callback listener;

	@Override
	public void onCode(int errno) {
		if(listener != null){
			listener.onResult(errno);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		if(listener != null){
			int retCode = c.paymentRes.retCode.intValue();
			if(isSessionValid(retCode)){
				listener.onResult(retCode);
			}
		}
	}

	public void send(byte[] auth, int appId, int gold, String price, String productChannel, Callback listener){
		// The second argument of createRequest is appId here, where the other requests pass a
		// version or sequence value.
		Envelope env = createRequest(auth, appId);
		PaymentReq req = new PaymentReq();
		req.gold = BigInteger.valueOf(gold);
		// price and productChannel go as bytes in the default charset, so neither may be null.
		req.price = price.getBytes();
		req.productChannel = productChannel.getBytes();
		Command c = new Command();
		c.flag = -2147455159;
		c.paymentReq = req;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		NetTask netTask = new NetTask(serialize(env), this, false);
		// The callback is set before enqueue; reusing the instance replaces the earlier callback.
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
	}

	public interface Callback{
		void onResult(int retCode);
	}
}
