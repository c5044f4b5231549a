/*
 * Sends text and smile messages through one shared instance. Both methods build the AlbumInfo2
 * payload, fill a ChatMessageRecord marked sending, and insert it and post it to the callback
 * unless it is a resend. They then update the session preview and hand everything to
 * MessageSendTask with this sender as the last argument. They differ in the content type used for
 * the album and the record, and in the preview: the text itself for sendText, and the SmileTable
 * entry for sendSmile.
 */
package com.valtetor.peipei.model.message.send;

import android.app.Activity;
import android.text.TextUtils;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.chat.smile.SmileTable;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.AppConfig.MessageTarget;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.MessageSendTask;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

public class TextMessageSender extends BaseMessageSender {
	private static TextMessageSender mTextMessageSender = null;

	/**
	 * Created lazily once under the class lock and then shared by all callers.
	 */
	public static TextMessageSender getInstance() {
		if (mTextMessageSender == null) {
			synchronized (TextMessageSender.class) {
				if (mTextMessageSender == null) {
					mTextMessageSender = new TextMessageSender();
				}
			}
		}
		return mTextMessageSender;
	}

	public void sendText(Activity activity, byte[] bytesinfo, int destUid, String destNick, 
			DataCallback updateCallBack, ChatMessageRecord messageRecord, boolean isResend) {

		MessageSendTask messageTask = new MessageSendTask();
		UserInfo currentUserInfo = CurrentUserHelper.getCurrentUser(activity);
		
		if (currentUserInfo == null) {
			return;
		}
		
		if (messageRecord == null) {
			messageRecord = new ChatMessageRecord();
		}
		
		mActivity = activity;
		mUpdateCallBack = updateCallBack;
		
		// Text uses content type 0 for the album and its data, while the record below uses
		// MessageContentType.TEXT.
		AlbumInfo2 mAlbum = createNormalAlbum(currentUserInfo, 0, destUid, destNick);
	
		mAlbum.data = createAlbumData(bytesinfo, 0, 0);
				
		messageRecord.setStatus(MessageStatus.SENDING.getValue());
		messageRecord.setDirection(MessageTarget.TO_FRIEDN.getValue());
		messageRecord.setFromUid(currentUserInfo.uid.intValue());
		messageRecord.setToUid(destUid);

		// Text records keep an empty extraInfo, where image and voice records store "0".
		messageRecord.setExtraInfo("");

		messageRecord.setExtraFlag(0);
		messageRecord.setType(MessageContentType.TEXT.getValue());
		// the rows go by the content type (ChatListAdapter)
		messageRecord.setContentType(MessageContentType.TEXT.getValue());

		messageRecord.setCreateTime(System.currentTimeMillis());
		
		// The bytes are decoded with the platform default charset, and the string is both the
		// stored content and the session preview.
		String content = new String(bytesinfo);
		if (TextUtils.isEmpty(content)) {
			content = "";
		}
		
		messageRecord.setContent(content);

		ChatMessageDao messageDao = ChatMessageDao.obtain(activity, destUid, true);
		if (messageDao != null) {
			if (!isResend){
				
				// On a first send the record is inserted, its row id is kept and the callback gets
				// what=4633 with it; a resend skips all of this and only refreshes the session.
				long mId = messageDao.insert(messageRecord);
				messageRecord.setId(mId);
				updateCallBack.sendMessage(updateCallBack.obtainMessage(4633, messageRecord));
			}
			updateSessionEntity(activity, destNick, 1, destUid, 1, content, messageRecord.getCreateTime());
		}
		
		// The send runs even when no DAO was obtained, so the message goes out without a local
		// row.
		messageTask.send(currentUserInfo.auth, BAApplication.clientVersion, currentUserInfo.uid.intValue(), destUid, mAlbum, messageRecord, this);
	}

    /**
     * Same flow as sendText, with the smile content type on the album, its data and the record.
     */
    public void sendSmile(Activity activity, byte[] bytesinfo, int destUid, String destNick,
                         DataCallback updateCallBack, ChatMessageRecord messageRecord, boolean isResend) {

        MessageSendTask messageTask = new MessageSendTask();
        UserInfo currentUserInfo = CurrentUserHelper.getCurrentUser(activity);

        if (currentUserInfo == null) {
            return;
        }

        if (messageRecord == null) {
            messageRecord = new ChatMessageRecord();
        }

        mActivity = activity;
        mUpdateCallBack = updateCallBack;

        AlbumInfo2 mAlbum = createNormalAlbum(currentUserInfo,
                MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue(),
                destUid, destNick);

        mAlbum.data = createAlbumData(bytesinfo, MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue(), 0);

        messageRecord.setStatus(MessageStatus.SENDING.getValue());
        messageRecord.setDirection(MessageTarget.TO_FRIEDN.getValue());
        messageRecord.setFromUid(currentUserInfo.uid.intValue());
        messageRecord.setToUid(destUid);

        messageRecord.setExtraInfo("");

        messageRecord.setExtraFlag(0);
        messageRecord.setType(MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue());
        // the rows go by the content type (ChatListAdapter)
        messageRecord.setContentType(MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue());

        messageRecord.setCreateTime(System.currentTimeMillis());

        // The record's content is the raw smile key as text, which is also the key looked up for
        // the preview below.
        String content = new String(bytesinfo);
        if (TextUtils.isEmpty(content)) {
            content = "";
        }

        messageRecord.setContent(content);

        ChatMessageDao messageDao = ChatMessageDao.obtain(activity, destUid, true);
        if (messageDao != null) {
            if (!isResend){

                long mId = messageDao.insert(messageRecord);
                messageRecord.setId(mId);
                updateCallBack.sendMessage(updateCallBack.obtainMessage(4633, messageRecord));
            }
             // The session preview is the SmileTable entry for that key; a key missing from the
             // map gives null, which is passed on as it is.
             String value = (String) SmileTable.smileMap.get(new String(bytesinfo));
            if(TextUtils.isEmpty(value)) {

            }
            updateSessionEntity(activity, destNick, 1, destUid, 1,value, messageRecord.getCreateTime());
        }

        messageTask.send(currentUserInfo.auth, BAApplication.clientVersion, currentUserInfo.uid.intValue(), destUid, mAlbum, messageRecord, this);
    }
}
