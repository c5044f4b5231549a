/*
 * Renders text chat rows from one inflated layout that holds both an incoming (left) and an
 * outgoing (right) bubble, showing one and hiding the other by message direction. Ordinary text
 * goes through emotion conversion and dynamic face spans. An incoming type 32 message instead
 * becomes a formatted notice whose skill title is a SkillLinkSpan. Avatar click handlers are
 * created once per inflated row and kept in view tags keyed by the avatar ids, so a recycled row
 * only rebinds the message. Outgoing rows show a progress bar while sending and a resend button on
 * failure, both through BaseChatAdapter helpers.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.face.DynamicFaceProvider;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.util.text.EmotionSpanBuilder;
import com.valtetor.peipei.util.text.EmotionsResource;

/**
 * 文字消息样式
 * */
public class TextMessageAdapter extends BaseChatAdapter {

	public TextMessageAdapter(Activity activity, int limit, int listTagID, String token, boolean onlyInlay,
			BaseChatAdapter.ChatItemListener ev) {
		super(activity, limit, listTagID, token, onlyInlay, ev);
	}

	/**
	 * Emotion codes are converted first, then DynamicFaceProvider replaces faces with size-24
	 * spans; for null or empty content no text is set.
	 */
	private void setEmojiText(String content, TextView contentText) {
		if (!TextUtils.isEmpty(content)) {
			EmotionsResource emotionResource = EmotionsResource.getInstance(context);
			content = emotionResource.convert(content);
			contentText.setText(DynamicFaceProvider.getInstance().getSpannable(context, content, 24));// 动态表情
		}
	}

	@Override
	@SuppressLint("NewApi")
	public View getView(int index, View cv, ViewGroup parent, ChatMessageRecord msgInfo) {
		int from = msgInfo.getDirection();
		TextHolder holder;
		AvatarClickHandler leftListener;
		AvatarClickHandler rightListener;
		if (cv == null) {
			holder = new TextHolder();
			cv = LayoutInflater.from(context).inflate(R.layout.item_chat_listview_text_type,
					parent, false);

			holder.leftContentLayout = (LinearLayout) cv
					.findViewById(R.id.ll_chat_left_text_content);
			holder.leftHeadLayout = (LinearLayout) cv.findViewById(R.id.ll_chat_left_head);
			holder.leftHeadImage = (ImageView) cv.findViewById(R.id.iv_chat_item_head_left);
			holder.leftContentText = (TextView) cv.findViewById(R.id.chat_item_content_text_left);
			holder.leftTimeText = (TextView) cv.findViewById(R.id.chat_item_time_left);
			holder.rightContentLayout = (LinearLayout) cv.findViewById(R.id.ll_chat_right_text);
			holder.rightHeadLayout = (LinearLayout) cv.findViewById(R.id.ll_chat_right_head);
			holder.rightHeadImage = (ImageView) cv.findViewById(R.id.chat_item_head_right);
			holder.rightContentText = (TextView) cv.findViewById(R.id.chat_item_content_text_right);
			holder.rightTimeText = (TextView) cv.findViewById(R.id.chat_item_time_right);
			holder.sendFlagButton = (ImageButton) cv.findViewById(R.id.chat_item_right_sendflag_ibtn);
			holder.sendProgress = (ProgressBar) cv.findViewById(R.id.chat_item_right_send_pb);

			leftListener =new AvatarClickHandler(true, context);
			holder.leftHeadImage.setOnClickListener(leftListener);
			rightListener = new AvatarClickHandler(false, context);
			holder.rightHeadImage.setOnClickListener(rightListener);
			cv.setTag(holder);
			// Listeners are stored under the avatar ids rather than in the holder, and the else
			// branch fetches them back with the same keys.
			cv.setTag(holder.leftHeadImage.getId(), leftListener);
			cv.setTag(holder.rightHeadImage.getId(), rightListener);
		} else {
			holder = (TextHolder) cv.getTag();
			leftListener = (AvatarClickHandler) cv.getTag(holder.leftHeadImage.getId());
			rightListener = (AvatarClickHandler) cv.getTag(holder.rightHeadImage.getId());
		}

		String content = msgInfo.getContent();
		// 这些发送者的消息开启自动链接
		if(msgInfo.getFromUid() == 50000 || msgInfo.getFromUid() == 50001 || msgInfo.getFromUid() == 50002){
			holder.leftContentText.setAutoLinkMask(Linkify.ALL);
		}
		int sendStatus = msgInfo.getStatus();
		long dateTime = msgInfo.getCreateTime();
		if (from == AppConfig.MessageTarget.TO_ME.getValue()) {// 接收消息
			holder.leftContentLayout.setVisibility(View.VISIBLE);
			holder.rightContentLayout.setVisibility(View.GONE);
			holder.leftHeadLayout.setVisibility(View.VISIBLE);
			// The outgoing avatar column is INVISIBLE, not GONE, so it keeps its space in the row.
			holder.rightHeadLayout.setVisibility(View.INVISIBLE );
			// Type 32 content is parsed as an entity; if parsing yields null, no text is set for
			// this row.
			if(msgInfo.getType() == 32 ){
				//技能采纳成功
				ChatMessageEntity entity = ChatMessageParser.parse(content);
				if(null != entity){
					String userName = entity.getNick();
					if(TextUtils.isEmpty(userName)){
						userName = "";
					}
					String title = entity.getTitle();
					String skillTitle = TextUtils.isEmpty(title) ? "" : title;
					// The format string receives the nick and the skill title, each replaced by an
					// empty string when missing, and emotion spans are built at 24 dp.
					SpannableStringBuilder back = EmotionSpanBuilder.build(String.format(context.getString(R.string.str_skill_intergerin_success), userName, skillTitle), context, ActivityHelper.dpToPx(context, 24.0F));
					
					// LinkMovementMethod lets the TextView pass taps on to the SkillLinkSpan.
					holder.leftContentText.setMovementMethod(LinkMovementMethod.getInstance()); 
					// 链接位置取决于格式字符串中昵称后的固定文字
					int start = userName.length() + 12;
					back.setSpan(new SkillLinkSpan(this, entity), start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.leftContentText.setText(back);
				}
			}else{
				setEmojiText(content, holder.leftContentText);// 动态表情
			}
			loadAvatar(holder.leftHeadImage, msgInfo.getFromUid());
			// The reused handler gets this record on every bind, so it always points at the
			// current row's message.
			leftListener.setEntity(msgInfo);
			setTimeText(holder.leftTimeText, dateTime);
		} else {// 发送消息
			holder.leftContentLayout.setVisibility(View.GONE);
			holder.rightContentLayout.setVisibility(View.VISIBLE);
			holder.leftHeadLayout.setVisibility(View.INVISIBLE);
			holder.rightHeadLayout.setVisibility(View.VISIBLE);
			setEmojiText(content, holder.rightContentText);// 动态表情
			// Outgoing rows load the current user's avatar from myUserId instead of the record's
			// sender.
			loadAvatar(holder.rightHeadImage, myUserId);
			setResendClick(holder.sendFlagButton, msgInfo, index);
			setTimeText(holder.rightTimeText, dateTime);

			// Sending shows only the progress bar, failed shows only the resend button, and any
			// other status hides both.
			if (AppConfig.MessageStatus.SENDING.getValue() == sendStatus) {
				holder.sendProgress.setVisibility(View.VISIBLE);
				holder.sendFlagButton.setVisibility(View.GONE);
			} else if (AppConfig.MessageStatus.FAILED.getValue() == sendStatus) {
				holder.sendProgress.setVisibility(View.GONE);
				holder.sendFlagButton.setVisibility(View.VISIBLE);
			} else {
				holder.sendProgress.setVisibility(View.GONE);
				holder.sendFlagButton.setVisibility(View.GONE);
			}
		}
		return cv;
	}

	private final class TextHolder {
		LinearLayout leftContentLayout;
		LinearLayout rightContentLayout;
		LinearLayout leftHeadLayout;
		LinearLayout rightHeadLayout;
		ImageView leftHeadImage;// 头像图片
		ImageView rightHeadImage;// 头像图片
		TextView leftContentText;// 文字
		TextView rightContentText;// 文字
		TextView leftTimeText;// 消息时间
		TextView rightTimeText;// 消息时间
		ImageButton sendFlagButton;// 发送失败图片按钮
		ProgressBar sendProgress;// 发送进度条
	}
}
