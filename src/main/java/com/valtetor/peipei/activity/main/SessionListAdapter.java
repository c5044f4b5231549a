/*
 * Turns each SessionEntry in the inherited items list into a session row. It sets the nick, the
 * last content and an unread badge, reusing a recycled row when the list view offers one.
 */
package com.valtetor.peipei.activity.main;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.storage.db.entity.SessionEntry;

/** A row of the messages tab: the peer's nick, the last message and the unread count. */
public class SessionListAdapter extends BaseListAdapter {

	public SessionListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating against the parent with attachToRoot false keeps the row's layout params
			// while letting the list add the row.
			convertView = LayoutInflater.from(act).inflate(R.layout.item_message_session, parent, false);
		}
		SessionEntry session = (SessionEntry) items.get(position);
		((TextView) convertView.findViewById(R.id.session_nick)).setText(session.getNick());
		((TextView) convertView.findViewById(R.id.session_content)).setText(session.getContent());
		TextView unread = (TextView) convertView.findViewById(R.id.session_unread);
		unread.setText(String.valueOf(session.getUnread()));
		// The badge text is always set, but it shows only for a count above zero. A count of 0
		// hides the view without keeping its space.
		unread.setVisibility(session.getUnread() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
