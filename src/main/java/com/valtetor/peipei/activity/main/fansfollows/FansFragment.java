/*
 * Loads the fans of the current user and shows them in a FansListAdapter list. The network
 * callback runs wherever the request calls it, so onObjectIntUpdate only posts the status and list
 * to the fragment's handler. onMessage then builds one IndexItem per record on that handler's
 * thread. FollowersFragment reuses all of this and changes only load.
 */
package com.valtetor.peipei.activity.main.fansfollows;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.main.BaseFragment;
import com.valtetor.peipei.activity.space.FansListAdapter;
import com.valtetor.peipei.model.activity.FriendListRequest;
import com.valtetor.peipei.model.callback2.ObjectIntUpdateCallback;
import com.valtetor.peipei.net.protocol.FollowRecord2;
import com.valtetor.peipei.net.protocol.FollowRecordList;
import com.valtetor.peipei.view.IndexItem;
import com.valtetor.peipei.view.PinyinHelper;

/** The fans tab: the users who follow the current user, by name. */
public class FansFragment extends BaseFragment implements ObjectIntUpdateCallback {

	FansListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		ListView list = (ListView) inflater.inflate(R.layout.viewpager_fans, container, false);
		// The adapter gets the fragment's handler, so its rows can post to the same onMessage.
		adapter = new FansListAdapter(getActivity(), handler);
		list.setAdapter(adapter);
		if (BAApplication.currentUser != null) {
			// Without a current user nothing is requested and the list stays empty; load
			// dereferences currentUser.
			load(new FriendListRequest(getActivity()));
		}
		return list;
	}

	/**
	 * Overridable hook called from onCreateView; subclasses pick which list to request.
	 */
	void load(FriendListRequest request) {
		request.loadFansList(userKeyBytes, BAApplication.clientVersion, BAApplication.currentUser.uid, -1, 10000, this);
	}

	@Override
	public void onObjectIntUpdate(int status, FollowRecordList list, int what) {
		// what 1, arg1 the status, obj the list; onMessage tests arg1 for 0.
		handler.obtainMessage(1, status, 0, list).sendToTarget();
	}

	@Override
	public void onMessage(Message msg) {
		// A non-zero status or a null list leaves the adapter untouched.
		if (msg.arg1 == 0 && msg.obj != null) {
			for (Object record : (FollowRecordList) msg.obj) {
				IndexItem item = new IndexItem();
				item.setInfo((FollowRecord2) record);
				item.setLabel(new String(((FollowRecord2) record).followUserInfo.nick));
				// The appended "#" keeps substring(0, 1) from failing on an empty nick: "" becomes
				// "#" and its letter "#". A nick like "anna" yields "A".
				item.setLetter(PinyinHelper.getInstance().toPinyin(item.getLabel() + "#").substring(0, 1).toUpperCase());
				// Items are appended in the server's order; nothing here sorts them.
				adapter.addItem(item);
			}
		}
	}
}
