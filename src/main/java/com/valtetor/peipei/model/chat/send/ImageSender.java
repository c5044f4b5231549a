/*
 * Sends an image or a burn-after-reading image. sendImage fills a record as SENDING and posts 4632
 * to the caller's callback. Unless isAdd is set, it stores the record and image bytes through
 * ChatMessageDao and BurnNotifier. It then updates the conversation summary and passes the bytes
 * to the inherited sendToServer. One shared instance from getInstance serves all calls.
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

public class ImageSender extends ChatSendBase{

	private static ImageSender instance = null;
	
	public static ImageSender getInstance(){
		if(instance == null){
			synchronized(TextMessageSender.class){
				if(instance == null){
					instance = new ImageSender();
				}
			}
		}
		return instance;
	}
	
	public void sendImage(Activity activity, byte[] data, int contentType, 
			int userId, String nick, int sex,	DataCallback dataCallback, 
			ChatMessageRecord record, boolean isAdd) {
		UserInfo user = CurrentUserHelper.getCurrentUser((Context) activity);
		// A missing user or null data returns before any field of a passed-in record is touched.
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
		mManager = dataCallback;
		// Only BURN_IMAGE gets a burn id, the current time in milliseconds as text (a clock of
		// 1234567 gives "1234567"); other types send an empty one.
		String burnId = contentType == MessageContentType.BURN_IMAGE.getValue() ? 
				String.valueOf(System.currentTimeMillis()) : "";
		send.setStatus(MessageStatus.SENDING.getValue());
		send.setImageState(0);
		send.setFromUid(user.uid);
		send.setToUid(userId);
		send.setBurnId(burnId);
		send.setReadState(0);
		send.setContentType(contentType);
		send.setCreateTime(System.currentTimeMillis());
		// The stored content describes the image by its byte length; an empty result aborts after
		// the record has been marked SENDING but before any callback or storage.
		String message = ChatMessageParser.buildImageContent(data.length, "");
		if(TextUtils.isEmpty(message)){
			return;
		}
		send.setContent(message);
		MessageSender.sendMessage(dataCallback, 
				4632);
		ChatMessageDao dao = ChatMessageDao.getInstance(activity, userId, false);
		if(dao != null){
			// With isAdd true nothing is inserted or posted with 4633, and the record's existing
			// local id goes to the server.
			if(!isAdd){
				long result = dao.insert(send);
				if(result >= 0){
					send.setLocalId(result);
					String filePath = BurnNotifier.saveMessageFile(activity, userId, result, data, true);
					// If the bytes cannot be written the row is deleted, yet the record is still
					// posted and sent with that id.
					if(TextUtils.isEmpty(filePath)){
						dao.delete(result);  //save failed
					}
				}
				MessageSender.sendMessage(dataCallback, 
				4633, send);
			}
			dispatchMessage(activity, nick, sex, userId, 0, 
					activity.getString(R.string.session_image), send.getCreateTime());
		}
		sendToServer(activity, data, contentType, 0, userId, burnId, 
				nick, sex, send.getLocalId(), send);
	}

}
