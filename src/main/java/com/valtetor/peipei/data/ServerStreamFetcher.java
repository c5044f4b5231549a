/*
 * Fetches binary content from a fixed TCP server and returns it as an in-memory stream. openStream
 * chooses one of three request builders by how many @-separated segments the address has. Each
 * builder connects, serializes an envelope holding one command, and reads the reply until
 * HttpFrameParser reports a frame length. It then deserializes the reply and passes the result
 * bytes to wrapBytes, while growArray widens the reply buffer for each chunk read. Failures inside
 * the three fetch methods are caught and give null, except a close failure in closeStream, which
 * is rethrown unchecked.
 */
package com.valtetor.peipei.data;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.ImageCacheInfo;
import com.valtetor.peipei.net.protocol.PhotoSize;
import com.valtetor.peipei.net.protocol.UserFlag;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.Socket;

public class ServerStreamFetcher {

	public static InputStream openStream(String url) {
		String strUrl = url.replace("http://", "");
		InputStream inputStream = null;
		if (strUrl.contains("@")) {
			String[] strarr = strUrl.split("@");
			if (strarr.length == 4) {
				inputStream = fetchImageCache(strUrl);
			}
			else if (strarr.length == 5) {
				inputStream = fetchPhotoSize(strUrl);
			}
			else if (strarr.length == 2) {
				inputStream = fetchUserFlag(strUrl);
			}

		}
		return inputStream;

	}
	/*
	 * 地址以@分隔为四段：第1段为key，第3、4段为宽和高，第2段不使用
	 */
	public static InputStream fetchImageCache(String strUrl) {
		// The socket is created outside the try so finally can close it on every path. Connect and
		// read timeouts are both 20000 ms, and a timed-out read ends in the generic catch with a
		// null result.
		Socket socket = new Socket();
		OutputStream outputStream = null;
		InputStream inputStream = null;
		InetSocketAddress socketAddress = new InetSocketAddress("server.example", 28000);

		try {
			socket.connect(socketAddress, 20000);
			socket.setSoTimeout(20000);
			Envelope envelope = ProtocolRequest.createRequest(
					"".getBytes(), BAApplication.clientVersion);
			ImageCacheInfo imageCacheInfo = new ImageCacheInfo();
			String[] urls = strUrl.split("@");
			imageCacheInfo.key = urls[0].getBytes();
			// Width and height are parsed as int, so a non-numeric or out-of-range segment throws
			// NumberFormatException, which the generic catch turns into null.
			imageCacheInfo.width = BigInteger.valueOf(Integer
					.valueOf(urls[2]));
			imageCacheInfo.height = BigInteger.valueOf(Integer
					.valueOf(urls[3]));
			imageCacheInfo.sinceModTime = BigInteger.valueOf(0);
			Command command = new Command();

			// The command flag selects the request kind, paired with the matching payload field;
			// all three fetch methods use the same envelope tag.
			command.flag = -2147455619;
			command.imageCacheInfo = imageCacheInfo;
			EnvelopeBody envelopeBody = new EnvelopeBody();
			envelopeBody.tag = -2147455648;
			envelopeBody.payload = command;
			envelope.body = envelopeBody;
			byte[] byReq = ProtocolRequest.serialize(envelope);

			if (socket.isOutputShutdown()) {
				return null;
			}
			if (socket.isInputShutdown()) {
				return null;
			}

			outputStream = socket.getOutputStream();
			inputStream = socket.getInputStream();
			outputStream.write(byReq);
			outputStream.flush();
			byte[] buffer = new WeakReference<byte[]>(new byte[8 * 1024])
					.get();
			byte[] byResp = new WeakReference<byte[]>(new byte[0]).get();
			int nRead = -1;
			int len = -1;

			// Each pass reads up to 8 KiB and appends it to byResp, and frameLength then examines
			// all bytes gathered so far. The loop continues only while that returns 0, stopping at
			// end of stream or at the first positive length, after which the accumulated bytes are
			// deserialized.
			do {
				nRead = inputStream.read(buffer, 0, buffer.length);
				if (nRead == -1) {
					break;
				}
				byResp = (byte[]) growArray(byResp, nRead);
				System.arraycopy(buffer, 0, byResp, byResp.length - nRead,
						nRead);
				len = HttpFrameParser.frameLength(byResp);
				if (len > 0) {
					break;
				}
			} while (len == 0);
			// A negative length before end of stream, or end of stream without a positive length,
			// both become IOExceptions that are printed before returning null. A server that
			// closes without sending anything leaves nRead -1 and len -1, which reaches the second
			// check.
			if (nRead != -1 && len < 0) {
				// 解析出的长度为负，放弃本次请求
				throw new IOException();
			}
			if (nRead < 0 && len <= 0) {
				throw new IOException();
			}

			Envelope envRet = (Envelope) ProtocolRequest.deserialize(byResp);
			// The result is served from memory, so it stays readable after finally closes the
			// socket.
			return wrapBytes(envRet.body.payload.imageCacheResult.bytes);

		} catch (OutOfMemoryError e) {
			// 内存不足时放弃本次请求
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// If closing the input stream fails, closeStream throws from inside finally, and that
			// exception replaces the value returned above.
			closeStream(inputStream);

			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
		return null;

	}
	
	/*
	 * 地址以@分隔为五段：第1段为uid，第3、4段为宽和高
	 */
	public static InputStream fetchPhotoSize(String strUrl) {
		Socket socket = new Socket();
		OutputStream outputStream = null;
		InputStream inputStream = null;
		InetSocketAddress socketAddress = new InetSocketAddress("server.example", 28000);

		try {
			socket.connect(socketAddress, 20000);
			socket.setSoTimeout(20000);
			Envelope envelope = ProtocolRequest.createRequest(
					"".getBytes(), BAApplication.clientVersion);
			PhotoSize photoSize = new PhotoSize();
			String[] urls = strUrl.split("@");
			// The uid segment is parsed as int too, so a non-numeric uid ends in null; the second
			// and fifth segments are not read.
			photoSize.uid = BigInteger.valueOf(Integer
					.valueOf(urls[0]));
			photoSize.width = BigInteger.valueOf(Integer
					.valueOf(urls[2]));
			photoSize.height = BigInteger.valueOf(Integer
					.valueOf(urls[3]));
			photoSize.sinceModTime = BigInteger.valueOf(Integer
					.valueOf(0));
			Command command = new Command();

			command.flag = -2147455579;
			// This request travels in alternative67 and its reply is read from alternative68,
			// unlike the other two, which use named fields.
			command.alternative67 = photoSize;
			EnvelopeBody envelopeBody = new EnvelopeBody();
			envelopeBody.tag = -2147455648;
			envelopeBody.payload = command;
			envelope.body = envelopeBody;
			byte[] byReq = ProtocolRequest.serialize(envelope);

			if (socket.isOutputShutdown()) {
				return null;
			}
			if (socket.isInputShutdown()) {
				return null;
			}

			outputStream = socket.getOutputStream();
			inputStream = socket.getInputStream();
			outputStream.write(byReq);
			outputStream.flush();
			byte[] buffer = new WeakReference<byte[]>(new byte[8 * 1024])
					.get();
			byte[] byResp = new WeakReference<byte[]>(new byte[0]).get();
			int nRead = -1;
			int len = -1;

			do {
				nRead = inputStream.read(buffer, 0, buffer.length);
				if (nRead == -1) {
					break;
				}
				byResp = (byte[]) growArray(byResp, nRead);
				System.arraycopy(buffer, 0, byResp, byResp.length - nRead,
						nRead);
				len = HttpFrameParser.frameLength(byResp);
				if (len > 0) {
					break;
				}
			} while (len == 0);
			if (nRead != -1 && len < 0) {
				// 解析出的长度为负，放弃本次请求
				throw new IOException();
			}
			if (nRead < 0 && len <= 0) {
				throw new IOException();
			}

			Envelope envRet = (Envelope) ProtocolRequest.deserialize(byResp);
			return wrapBytes(envRet.body.payload.alternative68.bytes);

		} catch (OutOfMemoryError e) {
			// 内存不足时放弃本次请求
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			closeStream(inputStream);

			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
		return null;
	}

	/*
	 * 地址以@分隔为两段：第2段为flag，uid取当前用户
	 */

	public static InputStream fetchUserFlag(String strUrl) {
		Socket socket = new Socket();
		OutputStream outputStream = null;
		InputStream inputStream = null;
		InetSocketAddress socketAddress = new InetSocketAddress("server.example", 28000);

		try {
			socket.connect(socketAddress, 20000);
			socket.setSoTimeout(20000);
			Envelope envelope = ProtocolRequest.createRequest(
					"".getBytes(), BAApplication.clientVersion);
			UserFlag userFlag = new UserFlag();
			String[] urls = strUrl.split("@");
			 // With no current user the uid sent is 0; the first address segment is not read.
			 userFlag.uid = BigInteger.valueOf(
                     null != BAApplication.currentUser ? BAApplication.currentUser.uid.intValue() : 0);
			userFlag.flag = BigInteger.valueOf(Integer
					.valueOf(urls[1]));
			Command command = new Command();

			command.flag = -2147455347;
			command.userFlag = userFlag;
			EnvelopeBody envelopeBody = new EnvelopeBody();
			envelopeBody.tag = -2147455648;
			envelopeBody.payload = command;
			envelope.body = envelopeBody;
			byte[] byReq = ProtocolRequest.serialize(envelope);

			if (socket.isOutputShutdown()) {
				return null;
			}
			if (socket.isInputShutdown()) {
				return null;
			}

			outputStream = socket.getOutputStream();
			inputStream = socket.getInputStream();
			outputStream.write(byReq);
			outputStream.flush();
			byte[] buffer = new WeakReference<byte[]>(new byte[8 * 1024])
					.get();
			byte[] byResp = new WeakReference<byte[]>(new byte[0]).get();
			int nRead = -1;
			int len = -1;

			do {
				nRead = inputStream.read(buffer, 0, buffer.length);
				if (nRead == -1) {
					break;
				}
				byResp = (byte[]) growArray(byResp, nRead);
				System.arraycopy(buffer, 0, byResp, byResp.length - nRead,
						nRead);
				len = HttpFrameParser.frameLength(byResp);
				if (len > 0) {
					break;
				}
			} while (len == 0);
			if (nRead != -1 && len < 0) {
				// 解析出的长度为负，放弃本次请求
				throw new IOException();
			}
			if (nRead < 0 && len <= 0) {
				throw new IOException();
			}

			Envelope envRet = (Envelope) ProtocolRequest.deserialize(byResp);
			// The user-flag reply is taken from the userInfo field.
			return wrapBytes(envRet.body.payload.userInfo.bytes);

		} catch (OutOfMemoryError e) {
			// 内存不足时放弃本次请求
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			closeStream(inputStream);

			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		}
		return null;
	}
	/**
	 * Maps null bytes to null, so a reply without data looks the same to openStream's caller as a
	 * failed request.
	 */
	public static InputStream wrapBytes(byte[] by) throws Exception{
		if (by == null) {
			return null;
		}
		return new ByteArrayInputStream(by);
	}
	
	/**
	 * Returns a new array of the same component type, growBy elements longer, with the old
	 * contents at the front for the caller to fill the tail. Growing 8192 bytes by 100 gives 8292,
	 * and the new chunk is copied from index 8192. A non-array argument yields null.
	 */
	private static Object growArray(Object array, int growBy) {
		Class type = array.getClass();
		Object bigger = null;
		if (type.isArray()) {
			Class componentType = type.getComponentType();
			int length = Array.getLength(array);
			bigger = Array.newInstance(componentType, length + growBy);
			System.arraycopy(array, 0, bigger, 0, length);
		}
		return bigger;
	}
	
	/**
	 * A null stream is skipped, and a close failure is rethrown as RuntimeException instead of
	 * being printed like the output stream and socket close failures.
	 */
	private static void closeStream(InputStream stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException ex) {
				throw new RuntimeException("IOException occurred. ", ex);
			}
		}
	}
}
