/*
 * Drives the left progress bar of a received burn image after getView restores a countdown for a
 * recycled row, and finalizes the burn when time runs out. On finish it resets and hides the bar
 * and detaches the button's repeat listener. Then, only while a user is logged in, it stores
 * READED_BURN, mirrors it on the record, notifies the handler and sends a receipt whose body is
 * the message id bytes.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.data.AppConfig;

class BurnImageCountDownTimer extends CountDownTimer {
	final BurnImageAdapter.BurnImageViewHolder holder;
	final ChatMessageRecord message;
	final BurnImageAdapter outer;
	
    BurnImageCountDownTimer(BurnImageAdapter outer,
			long millisInFuture, long countDownInterval, BurnImageAdapter.BurnImageViewHolder holder, ChatMessageRecord entity) {
		super(millisInFuture, countDownInterval);
		this.outer = outer;
		this.holder = holder;
		this.message = entity;
	}

	@Override
	public void onFinish() {
		holder.leftProgress.setVisibility(View.GONE);
		holder.leftProgress.setProgress(0);
		holder.leftImage.setRepeatListener(null, 0);
		if (BAApplication.currentUser!=null) {
			ChatMessageManager.getInstance(outer.context).updateMessageContent(outer.context, message.getUid(), 
			AppConfig.MessageStatus.READED_BURN.getValue(), message.getMessageId(), outer.isLeft);
			// Updating the in-memory record lets the next getView take the READED_BURN branch
			// without a reload.
			message.setStatus(AppConfig.MessageStatus.READED_BURN.getValue());
			//销毁完毕 发送回执
			outer.handler.sendEmptyMessageAtTime(131, 0);
			ChatMessageManager.getInstance(outer.context).sendChatMessage(
					BAApplication.currentUser.auth,
					BAApplication.clientVersion,					
					BAApplication.currentUser.uid.intValue(), message.getMessageId()
							.getBytes(),
					AppConfig.MessageContentType.RECEIPT.getValue(), -1, message.getUid(), message.getMessageId(),
					new String(BAApplication.currentUser.nick), outer.chatTargetId, BAApplication.currentUser.sex
							.intValue(), outer.userSex , outer, 0);
		}
	}



	@Override
	public void onTick(long millisUntilFinished) {
		// The bar receives raw milliseconds left; with 4.3 s remaining the progress is set to
		// 4300.
		holder.leftProgress.setProgress((int)millisUntilFinished);
	}

}
