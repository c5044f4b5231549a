package com.valtetor.peipei.activity.main.rank.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a user rank list: place, head, name (or the remark given to the user) and score.
 * The rank type tells the list apart: below 3 the glamour lists, from 3 the wealth lists.
 */
public class RankAdapter extends BaseListAdapter {

	/**
	 * The rank type is 0 until setRankType runs, which reads as a glamour list (peach scores).
	 */
	private int rankType;
	private final DisplayImageOptions headOptions;

	public RankAdapter(Activity activity) {
		super(activity);
		headOptions = ImageLoaderFactory.getAvatarOptions(activity);
	}

	public void setRankType(int rankType) {
		this.rankType = rankType;
	}

	/** Forgets the rows of the tab shown before. */
	public void reset() {
		clearItems();
	}

	/**
	 * This returns a new list and does not touch the adapter's rows. A null list gives an empty
	 * one.
	 */
	public List toItemList(UserInfoList list) {
		List rows = new ArrayList();
		if (list != null) {
			rows.addAll(list);
		}
		return rows;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = row(act, convertView);
		ViewHolder holder = (ViewHolder) convertView.getTag();
		UserInfo user = (UserInfo) getItem(position);
		// Places count from 1, so row 0 shows "1".
		holder.index.setText(String.valueOf(position + 1));
		String remark = null;
		// Remarks are kept per logged-in user, in a store named "<uid>_remark"; uid 1001 reads
		// "1001_remark". With no user, the nick is shown.
		if (BAApplication.currentUser != null) {
			remark = PreferenceStore.getInstance(act, BAApplication.currentUser.uid.intValue() + "_remark").getRemark(user.uid.intValue());
		}
		// A null or empty remark falls back to the nick.
		holder.name.setText(TextUtils.isEmpty(remark) ? new String(user.nick) : remark);
		holder.score.setText(String.valueOf(user.rankNum.intValue()));
		// Types 0 to 2 show the score in peach, and type 3 and above in gray. It is set on every
		// call because rows are reused.
		holder.score.setTextColor(act.getResources().getColor(rankType < 3 ? R.color.peach : R.color.gray));
		ImageLoader.getInstance().displayImage("http://" + new String(user.headPicKey) + "@false@80@80", holder.head, headOptions);
		return convertView;
	}

	/** A rank row with its holder as tag: convertView, or a new one when there is none to reuse. */
	static View row(Activity activity, View convertView) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.adapter_rank_item, null);
			ViewHolder holder = new ViewHolder();
			holder.index = (TextView) convertView.findViewById(R.id.tv_rank_item_index);
			holder.head = (ImageView) convertView.findViewById(R.id.iv_rank_item_head);
			holder.name = (TextView) convertView.findViewById(R.id.tv_rank_item_name);
			holder.score = (TextView) convertView.findViewById(R.id.tv_rank_item_score);
			convertView.setTag(holder);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView index;
		ImageView head;
		TextView name;
		TextView score;
	}
}
