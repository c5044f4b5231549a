package com.valtetor.peipei.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.ProtocolMessageEnum;

public class PacketCodec {

	/** The header of key, value and type, packed for a request's body field. */
	public static ByteString pack(byte[] key, int value, ProtocolMessageEnum type) {
		// ByteString is protobuf's bytes type, so the result can be set directly.
		return MessageFactory.createHeader(key, value, type).toByteString();
	}
}
