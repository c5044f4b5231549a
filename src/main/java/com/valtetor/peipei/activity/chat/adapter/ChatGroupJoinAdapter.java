/*
 * Binds a chat row carrying a request to join a group, with ignore and accept buttons. The
 * record's content is parsed by HaremMessageParser into a GroupInfo2; when it names a joining
 * user, the record's status decides whether the buttons are live or greyed out with a result
 * label. Live buttons get JoinClickListener instances that hold the record, the joining user's uid
 * and the group id. A click greys both buttons and then either posts the record to the
 * DataCallback or asks HaremManager to accept. The DataCallback passed to the constructor is
 * shared by every row.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.harem.HaremManager;
import com.valtetor.peipei.net.protocol.GroupInfo2;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.parser.HaremMessageParser;

public class ChatGroupJoinAdapter extends BaseChatAdapter {
    
    /**
     * Receives the ignore message and is handed to HaremManager on accept; onClick dereferences
     * it, so it must be non-null before any button is tapped.
     */
    private DataCallback handler;
    
    public ChatGroupJoinAdapter(Activity context, int chatType,
    		int localId, String id, boolean mysex,
    		ChatItemListener listener1, DataCallback handler) {
    	super(context, chatType, localId, id, mysex, listener1);
    	this.handler = handler;
    }
    
    /**
     * Greys both buttons and blocks clicks but keeps their labels; callers set a result label
     * afterwards where one is needed.
     */
    private void setButtonsDisabled(Button cancelButton, Button sureButton) {
        cancelButton.setEnabled(false);
        sureButton.setEnabled(false);
        cancelButton.setTextColor(context.getResources().getColor(R.color.gray));
        sureButton.setTextColor(context.getResources().getColor(R.color.gray));
    }

    /** A row reused from another application, or whose accept was refused, is open again. */
    private void setButtonsEnabled(Button cancelButton, Button sureButton) {
        cancelButton.setEnabled(true);
        sureButton.setEnabled(true);
        cancelButton.setText(R.string.str_ignore);
        sureButton.setText(R.string.str_accept);
        cancelButton.setTextColor(context.getResources().getColor(R.color.text_dark));
        sureButton.setTextColor(context.getResources().getColor(R.color.text_dark));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent,
            ChatMessageRecord entity) {
        JoinViewHolder getMessageHolder = null;
        AvatarClickHandler leftListener = null;

        if (convertView == null) {
        	getMessageHolder = new JoinViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_listview_group_join_harem_type, parent, false);
            getMessageHolder.head = (ImageView) convertView.findViewById(R.id.iv_chat_item_head_left);
            getMessageHolder.timeText = (TextView) convertView.findViewById(R.id.chat_item_join_harem_receive_time);
            getMessageHolder.cancelButton = (Button) convertView.findViewById(R.id.ok_cancel);
            getMessageHolder.sureButton = (Button) convertView.findViewById(R.id.ok_sure);
            
            leftListener = new AvatarClickHandler(true, context);
            getMessageHolder.head.setOnClickListener(leftListener);
            
            convertView.setTag(getMessageHolder);
            // The head view's resource id doubles as the tag key for its click handler, which the
            // reuse branch reads back with the same key.
            convertView.setTag(getMessageHolder.head.getId(), leftListener);
        } else {
        	getMessageHolder = (JoinViewHolder) convertView.getTag();
        	leftListener = (AvatarClickHandler) convertView.getTag(getMessageHolder.head.getId());
        }
        
        if (entity != null) {
            String msg = entity.getContent();
            
            if (!TextUtils.isEmpty(msg)) {
            	GroupInfo2 groupInfo2 = HaremMessageParser.parse(msg);
            	
            	if (groupInfo2 != null) {
            		UserInfo userInfo = groupInfo2.joinuser;
            		
            		if (userInfo != null) {
        				int status = entity.getStatus();
        				// Every bind first restores the open state, because a recycled row may
        				// still carry grey colours and result labels from an earlier request; the
        				// status branches below then override it.
        				setButtonsEnabled(getMessageHolder.cancelButton, getMessageHolder.sureButton);
        				// A SENDING status greys both buttons and relabels accept with the
        				// received text; FAILED greys both and relabels ignore with the ignored
        				// text. Disabled buttons do not deliver clicks, so no listener fires in
        				// either state.
        				if (status == MessageStatus.SENDING.getValue()) {
        	                setButtonsDisabled(getMessageHolder.cancelButton, getMessageHolder.sureButton);
        	                getMessageHolder.sureButton.setText(context.getString(R.string.str_have_recivie));
        				} else if (status == MessageStatus.FAILED.getValue()) {
        	                setButtonsDisabled(getMessageHolder.cancelButton, getMessageHolder.sureButton);
        					getMessageHolder.cancelButton.setText(context.getString(R.string.str_have_ignore));
        				} else {
        	                // Any other status makes the row actionable. Each button gets its own
        	                // listener, both holding the same record, joining uid and group id,
        	                // and onClick tells them apart by comparing the clicked view.
        	                getMessageHolder.cancelButton.setOnClickListener(
        	                		new JoinClickListener(getMessageHolder.cancelButton, 
        	                		getMessageHolder.sureButton, entity,
        	                		userInfo.uid.intValue(), groupInfo2.groupid.intValue()));
        	                getMessageHolder.sureButton.setOnClickListener(
        	                		new JoinClickListener(getMessageHolder.cancelButton, 
		                    getMessageHolder.sureButton, entity,
		                    userInfo.uid.intValue(), groupInfo2.groupid.intValue()));
        				}
            		}
            	}
            }
            
            // Avatar, avatar handler and time are bound for every non-null record, even when the
            // content does not parse or names no joining user.
            long time = entity.getCreateTime();
            
            loadAvatar(getMessageHolder.head, entity.getFromUid());
            leftListener.setEntity(entity);
            setTimeText(getMessageHolder.timeText, time);
        }
        
        return convertView;
    }
    
    /**
     * Carries the data one row needs to answer a join request; the two buttons of a row get
     * separate instances with identical fields.
     */
    private class JoinClickListener implements View.OnClickListener {
        
        private Button cancelButton, sureButton;
        private ChatMessageRecord entity;
        private int userId, targetId;
        
        public JoinClickListener(Button cancel, Button sure,
        		ChatMessageRecord entity, int userId, int targetId) {
            cancelButton = cancel;
            sureButton = sure;
            this.entity = entity;
            this.userId = userId;
            this.targetId = targetId;
        }

        @Override
        public void onClick(View v) {
            // Both buttons are greyed before the action runs, so a second tap cannot send a
            // duplicate answer.
            if (v == cancelButton) {
                setButtonsDisabled(cancelButton, sureButton);
                // hand the ignored request over to the handler
                handler.sendMessage(handler.obtainMessage(4712, 1000, 0, entity));
            } else if (v == sureButton) {
                setButtonsDisabled(cancelButton, sureButton);
                // The group id goes in as the target and the joining user's uid follows; the
                // shared handler and the record are passed along as well.
                HaremManager.getInstance().acceptJoinRequest(context, targetId, 
                		userId, handler, entity);
            }
        }
    }

    /**
     * Caches the row's avatar, time and both answer buttons.
     */
    private final class JoinViewHolder {
        ImageView head;
        TextView timeText;
        Button cancelButton;
        Button sureButton;
    }
}
