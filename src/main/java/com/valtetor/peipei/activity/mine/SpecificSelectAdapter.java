/*
 * Offers two options chosen by the current user's sex, each with an icon and a label from a
 * sex-specific string array. At most one option is checked at a time. toggleSelection updates
 * selectedPosition and the checkedStates map, then refreshes the list. getView shows the check
 * mark only on the selected position, and only while its state is true.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.data.AppConfig;

import java.util.HashMap;

public class SpecificSelectAdapter extends BaseListAdapter {

	private Integer[] maleIcons = { R.drawable.magic_star_selector,
			R.drawable.magic_arrow_selector };
	private Integer[] femaleIcons = { R.drawable.magic_slim_selector,
			R.drawable.magic_flower_selector };
	private String[] labels;
	/**
	 * Fixed at the icon array length, 2. checkedStates is filled for these positions only, and
	 * getView indexes the icon arrays by position, so positions must stay below 2.
	 */
	private int itemCount = maleIcons.length;

	private int sex = AppConfig.Gender.MALE.getValue();

	private HashMap checkedStates = new HashMap();
	private int selectedPosition = -1;

	public SpecificSelectAdapter(Activity activity) {
		super(activity);

		// With no current user, labels stay null and no items are set.
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user != null) {
			if (user.sex.intValue() == AppConfig.Gender.MALE.getValue()) {
				labels = activity.getResources().getStringArray(
						R.array.specific_man_array);
				sex = AppConfig.Gender.MALE.getValue();
			} else {
				sex = AppConfig.Gender.FEMALE.getValue();
				labels = activity.getResources().getStringArray(
						R.array.specific_woman_array);
			}
			for (int i = 0; i < itemCount; i++) {
				checkedStates.put(i, false);
			}

			setItems(labels);
		}
	}

	public boolean isChecked(int position) {
		// Unboxes the stored Boolean; when a user exists, the constructor pre-fills positions 0
		// and 1 with false.
		boolean result = (Boolean) checkedStates.get(position);
		return result;
	}

	public void toggleSelection(int position) {
		// A position of -1 clears the selection and every checked state.
		if (position == -1) {
			selectedPosition = position;
			for (int i = 0; i < itemCount; i++) {
				checkedStates.put(i, false);
			}
		} else {
			// Trace starting from -1: toggle(1) selects 1 and checks only it, toggle(1) again
			// unchecks 1 while it stays selected, and toggle(0) moves the selection and checks
			// only 0.
			if (selectedPosition != position) {
				selectedPosition = position;
				for (int i = 0; i < itemCount; i++) {
					if (position == i) {
						checkedStates.put(i, true);
					} else {
						checkedStates.put(i, false);
					}
				}
			} else if (isChecked(position)) {
				checkedStates.put(position, false);
			} else {
				checkedStates.put(position, true);
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(act).inflate(
					R.layout.item_specific, parent, false);
			holder = new ViewHolder();
			holder.iconImage = (ImageView) convertView
					.findViewById(R.id.item_gv_chat_image);
			holder.labelText = (TextView) convertView
					.findViewById(R.id.item_gv_chat_tv);
			holder.checkImage = (ImageView) convertView
					.findViewById(R.id.item_gv_chat_select);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Both conditions are needed, because toggling the selected position again only clears its
		// state and leaves selectedPosition unchanged.
		if ((selectedPosition == position)
				&& (Boolean) checkedStates.get(position)) {
			holder.checkImage.setVisibility(View.VISIBLE);
		} else {
			holder.checkImage.setVisibility(View.GONE);
		}

		if (sex == AppConfig.Gender.MALE.getValue()) {
			holder.iconImage.setImageResource(maleIcons[position]);
		} else {
			holder.iconImage.setImageResource(femaleIcons[position]);
		}
		holder.labelText.setText(labels[position]);
		return convertView;
	}

	final class ViewHolder {

		ImageView checkImage;
		ImageView iconImage;
		TextView labelText;
	}
}
