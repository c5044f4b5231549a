/*
 * Fills a three-column grid of user cells for choosing members. The cell count comes from
 * setMemberCount instead of the item list, and positions past the loaded MemberInfo items become
 * placeholders. The whole cell and its square avatar are sized once in the constructor from the
 * screen width and reused by every inflated cell. Names use the current user's saved remark for
 * the uid, falling back to the server nick.
 */
package com.valtetor.peipei.activity.harem.adapter;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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

public class SelectUserAdapter extends BaseListAdapter {

	private LinearLayout.LayoutParams headLayoutParams;
	private AbsListView.LayoutParams itemLayoutParams;
	private DisplayImageOptions imageLoader;

	/**
	 * Number of cells getCount reports; zero or below yields an empty grid.
	 */
	private int memberCount;

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public SelectUserAdapter(Activity activity) {
		super(activity);
		// 设置头像
		int headWidth = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 128.0F)) / 3;
		// Avatar side is the screen width minus 128dp, split three ways; a 1080px screen at 3x
		// density gives (1080 - 384) / 3 = 232px.
		headLayoutParams = new LinearLayout.LayoutParams(headWidth, headWidth);

		int width = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 16.0F)) / 3;

		// Cells are a third of the screen less 16dp wide and 14:11 tall; a 1080px screen at 3x
		// density gives width (1080 - 48) / 3 = 344 and height 344 * 14 / 11 = 437 after integer
		// division.
		int height = width * 14 / 11;
		itemLayoutParams = new AbsListView.LayoutParams(width, height);

		imageLoader = ImageLoaderFactory.getDefaultImageLoader(activity);
	}

	@Override
	public int getCount() {
		if (memberCount > 0) {
			return memberCount;
		} else {
			return 0;
		}
	}

	final class SelectUserHolder {
		ImageView headImage;
		TextView nameText;
		LinearLayout itemLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectUserHolder holder;
		if (convertView == null) {
			holder = new SelectUserHolder();
			convertView = LayoutInflater.from(act).inflate(R.layout.adapter_select_user_item, parent, false);
			holder.headImage = (ImageView) convertView.findViewById(R.id.iv_group_member_head);
			// Both layout params are applied only on inflation; recycled views keep them.
			holder.headImage.setLayoutParams(headLayoutParams);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_group_member_name);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.ll_group_member_layout);
			holder.itemLayout.setLayoutParams(itemLayoutParams);
			convertView.setTag(holder);
		} else {
			holder = (SelectUserHolder) convertView.getTag();
		}

		// Because getCount follows memberCount, positions can run past the loaded items and fall
		// to the placeholder branch.
		if (position < items.size()) {
			MemberInfo memberInfo = (MemberInfo) items.get(position);
			if (memberInfo != null) {
				// 投放用户昵称和头像
				String remark = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark").getRemark(
						memberInfo.uid.intValue());
				if (TextUtils.isEmpty(remark)) {
					remark = new String(memberInfo.nick);
				}
				holder.nameText.setText(remark);
				// The avatar is loaded by uid through the base adapter's dataManager.
				dataManager.loadImage("http://" + memberInfo.uid.intValue() + "@false@80@80@uid", holder.headImage, imageLoader);
			}
		} else {
			// 空白头像
			holder.itemLayout.setBackgroundResource(R.drawable.my_harem_brand_box_default);
			holder.nameText.setText("");
			holder.headImage.setImageDrawable(new BitmapDrawable());
		}

		return convertView;
	}

}
