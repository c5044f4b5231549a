/*
 * Fills a three-column member grid with avatar-and-name cells. The cell count comes from
 * setMemberCount rather than from the item list, so the grid can show more cells than there are
 * MemberInfo items. Positions beyond items.size() become blank placeholders. Each avatar is a
 * square whose size is computed once in the constructor from the screen width and shared by every
 * inflated cell.
 */
package com.valtetor.peipei.activity.harem.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.MemberInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class HaremAdapter extends BaseListAdapter {

	private LinearLayout.LayoutParams headLayoutParams;

	private DisplayImageOptions imageLoader;

	/**
	 * Number of cells getCount reports; zero or below yields an empty grid.
	 */
	private int memberCount;

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public HaremAdapter(Activity activity) {
		super(activity);
		// 设置头像
		int headWidth = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 36.0F)) / 3;
		// Each side is the screen width minus 36dp, split three ways; a 1080px screen at 3x
		// density gives (1080 - 108) / 3 = 324px.
		headLayoutParams = new LinearLayout.LayoutParams(headWidth, headWidth);
		imageLoader = ImageLoaderFactory.getDefaultImageLoader(activity);
	}

	@Override
	public int getCount() {
		return memberCount > 0 ? memberCount : 0;
	}

	final class GroupMemberHolder {
		ImageView head;
		TextView name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupMemberHolder holder;
		if (convertView == null) {
			holder = new GroupMemberHolder();
			convertView = LayoutInflater.from(act).inflate(R.layout.adapter_group_member_item, parent, false);
			holder.head = (ImageView) convertView.findViewById(R.id.iv_group_member_head);
			// Setting the shared params only on inflation is enough because recycled views keep
			// them.
			holder.head.setLayoutParams(headLayoutParams);
			holder.name = (TextView) convertView.findViewById(R.id.tv_group_member_name);
			convertView.setTag(holder);
		} else {
			holder = (GroupMemberHolder) convertView.getTag();
		}

		// Because getCount follows memberCount, positions can run past the real items; those cells
		// get an empty name and a blank drawable so a recycled cell drops the previous member's
		// face.
		if (position < items.size()) {
			MemberInfo info = (MemberInfo) items.get(position);
			// A null item leaves the cell's views as they were.
			if (info != null) {
				// 投放用户昵称和头像
				String remark = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark").getRemark(info.uid.intValue());
				// A locally saved remark, stored per current user, wins over the server nick.
				// BAApplication.currentUser must be set.
				if (TextUtils.isEmpty(remark)) {
					remark = new String(info.nick);
				}
				holder.name.setText(remark);
				// The image key is built from the member's uid with a fixed suffix and loaded into
				// the avatar through the base adapter's dataManager.
				dataManager.loadImage("http://" + info.uid.intValue() + "@true@80@80@uid", holder.head, imageLoader);
			}
		} else {
			// 空白头像
			holder.name.setText("");
			holder.head.setImageDrawable(new BitmapDrawable());
		}

		return convertView;
	}
}
