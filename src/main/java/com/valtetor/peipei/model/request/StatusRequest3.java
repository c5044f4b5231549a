/*
 * Sends a user's status and port as a protobuf message inside an HTTP POST, and reports the return
 * code from the protobuf reply to a StatusCallback. buildStatusRequest makes the body, sendStatus
 * wraps it with buildPostRequest and queues it for a fixed host on port 80, and onData pulls the
 * body back out of the HTTP response. Unlike the envelope-based requests, this class uses neither
 * createRequest nor serialize.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.AppMessages;
import com.valtetor.peipei.protocol.MessageFactory;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;

public class StatusRequest3 extends ProtocolRequest implements ResponseHandler{

    private StatusCallback listener;

    /**
     * The header is built with command id 21, which matches the cid=21 in the POST path.
     */
    private byte[] buildStatusRequest(byte[] data, int offset, int uid, int status, int port) {

        AppMessages.StatusRequest.Builder storeRequest = AppMessages.StatusRequest.newBuilder();
        storeRequest.setUid(uid);
        storeRequest.setStatus(status);
        storeRequest.setPort(port);
        storeRequest.setHeader(MessageFactory.createHeader(data, offset, AppMessages.Header.CommandId.valueOf(21)));

        return storeRequest.build().toByteArray();
    }
    
    @Override
	public void onCode(int errno) {
		if(listener != null){
			listener.onStatusResult(errno);
		}
	}

	@Override
	public void onData(byte[] data) {
		if(data != null && data.length > 0){
			int len = HttpFrameParser.contentLength(data);
			int offset = data.length;
			// The body is taken as the last len bytes. For example, a 300-byte response with a
			// content length of 40 gives bytes 260 to 299. A length of zero or less, or one larger
			// than the data, is ignored and gets no callback.
			if(len > 0 && len <= offset){
				try {
					// the message body sits at the end of the received data
					byte[] recvdata = new byte[len];
					System.arraycopy(data, offset - len, recvdata, 0, len);
					AppMessages.StatusResponse msgresp = AppMessages.StatusResponse.parseFrom(recvdata);
					int retCode = msgresp.getRetCode();
					// This method also checks the listener, since only the send path sets it.
					if (isSessionValid(retCode) && listener != null) {
						listener.onStatusResult(retCode);
					}
				} catch (InvalidProtocolBufferException e) {
					// A reply that fails to parse is only logged, and the callback never hears of
					// it.
					e.printStackTrace();
				}
			}
		}
	}

	public void sendStatus(byte[] data, int offset, int uid, int status, int port, StatusCallback listener){
		// The listener is set before anything is built, so it is in place before enqueue.
		this.listener = listener;
        byte[] body = buildStatusRequest(data, offset, uid, status, port);
		if(body != null){
                byte[] ext_data = buildPostRequest("/appbiz/api?cid=21", "api.service.example", body);
			NetTask netTask = new NetTask(ext_data, this, false,
                    "api.service.example", 80);
	        NetManager.getInstance().enqueue(netTask);
		}

	}

	public interface StatusCallback{
		void onStatusResult(int retCode);
	}
}
