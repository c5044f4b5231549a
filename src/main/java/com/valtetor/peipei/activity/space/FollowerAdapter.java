/*
 * Binds each FollowerItem row to the writer's nick and the text of the first text-type content
 * entry. relationMap is handed out through getRelationMap for callers to fill and read; getView
 * does not use it.
 */
package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.net.protocol.RelationEntry;

import java.util.HashMap;
import java.util.Map;

/**
 * Rows of the followers' posts (FollowerItem): the writer's name and the post's text. The
 * relations that come in for the posts are kept by "friendUid" + "uid".
 */
public class FollowerAdapter extends BaseListAdapter {

	/**
	 * Keyed by the friend's uid followed by the uid, as strings joined.
	 */
	private final Map<String, RelationEntry> relationMap = new HashMap<String, RelationEntry>();

	public FollowerAdapter(Activity activity, int userId, int sex) {
		super(activity);
	}

	public Map<String, RelationEntry> getRelationMap() {
		return relationMap;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = act.getLayoutInflater().inflate(R.layout.item_follower, null);
		}
		FollowerItem item = (FollowerItem) items.get(position);
		((TextView) convertView.findViewById(R.id.item_follower_nick)).setText(item.nickName == null ? "" : new String(item.nickName));
		String text = "";
		// The first entry with type TEXT and non-null data wins; entries with a null type are
		// skipped, and with no match the text stays empty.
		for (Object o : item.topicContentList) {
			AlbumInfo2 entry = (AlbumInfo2) o;
			if (entry.type != null && entry.type.intValue() == AppConfig.MessageContentType.TEXT.getValue() && entry.data != null) {
				text = new String(entry.data);
				break;
			}
		}
		((TextView) convertView.findViewById(R.id.item_follower_text)).setText(text);
		return convertView;
	}
}
