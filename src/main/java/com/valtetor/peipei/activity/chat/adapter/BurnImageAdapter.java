/*
 * Renders a chat row for a self-destructing image, drawn as a received bubble on the left or a
 * sent bubble on the right from one recycled layout. Holding a received image goes through
 * BurnImageRepeatListener, which stores a countdown entry in the shared CountDownManager map under
 * "uid_messageId". When a row is rebound, getView looks that entry up and starts a
 * BurnImageCountDownTimer for the time still left, so the progress survives view recycling. Both
 * sides draw a heavily shrunk, rounded copy of the cached image as the bubble background, and both
 * report messages already in READED_BURN status through onBurnItemRead.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.callback2.ChatReceiptCallback;
import com.valtetor.peipei.model.entity.ChatMessageReceiptEntity;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.BitmapUtils;
import com.valtetor.peipei.activity.chat.helper.ChatCacheManager;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.view.RepeatButton;
import com.valtetor.peipei.view.countdown.CountDownHolder;
import com.valtetor.peipei.view.countdown.CountDownManager;

import java.io.File;

public class BurnImageAdapter extends BaseChatAdapter implements ChatReceiptCallback {

	/**
	 * Target of the receipt message posted by onChatReceipt and of the message
	 * BurnImageCountDownTimer sends when a burn finishes.
	 */
	DataCallback handler;
	/**
	 * Host callbacks; the listeners and timers in this package call them through this adapter
	 * instance.
	 */
	BurnImageCallback callback;
	/**
	 * getView only reads this shared cache; when a bitmap is absent, no background is set for the
	 * bubble.
	 */
	private ChatCacheManager imageCache = ChatCacheManager.getInstance();
			
	public BurnImageAdapter(Activity context, int chatType,
			int chatTargetId, String targetName, boolean isAnchor,
			ChatItemListener itemListener, DataCallback handler,
			BurnImageCallback callback) {
		super(context, chatType, chatTargetId, targetName, isAnchor, itemListener);
		this.handler = handler;
		this.callback = callback;
	}

	/**
	 * Binds one row: it reuses or builds the holder, picks the side from the direction, and
	 * attaches listeners created fresh for the current entity so a recycled view never reports the
	 * message it showed before.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent, ChatMessageRecord entity) {
		BurnImageViewHolder holder = null;
		BaseChatAdapter.AvatarClickHandler leftClickHandler = null;
		BaseChatAdapter.AvatarClickHandler rightClickHandler = null;

		int chatFromTo = entity.getDirection();
		// On first use, each child is looked up once. The holder becomes the default tag and the
		// two avatar handlers are stored under the avatar view ids, so a recycled row gets the
		// same handlers back in the else branch.
		if(convertView == null){
			holder = new BurnImageViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_chat_listview_burn_imageview_type, parent, false);

			holder.leftContainer = (LinearLayout)convertView.findViewById(R.id.ll_chat_left_image);
			holder.leftHead = (ImageView)convertView.findViewById(R.id.iv_chat_item_head_left);
			holder.leftTime = (TextView)convertView.findViewById(R.id.chat_item_image_receive_time);
			holder.leftImage = (RepeatButton)convertView.findViewById(R.id.chat_item_content_pic_left_burn_image);
			holder.leftBurnLayout=(RelativeLayout)convertView.findViewById(R.id.chat_item_content_iv_ll_left_burn_image);
			holder.leftProgress = (ProgressBar)convertView.findViewById(R.id.chat_item_left_burn_pb);
			
			holder.rightContainer = (LinearLayout)convertView.findViewById(R.id.ll_chat_right_image);
			holder.rightHead = (ImageView)convertView.findViewById(R.id.chat_item_head_right);
			holder.rightSendFlag = (ImageButton)convertView.findViewById(R.id.chat_item_right_sendflag_ibtn);
			holder.rightSendProgress = (ProgressBar)convertView.findViewById(R.id.chat_item_right_send_pb);
			holder.rightImage = (RepeatButton)convertView.findViewById(R.id.chat_item_content_pic_right_burn_image);
			holder.rightBurnLayout=(RelativeLayout)convertView.findViewById(R.id.chat_item_content_iv_ll_right_burn_image);
			
			leftClickHandler = new BaseChatAdapter.AvatarClickHandler(true,context);
			holder.leftHead.setOnClickListener(leftClickHandler);
			rightClickHandler = new BaseChatAdapter.AvatarClickHandler(false,context);
			holder.rightHead.setOnClickListener(rightClickHandler);
			
			convertView.setTag(holder);
			convertView.setTag(holder.leftHead.getId(), leftClickHandler);
			convertView.setTag(holder.rightHead.getId(), rightClickHandler);
			
		} else {
			holder = (BurnImageViewHolder) convertView.getTag();
			// These handlers may still hold another message; the left one is rebound with
			// setEntity below.
			leftClickHandler = (AvatarClickHandler) convertView.getTag(holder.leftHead.getId());
			rightClickHandler = (AvatarClickHandler) convertView.getTag(holder.rightHead.getId());
		}
		int sendStatus = entity.getStatus();
		long time = entity.getCreateTime();
		// Only TO_ME is drawn on the left; any other direction value renders as a sent image.
		if (chatFromTo == AppConfig.MessageTarget.TO_ME.getValue()) {
			holder.leftContainer.setVisibility(View.VISIBLE);
			holder.rightContainer.setVisibility(View.GONE);
			loadAvatar(holder.leftHead, entity.getUid());
			leftClickHandler.setEntity(entity);
			setTimeText(holder.leftTime, time);
			// Same key BurnImageRepeatListener uses when it creates the entry, so an entry exists
			// only once viewing of this image has started.
			CountDownHolder countDownHolder = (CountDownHolder) CountDownManager.getInstance().getTimerMap()
					.get(entity.getUid()+"_"+entity.getMessageId());
			if (countDownHolder != null) {
				holder.leftProgress.setVisibility(View.VISIBLE);
				// The old timer is still bound to whichever holder it was created with; cancelling
				// it keeps two timers from writing to progress bars at once.
				if (countDownHolder.getTimer() != null) {
					countDownHolder.getTimer().cancel();
				}
				BurnImageCountDownTimer countDownTimer = null;
				// Only a positive remaining time starts a timer: an end time 10 000 ms ahead gives
				// a 10 s countdown ticking every 100 ms, while a passed end time stores null as
				// the timer.
				if (countDownHolder.getEndTime() - System.currentTimeMillis()>0) {
					countDownTimer = new BurnImageCountDownTimer(this, countDownHolder.getEndTime()
							- System.currentTimeMillis(), 100L, holder,entity);
					countDownTimer.start();
				}
				countDownHolder.setTimer(countDownTimer);
			} else {
				holder.leftProgress.setVisibility(View.GONE);
			}

			String filePath = PathManager.getChatFileDir(context,entity.getUid(), AppConfig.MessageContentType.IMAGE.getValue())+ 
					File.separator + entity.getMessageId();
			String path = "file://" + filePath;

			Bitmap bitmap = imageCache.getBitmap(path);
			if (bitmap != null) {
				// Scaling to 12 by 12 pixels before the bitmap is stretched over the bubble leaves
				// only a coarse blur of the picture.
				bitmap = BitmapUtils.scaleBitmap(bitmap, 12, 12);
				if (bitmap != null) {
							BitmapDrawable drawable = new BitmapDrawable(
									BitmapUtils.roundCornersScaled(bitmap, 4));
							holder.leftBurnLayout.setBackgroundDrawable(drawable);
				}
			}
			
			// The press target is a fixed 120 dp square whatever the image size.
			holder.leftImage.setLayoutParams(new FrameLayout.LayoutParams(
					ActivityHelper.dpToPx(context, 120),
					ActivityHelper.dpToPx(context, 120)));
			// A new listener on every bind ties hold events to this entity and this holder; 50 is
			// the repeat interval handed to RepeatButton.
			holder.leftImage.setRepeatListener(new BurnImageRepeatListener(this,entity,holder),50);
			// Reported on every bind of a burned message, with position + 1 and false for the left
			// side.
			if (entity.getStatus() == AppConfig.MessageStatus.READED_BURN.getValue()) {
				callback.onBurnItemRead(position + 1, convertView, false);
			}
		} else {
			holder.leftContainer.setVisibility(View.GONE);
			holder.rightContainer.setVisibility(View.VISIBLE);
			// The resend handler is attached for every sent row; only the FAILED status makes the
			// flag visible below.
			setResendClick(holder.rightSendFlag, entity, position);
			loadAvatar(holder.rightHead, myUserId);
			// SENDING shows the spinner, FAILED shows the resend flag, and any other status hides
			// both.
			if (AppConfig.MessageStatus.SENDING.getValue() == sendStatus) {
				holder.rightSendProgress.setVisibility(View.VISIBLE);
				holder.rightSendFlag.setVisibility(View.GONE);

			} else if (AppConfig.MessageStatus.FAILED.getValue() == sendStatus) {
				holder.rightSendProgress.setVisibility(View.GONE);
				holder.rightSendFlag.setVisibility(View.VISIBLE);

			} else {
				holder.rightSendProgress.setVisibility(View.GONE);
				holder.rightSendFlag.setVisibility(View.GONE);
			}

			// Sent images are kept as toUid_localId (ImageSender).
			String filePath = PathManager.getChatFileDir(context,entity.getToUid(), AppConfig.MessageContentType.IMAGE.getValue())+ 
					File.separator + entity.getToUid() + "_" + entity.getLocalId();
			String path = "file://" + filePath;
			Bitmap bitmap = imageCache.getBitmap(path);
			if (bitmap != null) {
				bitmap = BitmapUtils.scaleBitmap(bitmap, 12, 12);
				if (bitmap != null) {
					BitmapDrawable drawable = new BitmapDrawable(
							BitmapUtils.roundCornersScaled(bitmap, 4));
					holder.rightBurnLayout.setBackgroundDrawable(drawable);
				}
			}
			// Sent images get a plain forwarding listener with no countdown.
			holder.rightImage.setRepeatListener(new BurnImageClickListener(this,entity), 50);
			
			if (entity.getStatus() == AppConfig.MessageStatus.READED_BURN.getValue()) {
				callback.onBurnItemRead(position + 1, convertView, true);
			}
		}

		return convertView;
	}
	
	/**
	 * Package-visible so the timers and the repeat listener can reset the left progress bar and
	 * detach the left button's listener directly.
	 */
	final class BurnImageViewHolder {
		LinearLayout leftContainer;
		ImageView leftHead;
		TextView leftTime;
		RepeatButton leftImage;
		RelativeLayout leftBurnLayout;
        ProgressBar leftProgress;
		LinearLayout rightContainer;
		ImageView rightHead;
		ProgressBar rightSendProgress;
		ImageButton rightSendFlag;
		RepeatButton rightImage;
		RelativeLayout rightBurnLayout;		

		private BurnImageViewHolder() {}
	}
	
	/**
	 * Forwards the receipt to the handler through MessageSender, passing the position as both
	 * integer arguments.
	 */
	@Override
	public void onChatReceipt(int position,ChatMessageReceiptEntity entity) {
		MessageSender.sendMessage(handler, 20, position, position, entity);
	}
	
	
 /**
  * Host-side callbacks shared by the burn image and burn voice adapters; the implementation
  * decides how items are shown, played and marked.
  */
 public interface BurnImageCallback {
	 void onBurnImageClick(View v, int position,
				long messageId, boolean isLeft, String imgUri, ProgressBar progress);
	 void onVoiceClick(ChatMessageRecord entity, int position, View v, boolean isLeft);
	 void onBurnTimerTick(View invitView, String burnImageUid, int remaining, long createTime);
	 void onBurnFinish(String burnImageUid);
	 void onBurnStart(String burnImageUid);
	 void onBurnItemRead(int postion, View view, boolean isLeft);
 }
	
}
