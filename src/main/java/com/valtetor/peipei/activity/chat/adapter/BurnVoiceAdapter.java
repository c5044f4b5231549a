/*
 * Renders a chat row for a self-destructing voice message, with received messages on the left and
 * sent ones on the right in one recycled layout. Tapping either voice icon only forwards the
 * message, position and side to the shared BurnImageCallback, through BurnVoiceLeftClickListener
 * or BurnVoiceRightClickListener; the host handles playback and burning. Messages already in
 * READED_BURN status are reported through onBurnItemRead on each bind.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.data.AppConfig;

public class BurnVoiceAdapter extends BaseChatAdapter {

	/**
	 * The same callback type as the image adapter, so one host implementation serves both burn
	 * item kinds; the click listeners reach it through this field.
	 */
	BurnImageAdapter.BurnImageCallback callback;
	public BurnVoiceAdapter(Activity context, int chatType,
			int chatTargetId, String targetName, boolean isAnchor,
			ChatItemListener itemListener, BurnImageAdapter.BurnImageCallback callback) {
		super(context, chatType, chatTargetId, targetName, isAnchor, itemListener);
		this.callback = callback;
	}

	/**
	 * Binds one row: it reuses or builds the holder, toggles the left or right container by
	 * direction, loads the avatar, sets the time text and attaches click listeners for the current
	 * entity and position.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent, ChatMessageRecord entity) {
		BurnVoiceViewHolder holder = null;
		BaseChatAdapter.AvatarClickHandler leftClickHandler = null;
		BaseChatAdapter.AvatarClickHandler rightClickHandler = null;
		int chatFromTo = entity.getDirection();
		// On first inflation, the holder and both avatar handlers are stored as tags, the handlers
		// keyed by the avatar view ids, so recycled rows fetch them back instead of rebuilding.
		if(convertView == null){
			holder = new BurnVoiceViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_chat_listview_burn_voice_type, parent, false);
			holder.leftContainer = (LinearLayout)convertView.findViewById(R.id.ll_chat_left_burn_voice);
			holder.leftHead = (ImageView)convertView.findViewById(R.id.iv_chat_item_head_left);
			holder.leftVoice = (ImageView)convertView.findViewById(R.id.chat_item_burn_voice_left_iv);
			holder.leftTime = (TextView)convertView.findViewById(R.id.chat_item_burn_voice_time_left_tv);
			holder.rightContainer = (LinearLayout)convertView.findViewById(R.id.ll_chat_right_burn_voice);
			holder.rightHead = (ImageView)convertView.findViewById(R.id.chat_item_head_right);
			holder.rightTime = (TextView)convertView.findViewById(R.id.chat_item_time_burn_voice_right_vt);
			holder.rightSendFlag = (ImageButton)convertView.findViewById(R.id.chat_item_right_sendflag_ibtn);
			holder.rightSendProgress = (ProgressBar)convertView.findViewById(R.id.chat_item_right_send_pb);
			holder.rightSentText = (TextView)convertView.findViewById(R.id.chat_item_right_sentflag_text);
			holder.rightVoice = (ImageView)convertView.findViewById(R.id.chat_item_burn_voice_right_iv);
			holder.rightSentLabel = (TextView)convertView.findViewById(R.id.chat_item_right_sentflag_text);
			
			leftClickHandler = new BaseChatAdapter.AvatarClickHandler(true,context);
			holder.leftHead.setOnClickListener(leftClickHandler);
			rightClickHandler = new BaseChatAdapter.AvatarClickHandler(false,context);
			holder.rightHead.setOnClickListener(rightClickHandler);
			
			convertView.setTag(holder);
			convertView.setTag(holder.leftHead.getId(), leftClickHandler);
			convertView.setTag(holder.rightHead.getId(), rightClickHandler);
			
		} else {
			holder = (BurnVoiceViewHolder) convertView.getTag();
			leftClickHandler = (AvatarClickHandler) convertView.getTag(holder.leftHead.getId());
			rightClickHandler = (AvatarClickHandler) convertView.getTag(holder.rightHead.getId());
		}
		int sendStatus = entity.getStatus();
		long time = entity.getCreateTime();
		// Only TO_ME is drawn on the left; any other direction renders as sent.
		if (chatFromTo == AppConfig.MessageTarget.TO_ME.getValue()) {
			holder.leftContainer.setVisibility(View.VISIBLE);
			holder.rightContainer.setVisibility(View.GONE);
			loadAvatar(holder.leftHead, entity.getUid());
			leftClickHandler.setEntity(entity);
			setTimeText(holder.leftTime, time);
			// A new listener on each bind makes the click report this entity and position rather
			// than the ones the recycled view last showed.
			holder.leftVoice.setOnClickListener(new BurnVoiceLeftClickListener(this,entity,position));
			
			// Reported on every bind of a burned message, with position + 1 and false marking the
			// left side.
			if (entity.getStatus() == AppConfig.MessageStatus.READED_BURN.getValue()) {
				callback.onBurnItemRead(position + 1, convertView, false);
			}
		} else {
			holder.leftContainer.setVisibility(View.GONE);
			holder.rightContainer.setVisibility(View.VISIBLE);
			loadAvatar(holder.rightHead, myUserId);
			// The resend handler is attached for every sent row; only FAILED makes the flag
			// visible below.
			setResendClick(holder.rightSendFlag, entity, position);
			setTimeText(holder.rightTime, time);
			// SENDING shows the spinner, FAILED the resend flag, and every other status hides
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
			holder.rightVoice.setOnClickListener(new BurnVoiceRightClickListener(this,entity,position));
			if (entity.getStatus() == AppConfig.MessageStatus.READED_BURN.getValue()) {
				callback.onBurnItemRead(position + 1, convertView, true);
			}
		}

		return convertView;
	}

	/**
	 * Private, unlike the image holder, because no timer outside this adapter touches these views.
	 */
	private final class BurnVoiceViewHolder {
		LinearLayout leftContainer;
		ImageView leftHead;
		ImageView leftVoice;
		TextView leftTime;
		LinearLayout rightContainer;
		ImageView rightHead;
		TextView rightTime;
		ProgressBar rightSendProgress;
		ImageButton rightSendFlag;
		TextView rightSentText;
		ImageView rightVoice;
		TextView rightSentLabel;
	}
	
	
	
}
