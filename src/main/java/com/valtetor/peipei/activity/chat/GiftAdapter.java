/*
 * Lays out gift choices in a grid, each cell showing a gift's name and a picture loaded by key
 * through the base adapter's image loader. Cell images are square and sized once in the
 * constructor from the screen width, with three per row.
 */
package com.valtetor.peipei.activity.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GiftAdapter extends BaseListAdapter {
	private LinearLayout.LayoutParams layoutParams;
	private DisplayImageOptions imageLoader;
	public GiftAdapter(Activity activity) {
		super(activity);
		// The 72 dp is taken off the screen width before dividing by three. For a 1080 px screen
		// where dpToPx gives 216 for 72 dp, each gift image is (1080 - 216) / 3 = 288 px square.
		int displayGiftWidth = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 72.0F))/3;
		layoutParams = new LinearLayout.LayoutParams(displayGiftWidth,displayGiftWidth);
		imageLoader = ImageLoaderFactory.getImageOptions(activity);
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(
					R.layout.item_chat_gift, parent,false);
			holder = new GiftViewHolder();
			holder.image  =(ImageView) convertView.findViewById(R.id.chat_gift_item_image);
			// The shared square size is applied once, when the cell is created, so recycled cells
			// keep it.
			holder.image.setLayoutParams(layoutParams);
			holder.name = (TextView) convertView.findViewById(R.id.chat_gift_item_name);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}
		// A null item leaves a recycled cell showing whatever name and image it had before.
		GiftSelectEvent getgift = (GiftSelectEvent) items.get(position);
		if(getgift!=null){
			holder.name.setText(new String(getgift.name));
			String picKey = new String(
					getgift.picKey)
					+"@false@180@180";
			dataManager.displayImage("http://"+picKey,holder.image,imageLoader);
		}
		return convertView;
	}
	final class GiftViewHolder{
		ImageView image;
		TextView name;
	}

}
