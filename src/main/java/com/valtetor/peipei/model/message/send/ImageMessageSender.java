/*
 * Sends an image message by recording it locally, storing the image bytes, updating the chat
 * session and handing the packet to MessageSendTask. sendImage builds an AlbumInfo2 through the
 * base class's createNormalAlbum and createAlbumData and marks the ChatMessageRecord as sending.
 * Unless it is a resend, it inserts the record and reports it to the callback before the network
 * send. The shared instance keeps the latest activity and callback in base-class fields and passes
 * itself to MessageSendTask.
 */
package com.valtetor.peipei.model.message.send;

import android.app.Activity;
import android.text.TextUtils;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.AppConfig.MessageTarget;
import com.valtetor.peipei.model.chat.BurnNotifier;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.MessageSendTask;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

public class ImageMessageSender extends BaseMessageSender {
	private static ImageMessageSender mImageMessageSender = null;

	/**
	 * Created lazily once under the class lock; ImageSendListener reaches the sender through here.
	 */
	public static ImageMessageSender getInstance() {
		if (mImageMessageSender == null) {
			synchronized (ImageMessageSender.class) {
				if (mImageMessageSender == null) {
					mImageMessageSender = new ImageMessageSender();
				}
			}
		}
		return mImageMessageSender;
	}

	public void sendImage(Activity activity, byte[] imageByte,
			int destUid, String destNick, DataCallback updateCallBack,
			ChatMessageRecord messageRecord, boolean isResend) {

		MessageSendTask messageTask = new MessageSendTask();
		UserInfo currentUserInfo = CurrentUserHelper.getCurrentUser(activity);
		
		// A missing user or a null image ends the send silently, before any record is touched.
		if (currentUserInfo == null || imageByte == null) {
			return;
		}
		
		// A resend passes the existing record, which is reused and overwritten here; a new send
		// gets a fresh one.
		if (messageRecord == null) {
			messageRecord = new ChatMessageRecord();
		}
		
		// These base-class fields are overwritten on every call, so on this shared instance they
		// describe only the latest send.
		mActivity = activity;
		mUpdateCallBack = updateCallBack;
		AlbumInfo2 mAlbum = null; 
		mAlbum = createNormalAlbum(currentUserInfo, MessageContentType.IMAGE.getValue(), destUid, destNick);
	
		mAlbum.data = createAlbumData(imageByte, MessageContentType.IMAGE.getValue(), 0);
	
		messageRecord.setStatus(MessageStatus.SENDING.getValue());
		messageRecord.setDirection(MessageTarget.TO_FRIEDN.getValue());
		messageRecord.setFromUid(currentUserInfo.uid.intValue());
		messageRecord.setToUid(destUid);
		messageRecord.setExtraInfo("0");
		messageRecord.setExtraFlag(0);
		messageRecord.setType(MessageContentType.IMAGE.getValue());
		// the rows go by the content type (ChatListAdapter)
		messageRecord.setContentType(MessageContentType.IMAGE.getValue());
		messageRecord.setCreateTime(System.currentTimeMillis());
		
		// The content is built from the byte count and an empty second argument; an empty result
		// stops the send before anything is stored.
		String content = ChatMessageParser.buildImageContent(imageByte.length, "");
		if (!TextUtils.isEmpty(content)) {
			messageRecord.setContent(content);
		} else {
			return;
		}

		ChatMessageDao messageDao = ChatMessageDao.obtain(activity, destUid, true);
		if (messageDao != null) {
			if (!isResend) {
				// A negative id means the insert failed; no file is then saved, but the record is
				// still posted and sent.
				long mId = messageDao.insert(messageRecord);
				if (mId >= 0) {// 写库成功，把编号给到record；
					messageRecord.setId(mId);
					// The bytes are saved under the session and row id; if saving returns no path,
					// the just-inserted row is deleted again so no stored message lacks its image.
					String savedPath = BurnNotifier.saveMessageData(activity, destUid, mId, imageByte, true);
					if (TextUtils.isEmpty(savedPath)) {
						messageDao.delete(mId);
					}
				}
				
				// The callback gets what=4633 with the record before the network send, so the UI
				// can show it while it is still sending.
				updateCallBack.sendMessage(updateCallBack.obtainMessage(4633, messageRecord));
			}
			// The session preview uses session_image and is refreshed for resends too; it is
			// skipped when no DAO is obtained, but the network send below still happens.
			updateSessionEntity(activity, destNick, 1, destUid, 1, activity.getString(R.string.session_image), messageRecord.getCreateTime());
		}
		
		messageTask.send(currentUserInfo.auth, BAApplication.clientVersion, currentUserInfo.uid.intValue(), destUid, mAlbum, messageRecord, this);
	}
}
