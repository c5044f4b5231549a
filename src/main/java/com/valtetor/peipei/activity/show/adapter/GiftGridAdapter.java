/*
 * Lays out GiftSelectEvent items as a grid of gift cells, each with an icon, name, price and charm
 * bonus, and marks one cell as selected through its background. setSelectedPosition stores the
 * index and refreshes the grid so the highlight moves. The icon size is worked out once in the
 * constructor and shared by every cell.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

public class GiftGridAdapter extends BaseListAdapter {
	private int columnWidth;
	private DisplayImageOptions imageLoader;
	private LinearLayout.LayoutParams itemLayoutParams;
	/**
	 * Starts at 0, so the first cell is highlighted until another is chosen.
	 */
	private int selectedPosition;

	public GiftGridAdapter(Activity activity) {
		super(activity);
		columnWidth = ScreenUtils.getScreenWidth(activity) / 5;
		// Each icon side is a fifth of the screen width left after 120dp. For example, a
		// 1080px-wide screen at density 3 gives (1080 - 360) / 5 = 144px square.
		int width = (ScreenUtils.getScreenWidth(activity) - ActivityHelper
				.dpToPx(activity, 120.0F)) / 5;
		itemLayoutParams = new LinearLayout.LayoutParams(width, width);
		imageLoader = ImageLoaderFactory.createImageLoader(activity);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		GiftGridHolder giftGridHolder = null;
		if (view == null) {
			giftGridHolder = new GiftGridHolder();
			view = LayoutInflater.from(act).inflate(
					R.layout.item_gift_show, viewgroup, false);
			giftGridHolder.image = (ImageView) view
					.findViewById(R.id.item_show_gift_iv);
			giftGridHolder.name = (TextView) view
					.findViewById(R.id.item_show_gift_name);
			giftGridHolder.price = (TextView) view
					.findViewById(R.id.item_show_gift_price);
			giftGridHolder.glamour = (TextView) view
					.findViewById(R.id.item_show_gift_tv);

			// The same LayoutParams object is set on every icon, so all cells keep the same icon
			// size.
			giftGridHolder.image.setLayoutParams(itemLayoutParams);

			view.setTag(giftGridHolder);
		} else {
			giftGridHolder = (GiftGridHolder) view.getTag();
		}
		GiftSelectEvent giftEvent = (GiftSelectEvent) items.get(position);
		String str = new String(giftEvent.picKey);
		if (!TextUtils.isEmpty(str)) {
			// The tag holds the key with its size suffix and is set only when the key is not
			// empty, so otherwise a recycled icon keeps its earlier tag.
			giftGridHolder.image.setTag(str + "@false@180@180");
		}
		dataManager.displayImage("http://" + str + "@false@180@180",
				giftGridHolder.image, imageLoader);
		giftGridHolder.name.setText(new String(giftEvent.name));
		// A silver price above zero takes priority and is shown in gray. Otherwise a gold price
		// above zero is shown in orange. When both are zero, neither branch sets the price text.
		if (giftEvent.priceSilver.intValue() > 0) {
			giftGridHolder.price.setText(giftEvent.priceSilver.intValue()
					+ act.getResources().getString(R.string.silver_money));
			giftGridHolder.price.setTextColor(act.getResources().getColor(
					R.color.gray1));
		} else if (giftEvent.priceGold.intValue() > 0) {
			giftGridHolder.price.setText(giftEvent.priceGold.intValue()
					+ act.getResources().getString(R.string.gold_money));
			giftGridHolder.price.setTextColor(act.getResources().getColor(
					R.color.orange));
		}
		// For example, a charmEffect of 5 gives the glamour string followed by "+5".
		giftGridHolder.glamour.setText(act.getResources()
				.getString(R.string.glamour) + "+" + giftEvent.charmEffect.intValue());
		if (selectedPosition == position) {
			view.setBackgroundResource(R.drawable.gift_img_kuang);
		} else {
			view.setBackgroundResource(R.drawable.gift_img_kuang_h);
		}
		return view;
	}

	private final class GiftGridHolder {
		ImageView image;
		TextView name;
		TextView price;
		TextView glamour;
	}

}
