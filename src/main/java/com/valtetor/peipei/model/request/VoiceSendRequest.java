/*
 * Builds a ChatRequest that carries one VoiceInfo with a single VoiceData entry, posts it over
 * HTTP, and reads the ChatResponse that comes back. The builders are kept in fields so that a
 * response can rewrite the voice entry and both response paths can build the final VoiceInfo.
 * sendVoice must run before either response path, because they read the builders, the session id
 * and the chat entity it sets.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.AppMessages;
import com.valtetor.peipei.protocol.MessageFactory;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.valtetor.peipei.protocol.frame.HttpFrameParser;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.util.PathManager;

import java.io.File;
import java.io.IOException;

/**
 * Sends one voice message over HTTP and, on the reply to one of chat type (the voice data's media
 * type) 2 or 45, saves the audio locally under the name the server returned.
 */
public class VoiceSendRequest extends ProtocolRequest implements ResponseHandler{

	private VoiceSendCallback listener;
	/**
	 * sessionId is echoed to the callback unchanged.
	 */
	private int sessionId;
	/**
	 * voiceRequest and voiceMessage stay as builders after sending, so onData can swap in the
	 * server path before a VoiceInfo is built.
	 */
	private AppMessages.VoiceInfo.Builder voiceRequest;
	private AppMessages.VoiceData.Builder voiceMessage;
	/**
	 * chatEntity is updated in place by onData with the server path and the duration.
	 */
	private ShowChatEntity chatEntity;
	/**
	 * voiceLength holds the duration argument, not timelen.
	 */
	private int voiceLength;
	
	public interface VoiceSendCallback{
		void onVoiceSent(int retCode, int sessionId, AppMessages.VoiceInfo result);
	}
	
    private byte[] buildVoiceRequest(byte[] data, int offset, int fromId, int toId, int chatType,
    		String path, int timelen, int size, byte[] content, String url, int duration, int codec, int sessionId){

		AppMessages.ChatRequest.Builder chatRequest = AppMessages.ChatRequest.newBuilder();
        chatRequest.setFromId(fromId);
        chatRequest.setToId(toId);
        chatRequest.setSessionId(sessionId);
        chatRequest.setChatType(chatType);


        voiceRequest = AppMessages.VoiceInfo.newBuilder();
        // Seconds and sub-second microseconds come from the clock. For example, 5123 ms gives
        // seconds 5 and microseconds 123000.
        long time = System.currentTimeMillis()/1000;
        long useconds = System.currentTimeMillis()%1000*1000;
        voiceRequest.setSeconds((int)time);
        voiceRequest.setMicroseconds((int)useconds);
        voiceRequest.setPath(ByteString.copyFromUtf8(path));
        voiceRequest.setTimeLength(timelen);
        voiceRequest.setSize(size);
        voiceRequest.setToId(toId);
        voiceRequest.setStatus(0);
        voiceRequest.setExtra(ByteString.copyFromUtf8(""));
        // totalSize equals size because the message carries one voice entry; status and flag are
        // always 0.
        voiceRequest.setTotalSize(size);
        voiceRequest.setFlag(0);

		voiceMessage = AppMessages.VoiceData.newBuilder();
		voiceMessage.setData(ByteString.copyFrom(content));
		voiceMessage.setUrl(ByteString.copyFromUtf8(url));
		voiceMessage.setDuration(duration);
		voiceMessage.setCodec(codec);
		// The chat type is stored as the media type, which onData later tests.
		voiceMessage.setMediaType(chatType);
		voiceRequest.addVoiceData(voiceMessage);
		
		chatRequest.setVoiceInfo(voiceRequest);
		// The header uses command id 7, which matches cid=7 in the POST path.
		chatRequest.setHeader(MessageFactory.createHeader(data, offset, AppMessages.Header.CommandId.valueOf(7)));

        return chatRequest.build().toByteArray();
    }

	@Override
	public void onCode(int errno) {
		if(listener != null){
			// The VoiceInfo reported on error still holds the original audio bytes.
			listener.onVoiceSent(errno, sessionId, voiceRequest.build());
		}
	}

	@Override
	public void onData(byte[] data) {
		if(data != null && data.length > 0){
			int len = HttpFrameParser.contentLength(data);
			int offset = data.length;
			// The body is the last len bytes of the response, as in the status request; any other
			// length is ignored with no callback.
			if(len > 0 && len <= offset){
				try {
					// the message body sits at the end of the received data
					byte[] recvdata = new byte[len];
					System.arraycopy(data, offset - len, recvdata, 0, len);
					AppMessages.ChatResponse msgresp = AppMessages.ChatResponse.parseFrom(recvdata);
					if(voiceMessage.getMediaType() == 2 || voiceMessage.getMediaType() == 45) {
						// store the sent voice locally under the file name returned by the server
						String voice = new String(msgresp.getVoicePath().toByteArray());
						// Only the last path segment names the local file. For example, a voice
						// path of a/b/c.amr is saved as c.amr in the directory that getDir(0)
						// returns.
						String[] path = voice.split("/");
						File destfile = new File(PathManager.getInstance().getDir(0), path[path.length - 1]);
						destfile.createNewFile();
						// The entity keeps the full server path, not only the file name.
						chatEntity.voiceFile = new String(msgresp.getVoicePath().toByteArray());
						chatEntity.voiceLength = voiceLength;
						FileUtils.writeFile(voiceMessage.getData().toByteArray(), destfile.getAbsolutePath());
						// The audio bytes in the entry are replaced by the server path at index 0,
						// so the VoiceInfo passed to the callback carries the path rather than the
						// audio.
						voiceMessage.setData(msgresp.getVoicePath());
						voiceRequest.setVoiceData(0, voiceMessage);
					}
					int retCode = msgresp.getRetCode();
					// The file is written before the session check, so a rejected code still
					// leaves a saved copy.
					if (isSessionValid(retCode) && listener != null) {
						listener.onVoiceSent(retCode, sessionId, voiceRequest.build());
					}
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}


	public void sendVoice(byte[] data, int offset, int fromId, int toId, int chatType, String path, int timelen, int size,
                          byte[] content, String url, int duration, int codec, int sessionId, ShowChatEntity chatEntity, VoiceSendCallback listener){
		this.listener = listener;
        this.sessionId = sessionId;
        this.chatEntity = chatEntity;
		// The duration is stored now and later copied into the chat entity.
		this.voiceLength = duration;
        byte[] body = buildVoiceRequest(data, offset, fromId, toId, chatType, path, timelen, size, content, url, duration, codec, sessionId);
		if(body != null){
	        byte[] ext_data = buildPostRequest("/appbiz/api?cid=7", "api.service.example", body);
	        NetTask netTask = new NetTask(ext_data, this, false, "api.service.example", 80);
	        NetManager.getInstance().enqueue(netTask);
		}

	}
	
	
	

}
