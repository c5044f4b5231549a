/*
 * Builds each row of a list of users interested in a skill: an avatar, a display name, a message
 * line, a chat button and an order button. The constructor's page values are not used to draw
 * rows; they are passed on to a SkillDetailDialog when the order button is tapped. Display names
 * come from the current user's remark store, keyed by their uid plus "_remark", and fall back to
 * the participant's nickname. The same lookup is repeated when a chat is started.
 */
package com.valtetor.peipei.activity.skill.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.activity.dialog.SkillDetailDialog;
import com.valtetor.peipei.net.protocol.SkillInterestItem;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class HostInterestAdapter extends BaseListAdapter {
	private DisplayImageOptions displayOptions;
	private int pageType;
	private int pageId;
	private String pageTitle;
	private int pageFlag;
	private DataCallback pageInfo;
	
	/**
	 * type, id, title, backType and data are stored unchanged and forwarded to each
	 * SkillDetailDialog; backType is kept as pageFlag.
	 */
	public HostInterestAdapter(Activity context, int type, int id, String title, int backType, DataCallback data) {
		super(context);
		displayOptions = ImageLoaderFactory.getAvatarOptions(context);
		pageType = type;
		pageId = id;
		pageTitle = title;
		pageFlag = backType;
		pageInfo = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HostHolder holder;
		if (convertView == null) {
			holder = new HostHolder();
			convertView = LayoutInflater.from(act).inflate(R.layout.adapter_male_skill_interestin_host_item, parent, false);
			holder.headView = (ImageView) convertView.findViewById(R.id.adapter_interestin_head_item_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_username);
			holder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
			holder.chatButton = (Button) convertView.findViewById(R.id.btn_skill_chat_item);
			holder.orderButton = (Button) convertView.findViewById(R.id.btn_skill_order_item);
			holder.bottomLayout = (LinearLayout) convertView.findViewById(R.id.ll_bottom_item);
			convertView.setTag(holder);
		} else {
			holder = (HostHolder) convertView.getTag();
		}

		// Only the last row gets the bottom background. The else branch must reset the middle
		// background, because a recycled view may previously have been the last row.
		if(position == items.size() - 1) {
			holder.bottomLayout.setBackgroundResource(R.drawable.homepage_skill_reward_particulars_btnbg_bot);
		} else {
			holder.bottomLayout.setBackgroundResource(R.drawable.homepage_skill_reward_particulars_btnbg_mid);
		}
		
		SkillInterestItem item = (SkillInterestItem) items.get(position);
		if (item != null) {
			String url = new String(item.participantUserInfo.headPicKey) + "@true@80@80";
			dataManager.displayImage("http://" + url, holder.headView, displayOptions);
			// a remark set by the current user takes the place of the nickname
			String remarkname = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark")
					.getRemark(item.participantUserInfo.uid.intValue());
			holder.nameView.setText(TextUtils.isEmpty(remarkname) ? new String(item.participantUserInfo.nick) : remarkname);
			// New listeners are created on every bind, so a recycled row never keeps the previous
			// item's user or order.
			holder.chatButton.setOnClickListener(new ChatClickListener(item.participantUserInfo));
			holder.orderButton.setOnClickListener(new ShowDialogListener(item));
			// The message is the leave-message string followed by the participant's introduce
			// text. The span colours characters 0 and 1, so it needs the combined text to be at
			// least two characters long.
			SpannableStringBuilder builder = new SpannableStringBuilder(act.getString(R.string.str_leave_message) + new String(item.participantInfo.introduce));
			ForegroundColorSpan graySpan = new ForegroundColorSpan(act.getResources().getColor(R.color.black));
			builder.setSpan(graySpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			holder.messageView.setText(builder);
		}
		return convertView;
	}

	final class HostHolder {
		LinearLayout bottomLayout;
		ImageView headView;
		TextView nameView;
		TextView messageView;
		Button chatButton;
		Button orderButton;
	}
	
	/**
	 * Holds the user captured at bind time; if that user is null, a tap does nothing.
	 */
	private class ChatClickListener implements View.OnClickListener {
		private UserInfo contact;
		
		public ChatClickListener(UserInfo user){
			contact = user;
		}
		
		@Override
		public void onClick(View v) {
			if(contact != null) {
				String remarkname = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark")
						.getRemark(contact.uid.intValue());
				// The remark-or-nickname is resolved again at tap time, so a remark changed after
				// binding is still used; the last three arguments are fixed.
				ChatActivity.startChat(act, contact.uid.intValue(), 
						TextUtils.isEmpty(remarkname) ? new String(contact.nick) : remarkname, 
						contact.sex.intValue(), 
						false,
						false, 0);
			}
		}
	}
	
	private class ShowDialogListener implements View.OnClickListener {
		SkillInterestItem orderItem;
		
		public ShowDialogListener(SkillInterestItem item){
			orderItem = item;
		}
		
		@Override
		public void onClick(View v) {
			if (orderItem != null) {
				SkillDetailDialog skillDetailDialog = new SkillDetailDialog(act,
						android.R.style.Theme_Translucent_NoTitleBar,
						orderItem, 
						pageTitle, 
						pageFlag,
						pageType,
						pageId,
						pageInfo);
				skillDetailDialog.showDialog();
			}
		}
	}
}
