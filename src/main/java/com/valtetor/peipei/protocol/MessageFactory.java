package com.valtetor.peipei.protocol;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.net.callback.ByteStringUtil;

public class MessageFactory {
	
	/**
	 * Starts a packet with the given auth, service code and log options, the app version, and
	 * result code 0. The caller completes it.
	 */
	public static ProtocolState.Packet.PacketBuilder buildMessage(byte[] auth, int serviceCode, ProtocolState.Packet.PacketOptions logOptions) {
		ProtocolState.Packet.PacketBuilder builder = ProtocolState.Packet.newBuilder();
		builder.setAuth(ByteStringUtil.fromBytes(auth));
		builder.setServiceCode(serviceCode);
		builder.setLogOptions(logOptions);
		builder.setVersion(AppConfig.version);
		builder.setResultCode(0);
		return builder;
	}
}
