/*
 * Backs a button grid whose labels come from a string array resource and whose icons come from a
 * fixed pair of selectors. The labels are also passed to setItems. The cell at position 1 shows
 * the app-wide unread box count as a badge.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;

public class ShowButtonAdapter extends BaseListAdapter {
    private String[] labels;

    public ShowButtonAdapter(Activity activity) {
		super(activity);
		labels = activity.getResources().getStringArray(R.array.show_button_array);
		setItems(labels);
	}

	/**
	 * Positions index this array directly, so it covers positions 0 and 1 only.
	 */
	private Integer[] iconIds = new Integer[] { R.drawable.message_icon_boardcast_selector,
            R.drawable.message_icon_baobox_selector };

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        View view = contentView;
        ShowButtonHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(act).inflate(R.layout.item_show_button, parent, false);
            holder = new ShowButtonHolder();
            holder.icon = ((ImageView) view.findViewById(R.id.item_gv_chat_image));
            holder.label = ((TextView) view.findViewById(R.id.item_gv_chat_tv));
            holder.count = ((TextView) view.findViewById(R.id.item_gv_chat_count));
            view.setTag(holder);
        } else {
            holder = (ShowButtonHolder) view.getTag();
        }
        holder.icon.setImageResource(iconIds[position]);
        holder.label.setText(labels[position]);
        // Only position 1 shows the badge, and only when the count is above zero; for example, 3
        // shows "3". Otherwise the badge is hidden, so a reused cell never shows an old number.
        if ((position == 1) && (BAApplication.unreadBoxCount > 0)) {
            holder.count.setText(BAApplication.unreadBoxCount + "");
            holder.count.setVisibility(View.VISIBLE);
        } else {
            holder.count.setVisibility(View.GONE);
        }
        return view;
    }

    final class ShowButtonHolder {
        ImageView icon;
        TextView label;
        TextView count;
    }
}
