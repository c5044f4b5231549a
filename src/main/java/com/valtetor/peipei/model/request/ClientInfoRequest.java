package com.valtetor.peipei.model.request;

import android.os.Build;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.protocol.packet.message.ClientInfo;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoResult;
import com.valtetor.peipei.util.constant.AppConstants;

import java.math.BigInteger;

/**
 * Sends device and client details and returns the user info from the acknowledgement.
 */
public class ClientInfoRequest extends ProtocolRequest implements ResponseHandler{
	
	private ClientInfoCallback listener;
	
	@Override
	public void onCode(int errno) {
		if(listener != null){
			listener.onClientInfoResult(errno, null);
		}
	}

	@Override
	public void onData(byte[] data) {
		Envelope outEnv = (Envelope)deserialize(data);
		Command c = outEnv.body.payload;
		UserInfoResult result = c.clientInfoAck;
		if(listener != null){
			int retCode = result.retCode.intValue();
			// The auth value sits beside userInfo in the reply and is copied into it before the
			// callback, so callers read it from the user object.
			result.userInfo.auth = result.auth;
			// This is called for every return code; userInfo is assumed non-null even on failure.
			listener.onClientInfoResult(retCode, result.userInfo);
		}
	}

	public void sendClientInfo(byte[] data, int offset, String deviceToken, int width, int height, String channelId, int networkType, String appVersion, ClientInfoCallback listener){
		Envelope env = createRequest(data, offset);
		ClientInfo client = new ClientInfo();
		// The header offset passed in is also sent as the client offset field.
		client.offset = BigInteger.valueOf(offset);
		// appVersion, channelId and deviceToken must not be null, since getBytes is called on
		// each.
		client.appVersion = appVersion.getBytes();
		client.extra = "".getBytes();
		client.deviceInfo = AppConstants.DEVICE_INFO;
		client.sdkVersion = Build.VERSION.SDK.getBytes();
		client.channelId = channelId.getBytes();
		client.networkType = BigInteger.valueOf(networkType);
		client.deviceToken = deviceToken.getBytes();
		client.width = BigInteger.valueOf(width);
		client.height = BigInteger.valueOf(height);
		Command c = new Command();
		c.flag = -2147455545;
		c.clientInfo = client;
		EnvelopeBody body = new EnvelopeBody();
		body.tag = -2147455648;
		body.payload = c;
		env.body = body;
		byte[] ext_data = serialize(env);
		NetTask netTask = new NetTask(ext_data, this, false);
		this.listener = listener;
		NetManager.getInstance().enqueue(netTask);
	}
	
	public interface ClientInfoCallback{
		void onClientInfoResult(int retCode, UserInfo user);
	}

}
