/*
 * Handles a pull-to-refresh on the chat list. It switches the list to normal transcript mode, then
 * runs a LoadMoreTask on the shared executor. The constructor stores the adapter, message manager,
 * page size, showAll flag and UI callback in package-visible fields, which the task reads when it
 * runs.
 */
package com.valtetor.peipei.activity.chat;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valtetor.peipei.network.ExecutorHelper;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

public class ChatLoadMoreListener implements PullToRefreshBase.OnRefreshListener<ListView>{
	ChatListAdapter chatAdapter ;
	ChatMessageManager chatModel;
	DataCallback uiHandler ;
	Activity activity;
	int pageSize;
	boolean showAll;
	private PullToRefreshListView listView;
	public ChatLoadMoreListener(Activity activity,ChatListAdapter chatAdapter,ChatMessageManager chatModel,int pageSize,boolean showAll,PullToRefreshListView listView,DataCallback uiHandler){
		 this.activity = activity;
		this.chatAdapter = chatAdapter;
		this.chatModel = chatModel;
		this.pageSize = pageSize;
		this.showAll = showAll;
		this.listView = listView;
		this.uiHandler = uiHandler;
	}
	
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// In normal transcript mode the list scrolls to the bottom on a data change only if its
		// last item is already visible. A failure here is only logged, and the load still starts.
		try {
			((ListView) listView.getRefreshableView())
					.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
		} catch (Exception e) {
			e.printStackTrace();
		}
		ExecutorHelper.getInstance().execute(new LoadMoreTask(this));
	}
}
