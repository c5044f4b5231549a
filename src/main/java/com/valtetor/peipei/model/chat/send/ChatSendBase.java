package com.valtetor.peipei.model.chat.send;

import android.app.Activity;
import android.content.Context;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.entity.ChatMessageReceiptEntity;
import com.valtetor.peipei.model.chat.BurnNotifier;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.chat.MessageModelBase;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.MessageSender;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.protocol.frame.MessageNotifier;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/**
 * Base for the per-type senders. It is its own send listener, so onSendResult reports to whatever
 * mActivity and mManager the subclass set just before calling sendToServer.
 */
public class ChatSendBase extends MessageModelBase implements MessageSender.SendListener{

	/**
	 * Does nothing when there is no current user, so the record stays in SENDING status and no
	 * result ever arrives.
	 */
	public void sendToServer(Activity activity, byte[] data,
			int contentType, int voiceTime, int userId, String burnId,
			String nick, int sex, long localId,
			ChatMessageRecord record) {
		UserInfo user = CurrentUserHelper.getCurrentUser((Context) activity);
		if(user != null){
			MessageSender sender = new MessageSender();
			sender.sendMessage(user.auth, BAApplication.clientVersion, user.uid, data, contentType, voiceTime, 
					userId, burnId, new String(user.nick), nick, user.sex, 
					sex, localId, record, this);
		}
	}
	
	@Override
	public void onSendResult(byte[] data, int errorCode,
			ChatMessageReceiptEntity entity, ChatMessageRecord record) {
		// Results without an activity, entity or record are dropped: no status change and no 4632
		// notification.
		if(entity == null || mActivity == null || entity == null || record == null){
			return;
		}
		// Ordinary messages get SUCCESS or FAILED written on the record and in storage. Receipts
		// only report a failure through BurnNotifier.
		if(entity.getType() != MessageContentType.RECEIPT.getValue()){
			if(errorCode == 0){
				record.setStatus(MessageStatus.SUCCESS.getValue());
				ChatMessageManager.getInstance(mActivity).updateMessageStatus(
						mActivity, entity.getfUid(), MessageStatus.SUCCESS.getValue(), 
						entity.getLocalId(), entity.getTime(), false);
			}else{
				record.setStatus(MessageStatus.FAILED.getValue());
				ChatMessageManager.getInstance(mActivity).updateMessageStatus(
						mActivity, entity.getfUid(), MessageStatus.FAILED.getValue(), 
						entity.getLocalId(), entity.getTime(), false);
				// -28045 also adds the blacklist notice as a system message. -28013 only sends
				// 4649. Other error codes just mark the message FAILED.
				if(errorCode == -28045){
					// show the blacklist notice as a system message
					ChatMessageRecord ts = ChatMessageManager.createSystemMessage(
							mActivity, entity.getfUid(), 
							mActivity.getString(R.string.add_black_content), 
							entity.getTime(), false);
						MessageNotifier.send(
								mManager, 4633, ts);
				}else if(errorCode == -28013){
					MessageNotifier.send(
							mManager, 4649);
				}
			}
		}else{
			if(errorCode != 0){
				BurnNotifier.notifyReceiptFailed(mActivity, entity.getfUid(), entity.getBurnId(), 
						entity.getfNick(), entity.getfSex());
			}
		}
		// Sent after every result that passes the null check, carrying the error code.
		MessageNotifier.send(
				mManager, 4632, errorCode, 0);
	}

}
