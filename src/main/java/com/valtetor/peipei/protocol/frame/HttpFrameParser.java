/*
 * Works out how many bytes at the start of a receive buffer make up one complete message.
 * frameLength sends a buffer that begins with HTTP to messageLength, which relies on the header
 * terminator and Content-Length. Other buffers are parsed as a '0' byte followed by a short-form
 * or long-form length. The result is a frame length, 0 when more data is needed, or -1 when the
 * buffer is unusable.
 */
package com.valtetor.peipei.protocol.frame;

public final class HttpFrameParser{
	
	private static final int HTTP_MAX_RECV_BUFFER = 10240000;
	private static final int AC_MAX_RECV_BUFFER	 = 0x8000000;
	
	private static final double [] BYTEWEIGHT = {
		256 * 256 * 256,
		256 * 256,
		256,
		1,
	};
	
	public static int frameLength(final byte[] recvData){
		int msgLen = 0;
		int dataLen = recvData.length;
		int recvBuffSize = 0;
		int dwBodyLen = 0;
		if (dataLen <= 0)
			return recvBuffSize;
		
		/* 第一位一定是 30 :
		 * 我们返回的都是无符号8bit int，转成有符号只有负数，0-127都是正数
		 * */
		if (recvData[0] != '0') {
			
			String recvStr = new String(recvData);
			int idx = recvStr.indexOf("HTTP");
			
			// A messageLength result of -1 passes the msgLen >= dwBodyLen test and comes back as
			// -1, while a result of 0 yields 0, asking for more data.
			if (idx == 0) {
				dwBodyLen += messageLength(recvData);
				
				msgLen = dataLen;
				if (msgLen >= dwBodyLen && msgLen != 0) {
					recvBuffSize = dwBodyLen;
				} else {
					recvBuffSize = 0;
				}
			} else {
				recvBuffSize = -1;
			}
			return recvBuffSize;
		}
		
		if (dataLen < 4) {
			return recvBuffSize;
		}
		
		int msgSize = (int) recvData[1] >= 0 ? recvData[1] : recvData[1]&0xFF;
		int lenOfLen = 0;
		// Long-form example: 30 82 01 2C gives lenBytes 2, strLen {0,0,0x01,0x2C}, msgSize 300,
		// lenOfLen 4 and totalLen 304.
		if (msgSize > 128) {
			// 长格式：随后 N 个字节为大端长度
			int lenBytes = recvData[1] & 0x7F;
			if (lenBytes > 4) {
				return -1;
			}
			if (dataLen < 2 + lenBytes) {
				return recvBuffSize;
			}
			lenOfLen = 2;
			lenOfLen += lenBytes;
			
			int pos = 2;
			byte []strLen = new byte[4];
			for (int i = 4 - lenBytes; i < 4; i++) {
				strLen[i] = recvData[pos++];
			}
			msgSize = 0;
			for (int i = 0; i < 4; ++i) {
				msgSize += (strLen[i] >= 0 ? strLen[i]: (strLen[i] & 0xFF)) * BYTEWEIGHT[i];
			}
		} else {
			// Short-form example: 30 05 gives totalLen 7. A length byte of 0x80 reads as -128
			// here, which makes totalLen negative and the result -1.
			msgSize = recvData[1];
			lenOfLen = 2;
		}
		
		int totalLen = msgSize + lenOfLen;
		if (totalLen < 0 || AC_MAX_RECV_BUFFER < totalLen) {
			recvBuffSize = -1;
			
		} else if (dataLen > totalLen) {
			
			// Extra bytes are accepted only if the next frame also starts with '0'. Fewer bytes
			// than totalLen fall through all branches and return 0.
			if (recvData[totalLen] == '0') {
				recvBuffSize = totalLen;
			} else {
				recvBuffSize = -1;
			}
			
		} else if (dataLen == totalLen) {
			recvBuffSize = totalLen;
		}
		
		return recvBuffSize;
	}
	
	public static int messageLength(final byte[]data) {
		
		int datalen = data.length;
		int retval = 0;
		if (datalen < 14)
			return retval;
		String strData = new String(data);
		
		// Example: a terminator at index 60 with Content-Length: 100 gives 164, which is returned
		// only once data.length reaches 164; until then the result is 0.
		int idx = strData.indexOf("\r\n\r\n");
		if (idx > 0) {
			int idxOfLength = strData.indexOf("Content-Length:");
			if (idxOfLength < 0) {
				retval = idx;
				retval += 4;
			} else {
				int idxOfNext = strData.indexOf("\r\n", idxOfLength);
				String strLen = strData.substring(idxOfLength + "Content-Length:".length(), idxOfNext).trim();
				
				try {
					int contentLen = Integer.parseInt(strLen);
					int recvLen = idx + 4 + contentLen;
					
					if (datalen >= recvLen) {
						retval = recvLen;
					}
					
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		} else {
			//不负责识别
			if (datalen > HTTP_MAX_RECV_BUFFER){
				retval = -1;
			}
		}
		return retval;
	}
	
	public static int contentLength(final byte[]data) {
		
		int datalen = data.length;
		int retval = 0;
		if (datalen < 14)
			return retval;
		String strData = new String(data);

		int idx = strData.indexOf("\r\n\r\n");
		if (idx > 0) {
			int idxOfLength = strData.indexOf("Content-Length:");
			if (idxOfLength < 0) {
				retval = idx;
				retval += 4;
			} else {
				int idxOfNext = strData.indexOf("\r\n", idxOfLength);
				String strLen = strData.substring(idxOfLength + "Content-Length:".length(), idxOfNext).trim();
				
				try {
					retval = Integer.parseInt(strLen);
					
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			
		}
		return retval;
				
	}
}
