/*
 * Builds, encodes and decodes Envelope messages and raw HTTP request bytes. The two create methods
 * fill the same header fields and differ only in where the sequence comes from. serialize and
 * deserialize convert an Envelope to and from bytes and return null when coding fails.
 * isSessionValid posts an EventBus event for two specific error codes.
 */
package com.valtetor.peipei.protocol.frame;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.packet.Envelope;

import de.greenrobot.event.EventBus;

import java.math.BigInteger;

public class ProtocolRequest {

	/*
	 * 构造一个通用消息
	 * */
	public static Envelope createRequest(final byte[] auth, final int version) {
		Envelope request = new Envelope();
		request.destId = AppConfig.defaultId;
		request.srcId = BigInteger.valueOf(1);
		// A null auth becomes an empty array, so the returned request always has a non-null auth.
		if (auth == null)
			request.auth = "".getBytes();
		else
			request.auth = auth;
		
		request.sequence = AppConfig.defaultId;
		// The version is ORed with 0x10000, so version 5 gives 0x10005, which is 65541.
		request.version = BigInteger.valueOf(0x10000 | version);
		
		return request;
	}
	
	/*
	 * 序列化消息
	 * */
	public static byte[] serialize(final Object object) {
		AsnEncoder bufferEncoder = new AsnEncoder();
		byte[] bytes = null;
		try {
			((Envelope)object).encode(bufferEncoder);
			bytes = bufferEncoder.toByteArray();
		} catch (AsnException e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	public static Envelope createRequestWithCode(final byte[] auth, final int version, int seqNumber){
		Envelope request = new Envelope();
		request.destId = AppConfig.defaultId;
		request.srcId = BigInteger.valueOf(1);
		if (auth == null)
			request.auth = "".getBytes();
		else
			request.auth = auth;
		
		request.sequence = BigInteger.valueOf(seqNumber);
		request.version = BigInteger.valueOf(0x10000 | version);
		
		return request;
		
	}
	/*
	 * 反序列消息
	 * */
	public static Object deserialize(final byte[] bytes) {

		Object object = null;
		// Returns null for null input or for bytes that fail to decode.
		if (bytes != null) {

			Envelope request = new Envelope();
			AsnDecoder bufferDecoder = new AsnDecoder(bytes);
			try {
				request.decode(bufferDecoder);
				object = request;
			} catch (AsnException e) {
				e.printStackTrace();
			}
		}
		return object;
	}
	
	public static boolean isSessionValid(int errorCode) {
		
		boolean retval = false;
		
		// Any code other than these two returns true; for these two the method returns false after
		// posting a MessageEvent with page index 27 to the default EventBus.
		if (errorCode != -28010 && errorCode != -28203){
			retval = true;
		} else {
			MessageEvent messageEvent = new MessageEvent();
			messageEvent.setPageIndex(27);
			EventBus.getDefault().post(messageEvent);
		}
		
		return retval;
	}
	
	protected byte[] buildGetRequest(String url, String host) {
		String GetRequestStr = "GET " + url + " HTTP/1.1 \r\nHOST: " + host + "\r\n" +
				"If-Modified-Since: Mon, 1 Dec 2014 14:22:17 GMT\r\n\r\n";
		byte[] requestData = GetRequestStr.getBytes();
		return requestData;
	}
	
	protected byte[] buildPostRequest(String url, String host, byte[] body) {
		// Content-Length is body.length, the byte count of the body copied after the headers; a
		// null body throws NullPointerException.
		String GetRequestStr = "POST " + url + " HTTP/1.1 \r\nHOST: " + host + "\r\n" +
				"Content-Length:" + body.length + "\r\n\r\n";
		byte[] requestData = GetRequestStr.getBytes();
		byte[] requestData2 = new byte[requestData.length + body.length];
		System.arraycopy(requestData, 0, requestData2, 0, requestData.length);
		System.arraycopy(body, 0, requestData2, requestData.length, body.length);
		return requestData2;
	}

}
