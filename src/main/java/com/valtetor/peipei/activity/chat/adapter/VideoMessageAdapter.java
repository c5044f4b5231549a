/*
 * Renders video chat rows with a left and a right bubble, choosing the side by message direction.
 * Each row's thumbnail comes from a local file in the video directory, named by the record's
 * content plus ".mp4". VideoHelper supplies a thumbnail Uri, the shared imageLoader displays it,
 * and a VideoClickListener carrying the constructor's DataCallback handles taps. Avatar click
 * handlers live in view tags keyed by the avatar ids, so recycled rows reuse them.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.net.Uri;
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
import com.valtetor.peipei.model.biz.chat.VideoClickListener;
import com.valtetor.peipei.model.biz.chat.VideoHelper;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.data.AppConfig;

import java.io.File;

/**
 * 视频消息样式
 * */
public class VideoMessageAdapter extends BaseChatAdapter{
	/**
	 * Callback handed to every VideoClickListener this adapter creates.
	 */
	private DataCallback listener;

	
	public VideoMessageAdapter(Activity activity, int limit, int listTagID, String token, boolean onlyInlay,
			BaseChatAdapter.ChatItemListener ev, DataCallback listener) {
		super(activity, limit, listTagID, token, onlyInlay, ev);
		this.listener = listener;
	} 
	
   private void  setVideoThumb( ChatMessageRecord msgInfo, ImageView videImageView){ 
       // Clearing first stops a recycled view from showing the previous row's thumbnail while the
       // new one loads, or when none is found.
       videImageView.setImageDrawable(null);
       // When storage is unavailable or the content is empty, the image stays blank and this call
       // sets no click listener.
       if( PathManager.isStorageAvailable()){
    	   if(null != msgInfo){
    		   String videoName = msgInfo.getContent();
    		   if(TextUtils.isEmpty(videoName)){
    			   return;
    		   }
           	    // Example: content "abc" looks for abc.mp4 in the video directory.
           	    File fileSource = new File(PathManager.getInstance().getVideoDir(), videoName + ".mp4");
           	    Uri fileName = VideoHelper.getThumbnailUri(context, fileSource);
           	    // The click listener is attached even when no thumbnail Uri is found.
           	    videImageView.setOnClickListener(new VideoClickListener(context, msgInfo, listener));
           	    if(null != fileName){
           	    	imageLoader.displayImage(fileName.toString()  , videImageView, imageOptions);
           	     	videImageView.setOnClickListener(new VideoClickListener(context, msgInfo, listener));
           	    } 
    	   }
       }
	}
	/**
	 * 视频消息
	 * */
	@Override
	public View getView(int index, View cv, ViewGroup parent, ChatMessageRecord msgInfo) {
		int from = msgInfo.getDirection();
		VideoHolder holder;
		AvatarClickHandler  leftListener;
		AvatarClickHandler rightListener;
		if (cv == null) {
			holder = new VideoHolder();
			cv = LayoutInflater.from(context).inflate(R.layout.item_chat_listview_video_type,
					parent, false);
			holder.leftContentLayout = (LinearLayout) cv.findViewById(R.id.ll_chat_left_video);
			holder.leftHeadImage = (ImageView) cv.findViewById(R.id.iv_chat_item_head_left);
			holder.leftVideoPic = (ImageView) cv.findViewById(R.id.chat_item_video_left_pic);
			holder.leftTimeText = (TextView) cv.findViewById(R.id.chat_item_video_receive_time);
			holder.leftProgress = (ProgressBar) cv.findViewById(R.id.chat_item_video_left_receive_pb);
			
			holder.rightContentLayout = (LinearLayout) cv.findViewById(R.id.ll_chat_right_video);
			holder.rightHeadImage = (ImageView) cv.findViewById(R.id.chat_item_head_right);
			holder.rightVideoPic = (ImageView) cv.findViewById(R.id.chat_item_video_right_pic);
			holder.rightTimeText = (TextView) cv.findViewById(R.id.chat_item_send_video_time_right);
			holder.sendFlagButton = (ImageButton) cv.findViewById(R.id.chat_item_right_sendflag_ibtn);
			holder.sendProgress = (ProgressBar) cv.findViewById(R.id.chat_item_right_send_pb);
			leftListener = new AvatarClickHandler(true, context);
			holder.leftHeadImage.setOnClickListener(leftListener);
			rightListener = new AvatarClickHandler(false, context);
			holder.rightHeadImage.setOnClickListener(rightListener);
			
			cv.setTag(holder);
			// Tags keyed by the avatar ids hold the listeners, and the else branch reads them back
			// with the same keys.
			cv.setTag(holder.leftHeadImage.getId(), leftListener);
			cv.setTag(holder.rightHeadImage.getId(), rightListener);
		} else {
			holder = (VideoHolder) cv.getTag();
			leftListener = (AvatarClickHandler) cv.getTag(holder.leftHeadImage.getId());
			rightListener = (AvatarClickHandler) cv.getTag(holder.rightHeadImage.getId());
		}
		int sendStatus = msgInfo.getStatus();
		long dateTime = msgInfo.getCreateTime();
		if (from == AppConfig.MessageTarget.TO_ME.getValue()) {// 接收消息
			holder.leftContentLayout.setVisibility(View.VISIBLE);
			holder.rightContentLayout.setVisibility(View.GONE);
			
			loadAvatar(holder.leftHeadImage, msgInfo.getFromUid());
			leftListener.setEntity(msgInfo);
			setTimeText(holder.leftTimeText, dateTime);
			// Incoming rows use the SENDING status to show the left progress bar; any other status
			// hides it.
			if(AppConfig.MessageStatus.SENDING.getValue() == sendStatus){
				holder.leftProgress.setVisibility(View.VISIBLE);
			} else{
				holder.leftProgress.setVisibility(View.GONE);
			}
			setVideoThumb( msgInfo, holder.leftVideoPic);
		} else {// 发送消息
			holder.leftContentLayout.setVisibility(View.GONE);
			holder.rightContentLayout.setVisibility(View.VISIBLE);
			setTimeText(holder.rightTimeText, dateTime);
			loadAvatar(holder.rightHeadImage, myUserId);
			// Resend handling is bound before the status check, so the button is ready whenever a
			// failed status makes it visible.
			setResendClick(holder.sendFlagButton, msgInfo, index);
			// Sending shows only the progress bar, failed shows only the resend button, and other
			// statuses hide both.
			if(AppConfig.MessageStatus.SENDING.getValue() == sendStatus){
				holder.sendProgress.setVisibility(View.VISIBLE);
				holder.sendFlagButton.setVisibility(View.GONE);
			} else if(AppConfig.MessageStatus.FAILED.getValue() == sendStatus){
				holder.sendProgress.setVisibility(View.GONE);
				holder.sendFlagButton.setVisibility(View.VISIBLE);
			} else{
				holder.sendProgress.setVisibility(View.GONE);
				holder.sendFlagButton.setVisibility(View.GONE);
			}
			// For both directions the thumbnail is bound last, into the side made visible above.
			setVideoThumb( msgInfo, holder.rightVideoPic);
		}
		return cv;
	}
	private final class VideoHolder{
		LinearLayout leftContentLayout, rightContentLayout;
		ImageView leftHeadImage, rightHeadImage;//头像图片
		ImageView leftVideoPic, rightVideoPic;//视频图像内容
		TextView leftTimeText, rightTimeText;//消息时间
		/**
		 * Only the incoming side has its own progress bar; the outgoing side uses sendProgress.
		 */
		ProgressBar leftProgress;//接收进度条
		ImageButton sendFlagButton;//发送失败图片按钮
		ProgressBar sendProgress;//发送进度条
	}
}
