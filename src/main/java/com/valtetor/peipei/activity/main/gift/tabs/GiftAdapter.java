/*
 * Binds gift entries to rows of a selectable list, reusing row views through a holder stored in
 * each view's tag. getView takes the item at a position from the inherited items, fills the icon,
 * name and description, and shows the selection marker only on the row equal to selectedPosition.
 * setSelectedPosition stores the index and asks the list to rebind its visible rows.
 */
package com.valtetor.peipei.activity.main.gift.tabs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GiftAdapter extends com.valtetor.peipei.activity.BaseListAdapter {

	public GiftAdapter(Activity activity) {
		super(activity);
		this.imageLoader=ImageLoaderFactory.getImageOptions(activity);
	}

	private DisplayImageOptions imageLoader;

	/**
	 * -1 matches no position, so no row shows the marker until a selection is set; passing -1
	 * again clears it.
	 */
	private int selectedPosition = -1;	
	
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		this.notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		GiftViewHolder holder;
		
		if (convertView== null) {
			holder = new GiftViewHolder();
			convertView = LayoutInflater.from(act).inflate(
					R.layout.item_select_silvergift, parent,
					false);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_select_gift);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_select_gift_name);
			holder.describeView = (TextView) convertView.findViewById(R.id.tv_item_select_gift_describe);
			holder.selectedIcon = (ImageView) convertView.findViewById(R.id.iv_select_gift);
			convertView.setTag(holder);	
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}		
		
		// A null item skips content binding, so only the marker state of that row is updated.
		final GiftSelectEvent giftEvent = (GiftSelectEvent) items.get(position);		
		if (giftEvent != null) {
			// An id of -1 marks a placeholder row with the default drawable and a fixed label, and
			// its description is GONE; this is why the other branch sets the description VISIBLE
			// again on reused views.
			if (giftEvent.id.intValue() == -1) {
				holder.icon.setImageResource(R.drawable.message_chatdoor_default);
				holder.nameView.setText("不需要礼物");
				holder.describeView.setVisibility(View.GONE);
			} else {				
				String picKey = new String(giftEvent.picKey) + "@false@180@180";
				holder.icon.setTag(picKey);
				dataManager.displayImage("http://" + picKey,
						holder.icon, imageLoader);	
				holder.describeView.setVisibility(View.VISIBLE);
				holder.nameView.setText(new String(giftEvent.name));
				// With loyaltyEffect 5 and scoreEffect 10 this reads the glamour string, "+5", an
				// ideographic space, then the integral string and "+10".
				holder.describeView.setText(act.getString(R.string.glamour) + "+" + giftEvent.loyaltyEffect.intValue() + "　" + act.getString(R.string.integral) + "+" + giftEvent.scoreEffect);
			}
		} 
		if (selectedPosition == position) {
			holder.selectedIcon.setVisibility(View.VISIBLE);				
		}  else {
			holder.selectedIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	final class GiftViewHolder {
		ImageView icon;
		TextView nameView;
		TextView describeView;
		ImageView selectedIcon;
	}
}
