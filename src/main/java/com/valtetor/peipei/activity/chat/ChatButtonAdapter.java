/*
 * Supplies the grid of chat action buttons, pairing each label from a string resource array with
 * the icon at the same position. The constructor's isAlbum flag picks the set: true selects the
 * group label array with the four-entry groupIcons, false the default array with the six-entry
 * defaultIcons. getView reuses recycled cells through a holder kept in the view's tag.
 */
package com.valtetor.peipei.activity.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;

public class ChatButtonAdapter extends BaseListAdapter {
	private String[] labels;
	private Integer[] icons;
	private Integer[] defaultIcons = { R.drawable.message_icon_pic_selector,
			R.drawable.message_icon_camera_selector,
			R.drawable.message_icon_fire_selector,
			R.drawable.message_icon_vedio_selector,
			R.drawable.message_icon_morra_selector,
			R.drawable.message_icon_album_selector };
	private Integer[] groupIcons = { R.drawable.message_icon_pic_selector,
			R.drawable.message_icon_camera_selector,
			R.drawable.message_icon_morra_selector,
			R.drawable.message_icon_redpacket_selector };

	public ChatButtonAdapter(Activity activity,boolean isAlbum) {
		super(activity);
		if (isAlbum) {
			labels = activity.getResources().getStringArray(
					R.array.chat_button_array_group);
			this.icons = groupIcons;
		} else {
			labels = activity.getResources().getStringArray(
					R.array.chat_button_array);
			this.icons = defaultIcons;
		}
		// The labels set the item count, and getView reads icons at the same position. The chosen
		// icon array therefore needs one entry per label, in label order: six default icons, four
		// group icons.
		setItems(labels);
	}

	/**
	 * Only when no recycled view is given does this inflate the cell and cache its two child views
	 * in a holder. A recycled view gives its holder back through the tag, so both branches leave
	 * holder set before binding by position.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ButtonViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(
					R.layout.item_chat_button, parent,false);
			holder = new ButtonViewHolder();
			holder.icon = (ImageView) convertView
					.findViewById(R.id.item_gv_chat_image);
			holder.label = (TextView) convertView
					.findViewById(R.id.item_gv_chat_tv);
			convertView.setTag(holder);
		} else {
			holder = (ButtonViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource(icons[position]);
		holder.label.setText(labels[position]);
		return convertView;
	}

	final class ButtonViewHolder {
		ImageView icon;
		TextView label;
	}
}
