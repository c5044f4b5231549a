/*
 * Binds a chat row whose content is the name of a built-in face, shown on the left for received
 * messages and on the right for sent ones. FaceManager resolves the face name to a drawable
 * resource id, which is loaded through the base adapter's imageLoader. A per-side
 * FaceClickListener keeps that name and hands it to the FaceClickCallback given at construction
 * when the picture is tapped. Sent rows also show a progress bar or a resend button according to
 * the message status. All listeners are made once per row view and kept in keyed tags, so
 * rebinding only updates their data.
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
import com.valtetor.peipei.activity.chat.face.FaceManager;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.AppConfig.MessageTarget;

public class ChatHaremFaceAdapter extends BaseChatAdapter {
    
    /**
     * Receives the tapped face name; when null, taps are ignored.
     */
    private FaceClickCallback listener3;
    
    public ChatHaremFaceAdapter(Activity context, int chatType,
    		int localId, String id, boolean mysex,
    		ChatItemListener listener1, FaceClickCallback listener3) {
    	super(context, chatType, localId, id, mysex, listener1);
    	this.listener3 = listener3;
    }
    
    private void loadFaceImage(ImageView imageView,
    		ChatMessageRecord entity, FaceClickListener listener) {
    	String face = entity.getContent();

    	int resId = FaceManager.getInstance().getFaceResId(context, face);
    	imageLoader.displayImage("drawable://" + resId, imageView, faceOptions);
    	listener.setFaceName(face);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent,
            ChatMessageRecord entity) {
        HaremFaceViewHolder getMessageHolder = null;
        // The record must be non-null here, since its direction is read before any view work.
        int direction = entity.getDirection();
        AvatarClickHandler leftListener = null;
        AvatarClickHandler rightListener = null;
        FaceClickListener leftClickListener = null;
        FaceClickListener rightClickListener = null;

        if (convertView == null) {
            getMessageHolder = new HaremFaceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_listview_haremface_type, parent, false);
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
            
            leftListener = new AvatarClickHandler(true, context);
            getMessageHolder.leftHead.setOnClickListener(leftListener);

            rightListener = new AvatarClickHandler(false, context);
            getMessageHolder.rightHead.setOnClickListener(rightListener);

            leftClickListener = new FaceClickListener();
            getMessageHolder.leftPic.setOnClickListener(leftClickListener);

            rightClickListener = new FaceClickListener();
            getMessageHolder.rightPic.setOnClickListener(rightClickListener);

            // The holder takes the untagged slot and the four listeners are stored under the ids
            // of the views they serve, so the reuse branch can fetch each one back.
            convertView.setTag(getMessageHolder);
            convertView.setTag(getMessageHolder.leftHead.getId(), leftListener);
            convertView.setTag(getMessageHolder.rightHead.getId(), rightListener);
            convertView.setTag(getMessageHolder.leftPic.getId(), leftClickListener);
            convertView.setTag(getMessageHolder.rightPic.getId(), rightClickListener);
        } else {
            getMessageHolder = (HaremFaceViewHolder) convertView.getTag();
            leftListener = (AvatarClickHandler) convertView.getTag(getMessageHolder.leftHead.getId());
            rightListener = (AvatarClickHandler) convertView.getTag(getMessageHolder.rightHead.getId());
            
            leftClickListener = (FaceClickListener) convertView.getTag(getMessageHolder.leftPic.getId());
            rightClickListener = (FaceClickListener) convertView.getTag(getMessageHolder.rightPic.getId());
        }

        int status = entity.getStatus();
        long time = entity.getCreateTime();

        // Received messages use the left half and hide the right; the avatar is the sender's, and
        // its handler is pointed at this record.
        if (direction == MessageTarget.TO_ME.getValue()) {
            getMessageHolder.leftContainer.setVisibility(View.VISIBLE);
            getMessageHolder.rightContainer.setVisibility(View.GONE);

            loadAvatar(getMessageHolder.leftHead, entity.getFromUid());

            leftListener.setEntity(entity);

            setTimeText(getMessageHolder.leftTime, time);
            
            loadFaceImage(getMessageHolder.leftPic, entity, leftClickListener);
        } else {
            // Any direction other than TO_ME is drawn as sent, on the right half with the local
            // user's avatar.
            getMessageHolder.leftContainer.setVisibility(View.GONE);
            getMessageHolder.rightContainer.setVisibility(View.VISIBLE);

            setTimeText(getMessageHolder.rightTime, time);

            loadAvatar(getMessageHolder.rightHead, myUserId);
            
            // The resend click is wired on every bind, but the button only becomes visible in the
            // FAILED branch below.
            setResendClick(getMessageHolder.sendFlag, entity, position);

            // Status picks one of three states: SENDING shows only the spinner, FAILED shows only
            // the resend button, and any other value shows neither.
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
            
            loadFaceImage(getMessageHolder.rightPic, entity, rightClickListener);
        }

        return convertView;
    }
    
    /**
     * There is one instance per side per row view, and loadFaceImage rewrites faceName on each
     * bind.
     */
    private class FaceClickListener implements View.OnClickListener {

        public String faceName;

        public void setFaceName(String faceName) {
            this.faceName = faceName;
        }

        @Override
        public void onClick(View v) {
            if (listener3 != null) {
            	listener3.onFaceClick(faceName);
            }

        }
    }
    
    /**
     * Set through the constructor; receives the content string of the tapped face row.
     */
    public interface FaceClickCallback {
        void onFaceClick(String faceName);
    }

    /**
     * Caches both halves of the row; only one half is visible for a given record.
     */
    private final class HaremFaceViewHolder {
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
