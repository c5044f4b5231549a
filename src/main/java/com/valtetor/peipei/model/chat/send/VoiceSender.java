/*
 * Sends a voice clip or a burn-after-reading voice clip in the same order as the image path. The
 * record is marked SENDING and 4632 is posted. Unless isAdd is set, the record and audio bytes are
 * stored. The conversation summary is then updated, and the bytes are sent with the clip length
 * through sendToServer. One shared instance from getInstance serves all calls.
 */
package com.valtetor.peipei.model.chat.send;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.chat.BurnNotifier;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.message.send.TextMessageSender;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;

public class VoiceSender extends ChatSendBase{

	private static VoiceSender instance = null;
	
	public static VoiceSender getInstance(){
		if(instance == null){
			synchronized(TextMessageSender.class){
				if(instance == null){
					instance = new VoiceSender();
				}
			}
		}
		return instance;
	}
	
	public void sendVoice(Activity activity, byte[] data, int voiceTime, int contentType, 
			int userId, String nick, int sex, DataCallback callback,
			ChatMessageRecord record, boolean isAdd){
		UserInfo user = CurrentUserHelper.getCurrentUser((Context) activity);
		if(user == null || data == null){
			return;
		}
		ChatMessageRecord send;
		if(record == null){
			send = new ChatMessageRecord();	
		}else{
			send = record;
		}
		mActivity = activity;
		mManager = callback;
		// Only BURN_VOICE gets a burn id, the current time in milliseconds as text; other types
		// send an empty one.
		String burnId = contentType == MessageContentType.BURN_VOICE.getValue() ? 
				String.valueOf(System.currentTimeMillis()) : "";
		send.setStatus(MessageStatus.SENDING.getValue());
		send.setImageState(0);
		send.setFromUid(user.uid);
		send.setToUid(userId);
		send.setBurnId(burnId);
		send.setReadState(0);
		send.setContentType(contentType);
		send.setCreateTime(System.currentTimeMillis());
		// Content records the byte count and voiceTime; an empty result returns with the record
		// already marked SENDING and nothing posted or stored.
		String message = ChatMessageParser.buildVoiceContent(data.length, voiceTime);
		if(TextUtils.isEmpty(message)){
			return;
		}
		send.setContent(message);
		MessageSender.sendMessage(callback, 
				4632);
		ChatMessageDao dao = ChatMessageDao.getInstance(activity, userId, false);
		if(dao != null){
			if(!isAdd){
				long result = dao.insert(send);
				// A negative insert result skips the local id and file save, but the record is
				// still posted with 4633.
				if(result >= 0){
					send.setLocalId(result);
					// The last argument is false here, where the image path passes true.
					String filePath = BurnNotifier.saveMessageFile(activity, userId, result, data, false);
					if(TextUtils.isEmpty(filePath)){
						dao.delete(result);  //save failed
					}
				}
				MessageSender.sendMessage(callback, 
						4633, send);
			}
			dispatchMessage(activity, nick, sex, userId, 
					0, activity.getString(R.string.session_voice), send.getCreateTime());
		}
		// voiceTime is passed unchanged to the server; the text and image senders pass 0 in this
		// position.
		sendToServer(activity, data, contentType, voiceTime, userId, burnId, 
				nick, sex, send.getLocalId(), send);
	}
}
