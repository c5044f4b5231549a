package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.view.IndexItem;

/**
 * Rows of the fans or the follows (IndexItem): the index letter where a section starts and the
 * name; in follow mode each row has a remove button that asks the action listener; the remark
 * button opens the remark dialog (FansRemarkClickListener).
 */
public class FansListAdapter extends BaseListAdapter {

	public interface ActionListener {
		void onDeleteRequested(int userId, int position);
	}

	DataCallback dataCallback;
	boolean followMode;
	private ActionListener actionListener;

	public FansListAdapter(Activity activity, DataCallback dataCallback) {
		super(activity);
		this.dataCallback = dataCallback;
	}

	public void setFollowMode(boolean followMode) {
		this.followMode = followMode;
	}

	public void setActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
	}

	/** Drops the row of the user uid. */
	public void removeByUid(int uid) {
		// Removes only the first row with that uid. Returning right after removeItem keeps the
		// loop off the changed list.
		for (Object item : items) {
			if (((IndexItem) item).getInfo().followUserInfo.uid.intValue() == uid) {
				removeItem(item);
				return;
			}
		}
	}

	/** The first row under letter, or -1. */
	public int getPositionForLetter(String letter) {
		// The first row whose letter matches starts that section. letter must not be null.
		for (int i = 0; i < items.size(); i++) {
			if (letter.equals(((IndexItem) items.get(i)).getLetter())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = act.getLayoutInflater().inflate(R.layout.item_fans_list, null);
		}
		final IndexItem item = (IndexItem) items.get(position);
		TextView letter = (TextView) convertView.findViewById(R.id.item_fans_letter);
		letter.setText(item.getLetter());
		// A row shows its letter only when it differs from the row above, so rows with the same
		// letter must be next to each other in items.
		boolean sectionStart = position == 0 || !item.getLetter().equals(((IndexItem) items.get(position - 1)).getLetter());
		letter.setVisibility(sectionStart ? View.VISIBLE : View.GONE);
		// the remark given to the user, as the remark dialog saved it, else the label of the load
		String remark = PreferenceStore.getInstance(act, BAApplication.currentUser.uid + "_remark")
				.getRemark(item.getInfo().followUserInfo.uid.intValue());
		((TextView) convertView.findViewById(R.id.item_fans_nick)).setText(TextUtils.isEmpty(remark) ? item.getLabel() : remark);
		// A new listener is made on each bind, because a recycled row view may have shown another
		// user.
		convertView.findViewById(R.id.item_attenion_btn_remark).setOnClickListener(
				new FansRemarkClickListener(this, item.getInfo().followUserInfo, item.getInfo()));
		View remove = convertView.findViewById(R.id.item_fans_btn_del);
		// Set on every bind, since convertView may come from a row drawn in the other mode.
		remove.setVisibility(followMode ? View.VISIBLE : View.GONE);
		remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (actionListener != null) {
					// position is the row's index when it was bound.
					actionListener.onDeleteRequested(item.getInfo().followUserInfo.uid.intValue(), position);
				}
			}
		});
		return convertView;
	}
}
