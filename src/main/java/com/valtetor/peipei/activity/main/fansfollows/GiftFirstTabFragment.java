/*
 * Requests the gift list once when the view is built and fills a grid with it. The request's
 * answer is posted to the fragment's handler before touching the adapter, and a tap only marks the
 * tapped cell as selected in the adapter.
 */
package com.valtetor.peipei.activity.main.fansfollows;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.main.BaseFragment;
import com.valtetor.peipei.activity.main.gift.tabs.GiftAdapter;
import com.valtetor.peipei.model.request.ItemQueryRequest;
import com.valtetor.peipei.net.protocol.GiftInfo;

/** The gift tab: the gifts of the server's gift list (28481) in a grid; a tap picks one. */
public class GiftFirstTabFragment extends BaseFragment implements ItemQueryRequest.Callback, AdapterView.OnItemClickListener {

	GiftAdapter giftAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		GridView grid = (GridView) inflater.inflate(R.layout.fragment_gift_tab, container, false);
		giftAdapter = new GiftAdapter(getActivity());
		grid.setAdapter(giftAdapter);
		grid.setOnItemClickListener(this);
		// Without a current user the request still goes out, with uid 0.
		int uid = BAApplication.currentUser == null ? 0 : BAApplication.currentUser.uid.intValue();
		new ItemQueryRequest().send(userKeyBytes, BAApplication.clientVersion, uid, 0, 0, this);
		return grid;
	}

	@Override
	public void onResult(int result, GiftInfo giftlist) {
		// what 1, arg1 the result code, obj the gift list; onMessage acts only on result 0 with a
		// non-null list.
		handler.obtainMessage(1, result, 0, giftlist).sendToTarget();
	}

	@Override
	public void onMessage(Message msg) {
		if (msg.arg1 == 0 && msg.obj != null) {
			// setItems replaces the grid's contents with the received gift list.
			giftAdapter.setItems((GiftInfo) msg.obj);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The selection lives in the adapter; nothing else happens on a tap.
		giftAdapter.setSelectedPosition(position);
	}
}
