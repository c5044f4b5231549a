package com.valtetor.peipei.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.activity.chat.MessageVisitorActivity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.activity.dialog.SessionDeleteDialog;
import com.valtetor.peipei.storage.db.entity.SessionEntry;
import com.valtetor.peipei.storage.db.table.MessageStore;

/**
 * The messages tab: the chat sessions from the local store with their unread counts. A tap opens
 * the chat (ChatActivity), a long press offers to delete the session (SessionDeleteDialog).
 */
public class MineMessageFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener,
		SessionDeleteDialog.OnConfirmListener {

	private SessionListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_message, container, false);
		ListView list = (ListView) view.findViewById(R.id.message_session_list);
		adapter = new SessionListAdapter(getActivity());
		list.setAdapter(adapter);
		list.setOnItemLongClickListener(this);
		list.setOnItemClickListener(this);
		// "who saw me": the visitors of my space
		view.findViewById(R.id.message_visitor_entry).setOnClickListener(
				v -> ActivityHelper.startActivity(getActivity(), MessageVisitorActivity.class, null));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	/** Reads the sessions again from the store. */
	public void refresh() {
		adapter.setItems(MessageStore.getInstance(getActivity()).query());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SessionEntry session = (SessionEntry) adapter.getItem(position);
		ChatActivity.startChat(getActivity(), session.getSessionId(), session.getNick(), 0,
				session.getSessionType() == 1, false, session.getSessionId());
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		SessionEntry session = (SessionEntry) adapter.getItem(position);
		new SessionDeleteDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, session, this).showDialog();
		return true;
	}

	@Override
	public void onConfirm() {
		refresh();
	}
}
