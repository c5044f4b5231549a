/*
 * Opens the advertising page for one hall banner item when its image is tapped. It passes the
 * item's link and title to MineFaqActivity in a Bundle, with the link extended by a value read
 * from the current user's preference store.
 */
package com.valtetor.peipei.activity.main.adapter;

import android.os.Bundle;
import android.view.View;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.main.info.ItemInfo;
import com.valtetor.peipei.activity.mine.MineFaqActivity;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * 广告单机处理类
 */
class AdvClickListener
		implements View.OnClickListener
{
	final HallAdvAdapter adapter;
	final ItemInfo item;

	AdvClickListener(HallAdvAdapter hallAdvAdapter, ItemInfo itemInfo)
	{
		this.adapter = hallAdvAdapter;
		this.item = itemInfo;
	}

	@Override
	public void onClick(View view)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("where_from", 8);
		// The store is keyed by the current user's uid, so each user reads their own saved value,
		// and currentUser must be set before any click.
		String s = PreferenceStore.getInstance(this.adapter.activity, "" + BAApplication.currentUser.uid.intValue())
				.getString("pei_pei_adv_auth_url");

		// Appending with & expects the item URL to already carry a query string.
		bundle.putString("url", this.item.getUrl() + "&u=" + s + "&p=android");
		bundle.putString("title", this.item.getTitle());


		ActivityHelper.startActivityWithBundle(this.adapter.activity, MineFaqActivity.class, bundle);
	}

}
