/*
 * Sends a voice message: the sound bytes and their length in seconds go into the AlbumInfo2
 * payload, and a ChatMessageRecord marked sending is stored with its audio saved to a file. The
 * session preview is then updated and MessageSendTask sends the packet.
 * ChatMessageFactory.sendVoiceBytes reaches this through the shared instance, which also keeps the
 * latest activity and callback in base-class fields.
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

public class VoiceMessageSender extends BaseMessageSender {
	private static VoiceMessageSender mVoiceMessageSender = null;

	/**
	 * Created lazily once under the class lock and then shared by all callers.
	 */
	public static VoiceMessageSender getInstance() {
		if (mVoiceMessageSender == null) {
			synchronized (VoiceMessageSender.class) {
				if (mVoiceMessageSender == null) {
					mVoiceMessageSender = new VoiceMessageSender();
				}
			}
		}
		return mVoiceMessageSender;
	}

	public void sendVoice(Activity activity, byte[] voiceByte, int secondTime,
			int destUid, String destNick, DataCallback updateCallBack,
			ChatMessageRecord messageRecord, boolean isResend) {

		MessageSendTask messageTask = new MessageSendTask();
		UserInfo currentUserInfo = CurrentUserHelper.getCurrentUser(activity);
		
		// Only a missing user is checked here; on the sendVoiceBytes path a null voiceByte has
		// already been turned away.
		if (currentUserInfo == null) {
			return;
		}
		
		if (messageRecord == null) {
			messageRecord = new ChatMessageRecord();
		}
		
		mActivity = activity;
		mUpdateCallBack = updateCallBack;
		AlbumInfo2 mAlbum = null; 
		mAlbum = createNormalAlbum(currentUserInfo, MessageContentType.VOICE.getValue(), destUid, destNick);
	
		// secondTime is the only extra value passed into the payload, where the image and text
		// senders pass 0.
		mAlbum.data = createAlbumData(voiceByte, MessageContentType.VOICE.getValue(), secondTime);
		
		messageRecord.setStatus(MessageStatus.SENDING.getValue());
		messageRecord.setDirection(MessageTarget.TO_FRIEDN.getValue());
		messageRecord.setFromUid(currentUserInfo.uid.intValue());
		messageRecord.setToUid(destUid);
		messageRecord.setExtraInfo("0");
		messageRecord.setExtraFlag(0);
		messageRecord.setType(MessageContentType.VOICE.getValue());
		// the rows go by the content type (ChatListAdapter)
		messageRecord.setContentType(MessageContentType.VOICE.getValue());
		messageRecord.setCreateTime(System.currentTimeMillis());
		
		// The content is built from the byte length and the duration, for example
		// buildVoiceContent(8000, 3) for 8000 bytes over 3 seconds; an empty result ends the send
		// before anything is stored.
		String content = ChatMessageParser.buildVoiceContent(voiceByte.length, secondTime);
		if (!TextUtils.isEmpty(content)) {
			messageRecord.setContent(content);
		} else {
			return;
		}
		
		ChatMessageDao messageDao = ChatMessageDao.obtain(activity, destUid, true);
		if (messageDao != null) {
			if (!isResend) {
				// A negative id means the insert failed, so no file is saved, but the record is
				// still posted and sent.
				long mId = messageDao.insert(messageRecord);
				if (mId >= 0) {// 写库成功，把编号给到record；
					messageRecord.setId(mId);
					// The last argument is false here and true for images; if no path comes back,
					// the row is deleted so no stored record lacks its audio.
					String savedPath = BurnNotifier.saveMessageData(activity, destUid, mId, voiceByte, false);
					if (TextUtils.isEmpty(savedPath)) {
						messageDao.delete(mId);
					}
				}
				// what=4633 carries the record to the UI before the network send.
				updateCallBack.sendMessage(updateCallBack.obtainMessage(4633, messageRecord));
			}
			// The session preview uses session_voice and is refreshed for resends too.
			updateSessionEntity(activity, destNick, 1, destUid, 1, activity.getString(R.string.session_voice), messageRecord.getCreateTime());
		}
		
		messageTask.send(currentUserInfo.auth, BAApplication.clientVersion, currentUserInfo.uid.intValue(), destUid, mAlbum, messageRecord, this);
	}
}
