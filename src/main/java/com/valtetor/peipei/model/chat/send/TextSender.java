/*
 * Sends plain text and smiley messages. Each method marks a record as SENDING, posts 4632 to the
 * callback, and inserts the record and posts it with 4633 unless isAdd is set. It then updates the
 * conversation summary through dispatchMessage and finally passes the content's bytes to
 * sendToServer. The two differ in content type, empty-text default and the summary text shown. One
 * shared instance from getInstance serves all calls, so mActivity and mManager hold the latest
 * call's values.
 */
package com.valtetor.peipei.model.chat.send;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.valtetor.peipei.activity.chat.smile.SmileTable;
import com.valtetor.peipei.model.message.send.TextMessageSender;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;

public class TextSender extends ChatSendBase{

	private static TextSender instance = null;	
	
	public static TextSender getInstance(){
		if(instance == null){
			synchronized(TextMessageSender.class){
				if(instance == null){
					instance = new TextSender();
				}
			}
		}
		return instance;
	}
	
	public void sendText(Activity activity, String text, int userId, String nick, 
			int sex, DataCallback callback, ChatMessageRecord record, boolean isAdd) {
		UserInfo user = CurrentUserHelper.getCurrentUser((Context) activity);
		if(user == null){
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
		send.setStatus(MessageStatus.SENDING.getValue());
		send.setImageState(0);
		send.setFromUid(user.uid);
		send.setToUid(userId);
		// The stored record carries burn id "0", while sendToServer below is given an empty burn
		// id.
		send.setBurnId("0");
		send.setReadState(0);
		send.setContentType(MessageContentType.TEXT.getValue());
		send.setCreateTime(System.currentTimeMillis());
		// Null or empty text becomes an empty string, so getBytes below always has a value.
		String message = TextUtils.isEmpty(text) ? "" : text;
		send.setContent(message);
		MessageSender.sendMessage(callback, 
				4632);
		ChatMessageDao dao = ChatMessageDao.getInstance(activity, userId, false);
		if(dao != null){
			if(!isAdd){
				long result = dao.insert(send);
				// The insert result becomes the local id that sendToServer passes on; with isAdd
				// true the record keeps whatever id it already had.
				send.setLocalId(result);
				MessageSender.sendMessage(callback, 
						4633, send);
			}
			dispatchMessage(activity, nick, sex, userId, 0, 
					message, send.getCreateTime());
		}
		// getBytes uses the platform default charset, which is UTF-8 on Android.
		sendToServer(activity, message.getBytes(), MessageContentType.TEXT.getValue(), 
				0, userId, "", nick, sex, send.getLocalId(), send);
	}

	public void sendSmile(Activity activity, String text, int userId, String nick, 
			int sex, DataCallback callback, ChatMessageRecord record, boolean isAdd) {
		UserInfo user = CurrentUserHelper.getCurrentUser((Context) activity);
		if(user == null){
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
		send.setStatus(MessageStatus.SENDING.getValue());
		send.setImageState(0);
		send.setFromUid(user.uid);
		send.setToUid(userId);
		send.setBurnId("0");
		send.setReadState(0);
		send.setContentType(MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue());
		send.setCreateTime(System.currentTimeMillis());
		// An empty smiley code defaults to "0", which is both stored and sent.
		String message = TextUtils.isEmpty(text) ? "0" : text;
		send.setContent(message);
		MessageSender.sendMessage(callback, 
				4632);
		ChatMessageDao dao = ChatMessageDao.getInstance(activity, userId, false);
		if(dao != null){
			if(!isAdd){
				long result = dao.insert(send);
				send.setLocalId(result);
				MessageSender.sendMessage(callback, 
						4633, send);
			}
			// The content is a key into SmileTable.smileNames; the summary shows the matching
			// name, or a fixed placeholder label when the key is unknown.
			String name = (String) SmileTable.smileNames.get(message);
			if(TextUtils.isEmpty(name)){
				name = "[后宫表情]";
			}
			dispatchMessage(activity, nick, sex, userId, 0, 
					name, send.getCreateTime());
		}
		sendToServer(activity, message.getBytes(), MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue(), 
				0, userId, "", nick, sex, send.getLocalId(), send);
	}
	
}
