/*
 * Binds a chat row showing a picture message stored as a local file, with received pictures on the
 * left and sent ones on the right. loadImage builds the file path from the record and shows a
 * small version through the base adapter's imageLoader. It also gives the same path to that side's
 * ImageClickListener, which opens ImageDetailActivity with that single image when tapped. Sent
 * rows show a progress bar while sending and a resend button after a failure. Click listeners and
 * avatar handlers are created once per row view and kept in keyed tags, so a recycled row only has
 * its data reset.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.os.Bundle;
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
import com.valtetor.peipei.activity.ImageDetailActivity;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.AppConfig.MessageTarget;

import java.io.File;
import java.util.ArrayList;

public class ChatImageAdapter extends BaseChatAdapter {
	
    public ChatImageAdapter(Activity context, int chatType,
    		int localId, String id, boolean mysex,
    		ChatItemListener listener1) {
    	super(context, chatType, localId, id, mysex, listener1);
    }
    
    /**
     * Example: a received record with uid 42 and message id m7 resolves to the image folder for 42
     * plus "/m7". A sent record with toUid 42 and localId 9 gives the image folder for 42 plus
     * "/42_9".
     */
    private void loadImage(ImageView imageView,
    		ChatMessageRecord entity, ImageClickListener listener) {
        // a received picture is kept under its message id (MessageSaver), a sent one as toUid_localId (ImageSender)
        String path = PathManager.getChatFileDir(context, entity.getDirection() == MessageTarget.TO_ME.getValue()
                ? entity.getUid() : entity.getToUid(),
                MessageContentType.IMAGE.getValue()) + File.separator
                + (entity.getDirection() == MessageTarget.TO_ME.getValue() ? entity.getMessageId()
                : entity.getToUid() + "_" + entity.getLocalId());
        
        imageLoader.displayImage("file://" + path, imageView, smallImageOptions);

        listener.setImageUrl(path);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent,
            ChatMessageRecord entity) {
        ChatImageViewHolder getMessageHolder = null;
        // The record must be non-null, since its direction and status are read without a check.
        int direction = entity.getDirection();

        ImageClickListener leftClickListener = null;
        ImageClickListener rightClickListener = null;
        
        AvatarClickHandler leftHandler = null;
        AvatarClickHandler rightHandler = null;

        if (convertView == null) {
        	getMessageHolder = new ChatImageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_listview_imageview_type, parent, false);
            getMessageHolder.leftContainer = (LinearLayout) convertView.findViewById(R.id.ll_chat_left_image);
            getMessageHolder.leftHead = (ImageView) convertView.findViewById(R.id.iv_chat_item_head_left);
            getMessageHolder.leftPic = (ImageView) convertView.findViewById(R.id.chat_item_left_image_pic);
            getMessageHolder.leftTime = (TextView) convertView.findViewById(R.id.chat_item_image_receive_time);
            getMessageHolder.rightContainer = (LinearLayout) convertView.findViewById(R.id.ll_chat_right_image);
            getMessageHolder.rightHead = (ImageView) convertView.findViewById(R.id.chat_item_head_right);
            getMessageHolder.rightPic = (ImageView) convertView.findViewById(R.id.chat_item_image_right_pic);
            getMessageHolder.rightTime = (TextView) convertView.findViewById(R.id.chat_item_send_image_time_right);
            getMessageHolder.sendFlag = (ImageButton) convertView.findViewById(R.id.chat_item_right_sendflag_ibtn);
            getMessageHolder.sendProgress = (ProgressBar) convertView.findViewById(R.id.chat_item_right_send_pb);

            leftClickListener = new ImageClickListener(context);
            getMessageHolder.leftPic.setOnClickListener(leftClickListener);

            rightClickListener = new ImageClickListener(context);
            getMessageHolder.rightPic.setOnClickListener(rightClickListener);

            leftHandler = new AvatarClickHandler(true, context);
            getMessageHolder.leftHead.setOnClickListener(leftHandler);
            
            rightHandler = new AvatarClickHandler(false, context);
            getMessageHolder.rightHead.setOnClickListener(rightHandler);
            
            // The holder takes the untagged slot, and each listener and handler is stored under
            // the id of the view it serves so the reuse branch can fetch it back.
            convertView.setTag(getMessageHolder);
            convertView.setTag(getMessageHolder.leftPic.getId(), leftClickListener);
            convertView.setTag(getMessageHolder.rightPic.getId(), rightClickListener);
            
            convertView.setTag(getMessageHolder.leftHead.getId(), leftHandler);
            convertView.setTag(getMessageHolder.rightHead.getId(), rightHandler);
        } else {
        	getMessageHolder = (ChatImageViewHolder) convertView.getTag();
            leftClickListener = (ImageClickListener) convertView.getTag(getMessageHolder.leftPic.getId());
            rightClickListener = (ImageClickListener) convertView.getTag(getMessageHolder.rightPic.getId());
            
            leftHandler = (AvatarClickHandler) convertView.getTag(getMessageHolder.leftHead.getId());
            rightHandler = (AvatarClickHandler) convertView.getTag(getMessageHolder.rightHead.getId());
        }

        int status = entity.getStatus();
        long time = entity.getCreateTime();

        // Received pictures use the left half only, with the sender's avatar and its handler
        // re-pointed at this record.
        if (direction == MessageTarget.TO_ME.getValue()) {
        	getMessageHolder.leftContainer.setVisibility(View.VISIBLE);
        	getMessageHolder.rightContainer.setVisibility(View.GONE);

            loadAvatar(getMessageHolder.leftHead, entity.getFromUid());
            leftHandler.setEntity(entity);

            setTimeText(getMessageHolder.leftTime, time);
            
            loadImage(getMessageHolder.leftPic, entity, leftClickListener);
        } else {
        	// Any other direction is drawn as sent, with the local user's avatar on the right.
        	getMessageHolder.leftContainer.setVisibility(View.GONE);
        	getMessageHolder.rightContainer.setVisibility(View.VISIBLE);

            setTimeText(getMessageHolder.rightTime, time);

            loadAvatar(getMessageHolder.rightHead, myUserId);
            
            // Wired on every bind; the button is only made visible in the FAILED branch.
            setResendClick(getMessageHolder.sendFlag, entity, position);

            // SENDING shows only the spinner, FAILED shows only the resend button, and any other
            // status shows neither.
            if (MessageStatus.SENDING.getValue() == status) {
            	getMessageHolder.sendProgress.setVisibility(View.VISIBLE);
            	getMessageHolder.sendFlag.setVisibility(View.GONE);
            } else if (MessageStatus.FAILED.getValue() == status) {
            	getMessageHolder.sendProgress.setVisibility(View.GONE);
            	getMessageHolder.sendFlag.setVisibility(View.VISIBLE);
            } else {
            	getMessageHolder.sendProgress.setVisibility(View.GONE);
            	getMessageHolder.sendFlag.setVisibility(View.GONE);
            }
            
            loadImage(getMessageHolder.rightPic, entity, rightClickListener);
        }

        return convertView;
    }

    /**
     * Holds the activity used to start the viewer and the path of the picture shown in its row;
     * each bind overwrites the path.
     */
    private class ImageClickListener implements View.OnClickListener {
        private Activity activity;
        private String imageUrl;
        
        public ImageClickListener(Activity activity) {
            this.activity = activity;
        }
        
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        @Override
        public void onClick(View v) {
            // Nothing happens before a path has been set, or when it is empty.
            if (!TextUtils.isEmpty(imageUrl)){
            	Bundle bundle = new Bundle();
            	ArrayList<String> list = new ArrayList<String>();
            	list.add(imageUrl);
                // The viewer receives a one-element list under "extra_image" and starts at index
                // 0.
                bundle.putInt("position", 0);
                bundle.putStringArrayList("extra_image", list);
                ActivityHelper.startActivityWithBundle(activity, ImageDetailActivity.class, bundle);
            }
        }
    }

    /**
     * Caches both halves of the row; only one half is visible for a given record.
     */
    private final class ChatImageViewHolder {
    	LinearLayout leftContainer;
    	ImageView leftHead;
    	ImageView leftPic;
    	TextView leftTime;
        
    	LinearLayout rightContainer;
    	ImageView rightHead;
    	ImageView rightPic;
    	TextView rightTime;
        ImageButton sendFlag;
        ProgressBar sendProgress;
    }


}
