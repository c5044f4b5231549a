/*
 * Renders one voice message row. Received messages use the left-hand views with the sender's
 * avatar; others use the right-hand views with the current user's avatar, a send spinner and a
 * resend button. The holder and its two AvatarClickHandlers are created once per view and kept in
 * view tags for reuse. Tapping a bubble goes to a VoiceClickListener with the record, position,
 * that side's voice button and side flag, and bubble padding grows with clip length.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.AppConfig.MessageTarget;

public class VoiceMessageAdapter extends BaseChatAdapter {

	public interface VoiceClickListener {
		void onVoiceClick(ChatMessageRecord entity, int position,
				ImageButton button, boolean isLeft);
	}

	/**
	 * Separate from the inherited listener, which handles resend; when it is null, bubble taps do
	 * nothing.
	 */
	private VoiceClickListener listener2;

	/**
	 * Created anew on each bind, so it captures that bind's record and position.
	 */
	public class VoiceClickHandler implements View.OnClickListener {
		private ChatMessageRecord entity;
		private int position;
		private ImageButton button;
		private boolean isLeft;

		/**
		 * isLeft here is the row's side, not the adapter's isLeft field.
		 */
		public VoiceClickHandler(ChatMessageRecord entity, int position,
				ImageButton button, boolean isLeft) {
			this.entity = entity;
			this.position = position;
			this.button = button;
			this.isLeft = isLeft;
		}

		@Override
		public void onClick(View view) {

			if (listener2 != null && this.entity != null) {
				listener2.onVoiceClick(this.entity, this.position, this.button, this.isLeft);
			}
		}
	}

	public VoiceMessageAdapter(Activity context, int chatType, int selfUserSex,
			String targetId, boolean isLeft, ChatItemListener listener,
			VoiceClickListener voiceListener) {
		super(context, chatType, selfUserSex, targetId, isLeft, listener);
		this.listener2 = voiceListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent,
			ChatMessageRecord entity) {
		// Direction picks the side: TO_ME rows use the left views, and every other value uses the
		// right views.
		int target = entity.getDirection();
		VoiceViewHolder holder;
		// The full holder is built only for a new view; recycled views take it back from getTag.
		if (convertView == null) {
			holder = new VoiceViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_chat_listview_voice_type, parent, false);
			holder.voiceLeftLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_chat_left_voice);
			holder.leftHeadImage = (ImageView) convertView
					.findViewById(R.id.iv_chat_item_head_left);
			holder.leftVoiceButton = (ImageButton) convertView
					.findViewById(R.id.chat_item_voice_left_imagebutton);
			holder.leftLengthText = (TextView) convertView
					.findViewById(R.id.chat_item_voice_left_text_length);
			holder.leftTimeText = (TextView) convertView
					.findViewById(R.id.chat_item_voice_receive_time_left);
			holder.leftVoiceContainer = (LinearLayout) convertView
					.findViewById(R.id.chat_item_voice_left);

			holder.rightVoiceLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_chat_right_voice);
			holder.rightHeadImage = (ImageView) convertView
					.findViewById(R.id.chat_item_head_right);
			holder.rightVoiceButton = (ImageButton) convertView
					.findViewById(R.id.chat_item_voice_right_image);
			holder.rightTimeText = (TextView) convertView
					.findViewById(R.id.chat_item_send_voice_time_right);
			holder.rightSendFlag = (ImageButton) convertView
					.findViewById(R.id.chat_item_right_sendflag_ibtn);
			holder.rightLengthText = (TextView) convertView
					.findViewById(R.id.chat_item_voice_right_text_length);
			holder.rightSendProgress = (ProgressBar) convertView
					.findViewById(R.id.chat_item_right_send_pb);
			holder.rightVoiceContainer = (LinearLayout) convertView
					.findViewById(R.id.chat_item_right_voice);
			AvatarClickHandler leftAvatar = new AvatarClickHandler(true,
					this.context);
			holder.leftHeadImage.setOnClickListener(leftAvatar);

			AvatarClickHandler rightAvatar = new AvatarClickHandler(false,
					this.context);
			holder.rightHeadImage.setOnClickListener(rightAvatar);
			convertView.setTag(holder);
			// Handlers are kept under the image view ids as tag keys, so a recycled row fetches
			// them again without allocating new ones.
			convertView.setTag(holder.leftHeadImage.getId(), leftAvatar);
			convertView.setTag(holder.rightHeadImage.getId(), rightAvatar);
		} else {
			holder = (VoiceViewHolder) convertView.getTag();
			AvatarClickHandler leftAvatar = (AvatarClickHandler) convertView
					.getTag(holder.leftHeadImage.getId());
			AvatarClickHandler rightAvatar = (AvatarClickHandler) convertView
					.getTag(holder.rightHeadImage.getId());
		}

		int status = entity.getStatus();
		long time = entity.getCreateTime();
		String content = entity.getContent();

		// For received rows the parser input is rebuilt from extraInfo rather than content; the
		// "0" prefix means an extraInfo of "12" parses as "012", which is 12.
		if (!TextUtils.isEmpty(content)) {
			// a received clip's content is its file's path and its length is in extraInfo (MessageSaver)
			ChatMessageEntity bean = ChatMessageParser.parse(target == MessageTarget.TO_ME.getValue()
					? ChatMessageParser.buildVoiceContent(0, Integer.parseInt("0" + entity.getExtraInfo())) : content);
			if (bean != null) {
				String voiceLength = bean.getVoicelength();
				// A missing length is displayed as 0.
				if (TextUtils.isEmpty(voiceLength)) {
					voiceLength = "0";
				}

				if (target == MessageTarget.TO_ME.getValue()) {
					holder.voiceLeftLayout.setVisibility(View.VISIBLE);
					holder.rightVoiceLayout.setVisibility(View.GONE);
					loadAvatar(holder.leftHeadImage, entity.getFromUid());
					setTimeText(holder.leftTimeText, time);
					// The left handler opens the sender's space page, so it must get this record
					// on every bind.
					AvatarClickHandler handler = (AvatarClickHandler) convertView
							.getTag(holder.leftHeadImage.getId());
					handler.setEntity(entity);
					holder.leftLengthText.setText(voiceLength);

					applyVoicePadding(holder.leftVoiceContainer, position,
							holder.leftVoiceButton, bean, entity, position,
							true);
				} else {
					holder.voiceLeftLayout.setVisibility(View.GONE);
					holder.rightVoiceLayout.setVisibility(View.VISIBLE);

					setTimeText(holder.rightTimeText, time);
					holder.leftLengthText.setText(bean.getVoicelength());

					// Sent rows show the current user's avatar, not the record's sender.
					loadAvatar(holder.rightHeadImage, this.myUserId);
					holder.rightLengthText.setText(voiceLength);
					// The resend button is rebound on every bind even though it is visible only
					// for failed messages.
					setResendClick(holder.rightSendFlag, entity, position);
					applyVoicePadding(holder.rightVoiceContainer, position,
							holder.rightVoiceButton, bean, entity, position,
							false);

					// SENDING shows the spinner, FAILED shows the resend button, and any other
					// status hides both.
					if (MessageStatus.SENDING.getValue() == status) {
						holder.rightSendProgress.setVisibility(View.VISIBLE);
						holder.rightSendFlag.setVisibility(View.GONE);
					} else if (MessageStatus.FAILED.getValue() == status) {
						holder.rightSendProgress.setVisibility(View.GONE);
						holder.rightSendFlag.setVisibility(View.VISIBLE);
					} else {
						holder.rightSendProgress.setVisibility(View.GONE);
						holder.rightSendFlag.setVisibility(View.GONE);
					}
				}
			}
		}

		return convertView;
	}

	// Longer voice messages get a wider bubble
	private void applyVoicePadding(LinearLayout voiceView, int position,
			ImageButton button, ChatMessageEntity bean, ChatMessageRecord entity,
			int godPosition, boolean isLeft) {
		// Buckets by length: under 10 gets 15 dp of side padding, 10 to 29 gets 40 dp, and 30 or
		// more gets 60 dp, so 25 gives 40 dp. Top and bottom padding is 5 raw pixels, not
		// converted from dp.
		String lengthText = bean.getVoicelength();
		int length = TextUtils.isEmpty(lengthText) ? 0 : Integer.parseInt(lengthText);
		if (length < 10) {
			voiceView.setPadding(ActivityHelper.dpToPx(context, 15.0F), 5,
					ActivityHelper.dpToPx(context, 15.0F), 5);
		} else if (length < 30) {
			voiceView.setPadding(ActivityHelper.dpToPx(context, 40.0F), 5,
					ActivityHelper.dpToPx(context, 40.0F), 5);
		} else {
			voiceView.setPadding(ActivityHelper.dpToPx(context, 60.0F), 5,
					ActivityHelper.dpToPx(context, 60.0F), 5);
		}

		// The click handler goes on the whole bubble container, not just the button.
		voiceView.setOnClickListener(new VoiceClickHandler(entity,
				position, button, isLeft));
	}

	/**
	 * Both sides' views live in one layout; getView switches their visibility per message.
	 */
	private final class VoiceViewHolder {
		ImageView leftHeadImage;
		ImageView rightHeadImage;
		LinearLayout voiceLeftLayout;
		LinearLayout rightVoiceLayout;
		LinearLayout leftVoiceContainer;
		LinearLayout rightVoiceContainer;
		ImageButton leftVoiceButton;
		ImageButton rightVoiceButton;
		TextView leftTimeText;
		TextView rightTimeText;
		TextView leftLengthText;
		TextView rightLengthText;
		ProgressBar rightSendProgress;
		ImageButton rightSendFlag;
	}
}
