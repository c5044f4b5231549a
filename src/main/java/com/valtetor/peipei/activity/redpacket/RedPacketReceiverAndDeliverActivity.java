/*
 * Shows a paged list of red packets, either the ones the user sent or the ones received, depending
 * on deliverMode. initViews builds the pull-to-refresh list with a RedPacketDeliverAdapter.
 * setListeners reads the mode and makes the first GiftManager request. Each pull from the bottom
 * repeats that request. Every request is given messageHandler. dispatchMessage casts the payload
 * of message 5136 to RedPacketList, appends it to the adapter, and turns paging off once arg1 is
 * 1.
 */
package com.valtetor.peipei.activity.redpacket;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.redpacket.adapter.RedPacketDeliverAdapter;
import com.valtetor.peipei.model.gift.GiftManager;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.net.protocol.RedPacketList;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import java.util.Collections;

/**
 *红包接收者&发送者记录列表
 */ 
public class RedPacketReceiverAndDeliverActivity extends BaseActivity implements AdapterView.OnItemClickListener, 
PullToRefreshBase.OnRefreshListener2{
	/**
	 * Stays true only when the launching intent carries no extras at all; see setListeners.
	 */
	public boolean deliverMode=true;//true-发送者，false-接收者
	private PullToRefreshListView refreshListView;
	private RedPacketDeliverAdapter adapter;
	private TextView emptyView;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// Runs for every message, whatever its what value, so the refresh spinner and the loading
		// dialog are stopped even for messages this screen ignores.
		refreshListView.onRefreshComplete();
		ActivityHelper.dismissProgress();
		switch (msg.what) {
		case 5136:
			RedPacketList redPacketList= (RedPacketList)msg.obj;
			
			if(redPacketList != null){
				// Reverses the page in place before it is added, so a page received as a, b, c is
				// shown as c, b, a.
				Collections.reverse(redPacketList);
			}
			
			if(redPacketList != null && !redPacketList.isEmpty()){
				adapter.addItems(redPacketList);
			}
			// An arg1 of 1 marks the last page. Since PULL_FROM_END is the only pull mode ever
			// set, switching to DISABLED stops any further loading.
			if(msg.arg1 == 1){
				//没有更多数据，关闭上拉加载
				refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Left empty because the list is only set to pull from the end.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// Repeats the same GiftManager call that setListeners made for the current mode.
		if(deliverMode){
			GiftManager.getInstance().loadGiftList(this,messageHandler);
		}else{
			GiftManager.getInstance().requestGiftHistory(this, messageHandler);
		}
	}

	// the views' hook (setListeners) comes after initViews: the data's first page needs them
	@Override
	protected void setListeners() {
		final Bundle extra=getIntent().getExtras();
		if(extra!=null){
			// Bundle.getBoolean returns false for a missing key, so extras without this key switch
			// the screen to received packets.
			deliverMode=extra.getBoolean("deliver_or_receiver");
		}
		ActivityHelper.showProgressRes(this, R.string.loading);
		// Set on the shared GiftManager instance before the first request in either mode.
		GiftManager.getInstance().setOffset(-1);
		if(deliverMode){//发送者
			subTitleView.setText(R.string.str_my_send_red_packet);
		    GiftManager.getInstance().loadGiftList(this,messageHandler);
		}else{
			subTitleView.setText(R.string.str_my_receiver_red_packet);
			// Only the received mode replaces the empty-list text; sent mode keeps the text from
			// the layout.
			emptyView.setText(R.string.str_redpacet_no_receiver_data);
			GiftManager.getInstance().requestGiftHistory(this, messageHandler);
		}
	}

	@Override
	protected void initViews() {
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		subTitleView=(TextView) findViewById(R.id.title_tv_mid);
		emptyView=(TextView) findViewById(R.id.tv_redpacket_empyt);
		adapter=new RedPacketDeliverAdapter(this);
		refreshListView=(PullToRefreshListView) findViewById(R.id.plv_redpacket_detail);
		refreshListView.setAdapter(adapter);
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		((ListView)refreshListView.getRefreshableView()).setSelector(R.drawable.click_selector_peach);
		refreshListView.setEmptyView(emptyView);
		((ListView)refreshListView.getRefreshableView()).setOnItemClickListener(this);
		refreshListView.setOnRefreshListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_redpacket_detail;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows come from RedPacketDeliverAdapter and are cast to RedPacketInfo. The packet id and
		// creator uid are passed as ints to RedPacketDetailActivity.
		RedPacketInfo info=(RedPacketInfo) parent.getAdapter().getItem(position);
		if(info!=null){
			Bundle b=new Bundle();
			b.putInt("str_redpacketid", info.id.intValue());
			b.putInt("str_redpacketuid", info.createUid.intValue());
			ActivityHelper.startActivity(this, RedPacketDetailActivity.class, b);
		}
	}
}
