/*
 * Renders a chat row for a red packet message. The stored content is parsed into a
 * ChatMessageEntity: its description fills a localized template, and its id and creator uid go to
 * a click listener kept with the recycled row. Tapping a received packet asks GiftManager to
 * receive it with those ids and the shared handler. Tapping a sent packet goes to
 * RedPacketReceiveListener.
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
import com.valtetor.peipei.activity.chat.listener.RedPacketReceiveListener;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.model.gift.GiftManager;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.text.MessageTextUtils;

public class RedPacketAdapter extends BaseChatAdapter {
	
	
	/**
	 * Passed to every RedPacketOpenListener so GiftManager can report the result of receiving a
	 * packet.
	 */
	private DataCallback handler;
	
	public RedPacketAdapter(Activity context, int chatType, int chatTargetId, 
			   String targetName, boolean isAnchor, ChatItemListener itemListener,DataCallback handler) {
		super(context, chatType, chatTargetId, targetName, isAnchor, itemListener);
		this.handler = handler;
	}

	
	/**
	 * Returns without touching the TextView for null or empty content, so a recycled view keeps
	 * its earlier text in that case.
	 */
	private void setPacketText(String content, TextView textview) {
		if (TextUtils.isEmpty(content)) {
			return;
		}
		CharSequence charSequence = MessageTextUtils.formatText(content, context, ActivityHelper.dpToPx(context, 24));
		textview.setText(charSequence);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent, ChatMessageRecord entity) {
		RedPacketViewHolder holder;
		int chatTo = entity.getDirection();
		BaseChatAdapter.AvatarClickHandler rightClickHandler = null;
		BaseChatAdapter.AvatarClickHandler leftClickHandler = null;
		RedPacketOpenListener openListener = null;
		RedPacketReceiveListener receiveListener = null;
		// The avatar handlers and both packet listeners are attached once and stored as tags keyed
		// by the ids of the views they serve. Recycled rows read them back and only refresh their
		// data.
		if(convertView == null) {
			holder = new RedPacketViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_chat_listview_redpacket_type, parent, false);
			holder.leftContainer = (LinearLayout) convertView.findViewById(R.id.ll_chat_left_text_content);
			holder.leftHeadContainer = (LinearLayout) convertView.findViewById(R.id.ll_chat_left_head);
			holder.leftHead = (ImageView) convertView.findViewById(R.id.iv_chat_item_head_left);
			holder.leftText = (TextView) convertView.findViewById(R.id.tv_redpacket_content_left);
			holder.leftTime = (TextView) convertView.findViewById(R.id.chat_item_time_left);
			holder.rightContainer = (LinearLayout) convertView.findViewById(R.id.ll_chat_right_text);
			holder.rightHeadContainer = (LinearLayout) convertView.findViewById(R.id.ll_chat_right_head);
			holder.rightHead = (ImageView) convertView.findViewById(R.id.chat_item_head_right);
			holder.rightText = (TextView) convertView.findViewById(R.id.tv_redpacket_content_right);
			holder.rightTime = (TextView) convertView.findViewById(R.id.chat_item_time_right);
			holder.rightSendFlag = (ImageButton) convertView.findViewById(R.id.chat_item_right_sendflag_ibtn);
			holder.rightSendProgress = (ProgressBar) convertView.findViewById(R.id.chat_item_right_send_pb);
			
			leftClickHandler = new BaseChatAdapter.AvatarClickHandler(true,context);
			holder.leftHead.setOnClickListener(leftClickHandler);
			rightClickHandler = new BaseChatAdapter.AvatarClickHandler(false,context);
			holder.rightHead.setOnClickListener(rightClickHandler);
			openListener = new RedPacketOpenListener(context, handler);
			holder.leftContainer.setOnClickListener(openListener);
			
			receiveListener = new RedPacketReceiveListener(context);
			holder.rightContainer.setOnClickListener(receiveListener);
			
			convertView.setTag(holder);
			//adding listener to view
			convertView.setTag(holder.leftHead.getId(), leftClickHandler);
			convertView.setTag(holder.rightHead.getId(), rightClickHandler);
			
			convertView.setTag(holder.leftContainer.getId(), openListener);
			convertView.setTag(holder.rightContainer.getId(), receiveListener);
			
		} else {
			holder = (RedPacketViewHolder) convertView.getTag();
			leftClickHandler = (AvatarClickHandler) convertView.getTag(holder.leftHead.getId());
			rightClickHandler = (AvatarClickHandler) convertView.getTag(holder.rightHead.getId());
			
			openListener = (RedPacketOpenListener) convertView.getTag(holder.leftContainer.getId());
			receiveListener = (RedPacketReceiveListener)convertView.getTag(holder.rightContainer.getId());
		}
		
		String content = entity.getContent();
		String msgFormat = context.getString(R.string.str_harm_redpacket_content);
		// Nothing below runs for empty content or when parsing returns null, so such rows change
		// no container visibility.
		if (!TextUtils.isEmpty(content)) {
			long reviceTime = entity.getCreateTime();
			ChatMessageEntity jsonContent = ChatMessageParser.parse(content); 
			if (jsonContent != null) {
				if (chatTo == AppConfig.MessageTarget.TO_ME.getValue()) {
					holder.leftContainer.setVisibility(View.VISIBLE);
					holder.rightContainer.setVisibility(View.GONE);
					holder.leftHeadContainer.setVisibility(View.VISIBLE);
					// INVISIBLE rather than GONE keeps the unused avatar slot's space, so both
					// sides stay aligned.
					holder.rightHeadContainer.setVisibility(View.INVISIBLE);
					// String.replace substitutes every "$" in the template with the packet
					// description, not just the first.
					setPacketText(msgFormat.replace("$", jsonContent.getDesc()), holder.leftText);
					loadAvatar(holder.leftHead, entity.getUid());
					leftClickHandler.setEntity(entity);
					setTimeText(holder.leftTime, reviceTime);
					
					// Both ids must parse as int. On a non-numeric value the error is logged and
					// the listener keeps the ids from its last successful binding, or 0 on a new
					// row.
					try {
						openListener.setPacketInfo(Integer.parseInt(jsonContent.getId()), Integer.parseInt(jsonContent.getCreateuid()));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
				} else {
					holder.leftContainer.setVisibility(View.GONE);
					holder.rightContainer.setVisibility(View.VISIBLE);
					
					try {
						receiveListener.setPacketInfo(Integer.parseInt(jsonContent.getId()), Integer.parseInt(jsonContent.getCreateuid()));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					
					holder.leftHeadContainer.setVisibility(View.INVISIBLE);
					holder.rightHeadContainer.setVisibility(View.VISIBLE);
					
					setPacketText(msgFormat.replace("$", jsonContent.getDesc()), holder.rightText);
					loadAvatar(holder.rightHead, myUserId);
					setTimeText(holder.rightTime, reviceTime);
					// Sent packets never show the sending spinner or resend flag, whatever the
					// message status.
					holder.rightSendProgress.setVisibility(View.GONE);
					holder.rightSendFlag.setVisibility(View.GONE);
				}
			}
		}
		
		return convertView;
	}
	
	/**
	 * Lives with the recycled view and holds the packet id and sender uid of the row it was last
	 * bound to.
	 */
	private class RedPacketOpenListener implements View.OnClickListener {
		private Activity activity;
		private DataCallback handler;
		private int packetId;
		private int senderUid;
		
		public RedPacketOpenListener(Activity activity, DataCallback handler) {
			this.activity = activity;
			this.handler = handler;
		}
		
		public void setPacketInfo(int givingId, int senderUid) {
			this.packetId = givingId;
			this.senderUid = senderUid;
		}

		@Override
		public void onClick(View arg0) {
			// Uses the ids from the latest setPacketInfo; before any such call, both are 0.
			GiftManager.getInstance().receiveGift(activity, packetId, senderUid, handler);
		}
		
	}
	
	
	private final class RedPacketViewHolder{
		
		LinearLayout leftContainer;
		LinearLayout leftHeadContainer;
		ImageView leftHead;
		TextView leftText;
		TextView leftTime;
		LinearLayout rightContainer;
		LinearLayout rightHeadContainer;
		ImageView rightHead;
		TextView rightText;
		TextView rightTime;
		ProgressBar rightSendProgress;
		ImageButton rightSendFlag;
		
	}
}
