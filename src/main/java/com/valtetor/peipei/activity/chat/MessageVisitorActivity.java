/*
 * Lists who viewed the current user's space. initViews reads the stored last-view time and builds
 * the adapter with it. initData then stores the new time and requests visitors through
 * RoomRequest2. The reply is posted through messageHandler to dispatchMessage, which fills the
 * adapter. Tapping a row opens that visitor's space.
 */
package com.valtetor.peipei.activity.chat;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.RoomRequest2;
import com.valtetor.peipei.model.space.SpaceLauncher;
import com.valtetor.peipei.net.protocol.BlackListEntry;
import com.valtetor.peipei.net.protocol.BlackListResponse;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.vender.common.util.ListUtils;

import java.util.Collections;
import java.util.List;

/**
 * 被浏览空间列表
 */
public class MessageVisitorActivity extends BaseActivity implements AdapterView.OnItemClickListener, RoomRequest2.RoomCallback {
	/**
	 * Message code that carries the room reply from the request callback to dispatchMessage.
	 */
	private final int MSG_LOAD_VISITORS = 11;
	private ListView visitorListView;
 
	private VisitorListAdapter visitorAdapter;
	
	/**
	 * Nothing changes startIndex or pageSize, and requestRoom is called once, so only this single
	 * range (start -1, size 100) is ever asked for.
	 */
	private int startIndex = -1;   //索引
	private int pageSize = 100;		//每次指定获取数目
	/**
	 * The previous last-view time, handed to VisitorListAdapter. It stays 0 when there is no
	 * current user.
	 */
	private long lastVisitTime; //最后浏览时间
	
	
	@Override
	public void onRoomResult(int errorCode, int category, BlackListResponse response) {
		// The reply is forwarded through messageHandler rather than handled here, so the adapter
		// is only changed inside dispatchMessage.
		sendMessage(messageHandler, MSG_LOAD_VISITORS, errorCode, response);
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		switch (msg.what) {
		case MSG_LOAD_VISITORS:
			// The progress shown in initData is dismissed on every result, whether it succeeded or
			// not.
			ActivityHelper.dismissProgress();
			// Only an error code of 0 fills the list; any other code leaves it unchanged and shows
			// no message.
			if(msg.arg1 == 0){
				List<BlackListEntry> visitors = (List<BlackListEntry>)msg.obj;
				if (!ListUtils.isEmpty(visitors)) {
					// The returned order is reversed in place before appending; for example,
					// entries A, B, C are shown as C, B, A.
					Collections.reverse(visitors);
					visitorAdapter.addItems(visitors);
				}
			}
			break;
		}
	}



	@Override
	protected void initData() {
		UserInfo userInfo = CurrentUserHelper.getCurrentUser((Context) this);
		// Without a current user nothing is stored or requested, and the list stays empty.
		if(userInfo != null){
			// Stamps now as the last view time and clears the new-visitor flag, keyed per uid.
			// lastVisitTime is read from the same key in initViews, so that read must come before
			// this write.
			PreferenceStore.getInstance(this,""+userInfo.uid.intValue()).putLong(System.currentTimeMillis(),  "peipei_interested");
			PreferenceStore.getInstance(this,""+userInfo.uid.intValue()).putBoolean( false,  "peipei_intersted_new");
			ActivityHelper.showProgressRes(this,R.string.loading);
			// The current uid fills both user arguments of the request.
			new RoomRequest2().requestRoom(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(), userInfo.uid.intValue(), startIndex, pageSize, this);
		}
	}
	
	@Override
	protected void initViews() {
		titleTextView = (TextView)findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		rightTitleView = (TextView)findViewById(R.id.title_tv_mid);
		rightTitleView.setText(R.string.who_saw_me);
		visitorListView = (ListView)findViewById(R.id.main_message_lvw);
		UserInfo userInfo = CurrentUserHelper.getCurrentUser((Context) this);
		if(userInfo != null){
			// lastVisitTime keeps its default of 0 when no user is found.
			lastVisitTime = PreferenceStore.getInstance(this,""+userInfo.uid.intValue()).getLong(
					 "peipei_interested");
		}
		visitorAdapter = new VisitorListAdapter(this,lastVisitTime);
		visitorListView.setAdapter(visitorAdapter);
		visitorListView.setOnItemClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_visitor;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BlackListEntry entry = (BlackListEntry)parent.getAdapter().getItem(position);
		// The tapped visitor's space is opened using the uid and sex from the entry's userinfo.
		SpaceLauncher.openSpace(this, entry.userinfo.uid.intValue(), entry.userinfo.sex.intValue());
	}
}
