package com.valtetor.peipei.activity.main;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.activity.chat.MessageVisitorActivity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.activity.dialog.SessionDeleteDialog;
import com.valtetor.peipei.model.event.MessageEvent;
import com.valtetor.peipei.storage.db.entity.SessionEntry;
import com.valtetor.peipei.storage.db.table.MessageStore;

import de.greenrobot.event.EventBus;

/**
 * The messages tab: the chat sessions from the local store with their unread counts. A tap opens
 * the chat (ChatActivity), a long press offers to delete the session (SessionDeleteDialog). A
 * message the chat manager stored (event 68) reads them again while the tab is open.
 */
public class MineMessageFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener,
		SessionDeleteDialog.OnConfirmListener {

	/**
	 * This stays null until onCreateView runs, which is why onMessage checks it.
	 */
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is registered for its whole life, not only while its view exists, so an
		// event can arrive before the adapter is set.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** Event 68 comes on the chat's thread: the sessions are read again on the fragment's handler. */
	public void onEvent(MessageEvent event) {
		// Every other event type is ignored here.
		if (event.getType() == 68) {
			MessageSender.sendMessage(handler, 68);
		}
	}

	@Override
	public void onMessage(Message message) {
		// Refreshing needs the adapter, so a 68 that arrives before onCreateView is dropped.
		// onResume reads the sessions anyway.
		if (message.what == 68 && adapter != null) {
			refresh();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning from a chat or another screen reads the store again, so read and deleted
		// sessions show up without an event.
		refresh();
	}

	/** Reads the sessions again from the store. */
	public void refresh() {
		// This needs the adapter from onCreateView. onResume always comes after it.
		adapter.setItems(MessageStore.getInstance(getActivity()).query());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SessionEntry session = (SessionEntry) adapter.getItem(position);
		// A session of type 1 passes true, and any other type passes false. The session id is
		// passed twice.
		ChatActivity.startChat(getActivity(), session.getSessionId(), session.getNick(), 0,
				session.getSessionType() == 1, false, session.getSessionId());
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		SessionEntry session = (SessionEntry) adapter.getItem(position);
		new SessionDeleteDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar, session, this).showDialog();
		// Returning true consumes the long press, so the item click does not fire as well.
		return true;
	}

	@Override
	public void onConfirm() {
		// This runs after the dialog's confirm, so a deleted session leaves the list.
		refresh();
	}
}
