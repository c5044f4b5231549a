/*
 * Shared base for chat row renderers. The constructor captures the chat context (the logged-in
 * user's id, a fallback sex, chat type, target id and side flag) and prepares image options, and
 * subclasses build each row in getView from a ChatMessageRecord they are handed. Helpers load
 * avatars, format timestamps and attach a resend listener that reports back through
 * ChatItemListener. AvatarClickHandler opens another user's space page or the current user's
 * settings, depending on the flag it was built with.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.mine.MineSettingUserInfoActivity;
import com.valtetor.peipei.activity.space.SpaceActivity;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public abstract class BaseChatAdapter {
	
	/**
	 * ResendClickListener calls this after marking a message as sending, passing the row's
	 * position.
	 */
	public interface ChatItemListener {
		void onChatItemAction(ChatMessageRecord entity, int position);
	}
	
	/**
	 * Stays 0 when no user is logged in when the adapter is built, because the constructor only
	 * copies it from BAApplication.currentUser when that is present.
	 */
	protected int myUserId;
	protected int userSex;
	protected int chatType;
	protected String chatTargetId;
	protected boolean isLeft;
	protected Activity context;
	protected ImageLoader imageLoader;
	protected DisplayImageOptions imageOptions;
	protected DisplayImageOptions bubbleOptions;
	protected DisplayImageOptions avatarOptions;
	protected DisplayImageOptions smallImageOptions;
	
	protected DisplayImageOptions faceOptions;
	
	protected ChatItemListener listener;
	
	/**
	 * Reused across recycled rows; when isSelfClick is true the sender is read from the record
	 * given to setEntity, so that must be called on every bind.
	 */
	protected class AvatarClickHandler implements View.OnClickListener {
		
		private ChatMessageRecord entity;
		public boolean isSelfClick;
		private Activity activity;
		
		public AvatarClickHandler(boolean isSelf, Activity activity) {
			this.isSelfClick = isSelf;
			this.activity = activity;
		}
		
		public void setEntity(ChatMessageRecord entity) {
			this.entity = entity;
		}
		
		@Override
		public void onClick(View view) {
			// True opens the message sender's space page; false ignores the record and opens the
			// logged-in user's own settings page.
			if (isSelfClick) {
				if (entity != null) {
					int userId = entity.getFromUid();
					// Two fixed sender ids never open a space page.
					if (userId != 50000 && userId != 50002) {
						Bundle bundle = new Bundle();
						bundle.putInt("mainhallfragment_userid", userId);
						String userSex = entity.getSex();
						// Without a sex on the message the adapter's userSex is sent instead; a
						// non-numeric sex is logged and no page opens.
						if (TextUtils.isEmpty(userSex)) {
							bundle.putInt("mainhallfragment_usersex", BaseChatAdapter.this.userSex);
							ActivityHelper.startActivityNoFlags(context, SpaceActivity.class, bundle);
						} else {
							try {
								bundle.putInt("mainhallfragment_usersex", Integer.parseInt(userSex));
								ActivityHelper.startActivityNoFlags(context, SpaceActivity.class, bundle);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
					}
				}
				
			} else {
				if (BAApplication.currentUser != null) {
					Bundle bundle = new Bundle();
					bundle.putInt("mainhallfragment_userid", BAApplication.currentUser.uid.intValue());
					bundle.putInt("mainhallfragment_usersex", BAApplication.currentUser.sex.intValue());
					ActivityHelper.startActivityWithBundle(activity, MineSettingUserInfoActivity.class, bundle);
				}
				
			}
		}
	}
	
	public BaseChatAdapter(Activity context, int chatType, int selfSex, String targetId, boolean isLeft, ChatItemListener listener) {
		this.context = context;
		if (BAApplication.currentUser != null) {
			this.myUserId = BAApplication.currentUser.uid.intValue();
		}
		this.listener = listener;
		this.userSex = selfSex;
		this.chatTargetId = targetId;
		this.chatType = chatType;
		this.isLeft = isLeft;
		this.imageLoader = ImageLoader.getInstance();
		avatarOptions = ImageLoaderFactory.getAvatarOptions(context);
		imageOptions = ImageLoaderFactory.getImageOptions(context);
		bubbleOptions = ImageLoaderFactory.getBubbleOptions(context);
		// Rounded 20 dp corners with one placeholder for loading, empty URI and failure; RGB_565
		// uses 2 bytes per pixel instead of 4.
		smallImageOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.main_img_defaultpic_small)
        .showImageForEmptyUri(R.drawable.main_img_defaultpic_small)
        .showImageOnFail(R.drawable.main_img_defaultpic_small)
        .cacheInMemory(true)
        .considerExifParams(true)
        .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
        .displayer(new RoundedBitmapDisplayer(ActivityHelper.dpToPx(context, 20.0F)))
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
		// Unlike smallImageOptions, no placeholders are set, and the image is stretched to the
		// target size.
		faceOptions = new DisplayImageOptions.Builder()
        .considerExifParams(true)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .displayer(new RoundedBitmapDisplayer(ActivityHelper.dpToPx(context, 20.0F)))
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
	}

	public abstract View getView(int position, View convertView, ViewGroup parent, ChatMessageRecord entity);
	
	/**
	 * A new listener is attached on every bind, replacing the one from the row's previous message.
	 */
	protected void setResendClick(ImageButton button, ChatMessageRecord entity, int position) {
		button.setOnClickListener(new ResendClickListener(this, entity, position));
	}

	protected void loadAvatar(ImageView view, int userId) {
		imageLoader.displayImage("http://" + userId + "@true@80@80@uid", view, avatarOptions);
	}
	
	protected void setTimeText(TextView timeText, long time) {
		timeText.setText(DateUtil.formatDate(time));
	}
}
