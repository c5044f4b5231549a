/*
 * Lists visiting users, one row per entry. Each row has an avatar loaded by user id, a gender
 * icon, the visit time, a name, and a marker for visits at or after the visitTime given to the
 * constructor. The name is the current user's stored remark for that visitor when one exists,
 * otherwise the visitor's own nickname. Rows are recycled through a holder kept in the view's tag,
 * and bindViews fills the holder only for newly inflated rows.
 */
package com.valtetor.peipei.activity.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.net.protocol.BlackListEntry;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class VisitorListAdapter extends BaseListAdapter {
	private DisplayImageOptions imageLoader;
	/**
	 * Compared against each entry's createTime after that value is multiplied by 1000.
	 */
	private long visitTime ;
	public VisitorListAdapter(Activity activity,long visitTime) {
		super(activity);
		imageLoader = ImageLoaderFactory.getAvatarOptions(activity);
		this.visitTime = visitTime;
	}

	private void bindViews(View convertView, VisitorViewHolder holder) {
		holder.avatar =(ImageView)convertView.findViewById(R.id.message_list_header_image);
		holder.headerText = (ImageView)convertView.findViewById(R.id.message_list_header_text);
		holder.name = (TextView)convertView.findViewById(R.id.message_list_chat_name);
		holder.sexIcon =(ImageView)convertView.findViewById(R.id.message_list_chat_sex);
		holder.time = (TextView)convertView.findViewById(R.id.message_list_chat_time);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VisitorViewHolder holder = null;
		if (convertView == null) {
			holder = new VisitorViewHolder();
			convertView = LayoutInflater.from(act).inflate(
					R.layout.item_visitor_list, parent, false);
			bindViews(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (VisitorViewHolder) convertView.getTag();
		}
		BlackListEntry pp = (BlackListEntry) items.get(position);
		
		// The avatar key is the user id followed by @true@80@80@uid and is also stored as the
		// view's tag. The default head image is set before the load starts, so a recycled row does
		// not keep the previous user's avatar while loading.
		String picKey = pp.userinfo.uid.intValue()+"@true@80@80@uid";
		holder.avatar.setTag(picKey);
		holder.avatar.setImageResource(R.drawable.main_img_defaulthead_selector);
		dataManager.displayImage("http://"+picKey,holder.avatar,imageLoader);
		// Only the FEMALE value gets the girl icon; any other sex value gets the boy icon.
		if(pp.userinfo.sex.intValue()==AppConfig.Gender.FEMALE.getValue()){
			holder.sexIcon.setImageResource(R.drawable.broadcast_img_girl);
		}else{
			holder.sexIcon.setImageResource(R.drawable.broadcast_img_boy);
		}
		// For example, createTime 100 is compared as 100000, so the marker shows when visitTime is
		// 100000 or less. INVISIBLE keeps the marker's layout space in both cases.
		if(pp.relevantinfo.createTime.longValue()*1000L>=visitTime){
			holder.headerText.setVisibility(View.VISIBLE);
		}else{
			holder.headerText.setVisibility(View.INVISIBLE);
		}
		holder.time.setText(DateUtil.formatMessageTime(pp.relevantinfo.createTime.longValue()*1000L));
		
		// The remark store is opened under the current user's uid followed by _remark and looked
		// up by the visitor's uid. A null or empty remark falls back to the nickname.
		String	nickname = PreferenceStore
				.getInstance(act,
						BAApplication.currentUser.uid.intValue()
								+ "_remark").getRemark(pp.userinfo.uid.intValue());
		holder.name.setText(TextUtils
				.isEmpty(nickname)?new String(pp.userinfo.nick):nickname);
		
		return convertView;
	}
	final class VisitorViewHolder{
		ImageView avatar,headerText,sexIcon;
		TextView name,time;
	}
}
