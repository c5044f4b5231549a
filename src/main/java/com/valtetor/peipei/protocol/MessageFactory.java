/*
 * Builds protobuf message scaffolding: a Packet builder prefilled with auth, service code, log
 * options, the app version and a zero result code, and a finished Header.
 */
package com.valtetor.peipei.protocol;

import com.valtetor.peipei.data.AppConfig;
import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolMessageEnum;

public class MessageFactory {
	
	/**
	 * Returns the builder unbuilt so that callers can set the payload before calling build.
	 */
	public static ProtocolState.Packet.Builder buildMessage(byte[] auth, int serviceCode, ProtocolState.Packet.PacketOptions logOptions) {
		ProtocolState.Packet.Builder builder = ProtocolState.Packet.newBuilder();
		// ByteString.copyFrom copies auth, so later changes to the array do not reach the message.
		builder.setAuth(ByteString.copyFrom(auth));
		builder.setServiceCode(serviceCode);
		builder.setLogOptions(logOptions);
		builder.setVersion(AppConfig.version);
		builder.setResultCode(0);
		return builder;
	}

	/** The header of a protobuf-over-HTTP request: session key, client version and the cid the body is for. */
	public static ApiProto.Header createHeader(byte[] auth, int version, ProtocolMessageEnum cid) {
		ApiProto.Header.Builder builder = ApiProto.Header.newBuilder();
		builder.setAuth(ByteString.copyFrom(auth));
		builder.setVersion(version);
		builder.setCid(cid.getNumber());
		return builder.build();
	}
}
