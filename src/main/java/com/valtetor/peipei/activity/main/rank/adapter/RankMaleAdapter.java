/*
 * Fills the group rank list with the same row layout and ViewHolder as RankAdapter, through its
 * static row helper. Each GroupInfo shows its place, group name, score and badge image. Unlike
 * RankAdapter it has no rank type, so the score colour stays as the layout sets it.
 */
package com.valtetor.peipei.activity.main.rank.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the harem week rank: place, badge, group name and score.
 */
public class RankMaleAdapter extends BaseListAdapter {

	private final DisplayImageOptions badgeOptions;

	public RankMaleAdapter(Activity activity) {
		super(activity);
		// The options come from the group image factory method, not the avatar one.
		badgeOptions = ImageLoaderFactory.getGroupImageLoader(activity);
	}

	/** Forgets the rows shown before. */
	public void reset() {
		clearItems();
	}

	/**
	 * Copies the entries into a new raw List for the base adapter; a null list gives an empty one.
	 */
	public List toItemList(GroupInfoList list) {
		List rows = new ArrayList();
		if (list != null) {
			rows.addAll(list);
		}
		return rows;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row, whose tag is already a holder, or inflates a new one with its
		// holder.
		convertView = RankAdapter.row(act, convertView);
		RankAdapter.ViewHolder holder = (RankAdapter.ViewHolder) convertView.getTag();
		GroupInfo group = (GroupInfo) getItem(position);
		// Places count from 1: position 0 shows "1".
		holder.index.setText(String.valueOf(position + 1));
		holder.name.setText(new String(group.groupName));
		holder.score.setText(String.valueOf(group.rankNum.intValue()));
		// The image address is the badge key with the same fixed suffix RankAdapter uses for
		// heads.
		ImageLoader.getInstance().displayImage("http://" + new String(group.groupBadgeKey) + "@false@80@80", holder.head, badgeOptions);
		return convertView;
	}
}
