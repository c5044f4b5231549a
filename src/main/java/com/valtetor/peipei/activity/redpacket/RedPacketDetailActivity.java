/*
 * Shows the receivers of one red packet: the packet id and sender uid come from the opening
 * Intent, the list is built without pull-to-refresh, and one records request is made. Its answer
 * arrives on messageHandler and, for 5128, fills the adapter.
 */
package com.valtetor.peipei.activity.redpacket;

import android.os.Message;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.redpacket.adapter.RedPacketReceiverAdapter;
import com.valtetor.peipei.model.gift.GiftManager;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

/**
 * One red packet (str_redpacketid, sent by str_redpacketuid): who received how much
 * (GiftManager.requestGiftRecords answers 5128).
 */
public class RedPacketDetailActivity extends BaseActivity {

	RedPacketReceiverAdapter adapter;
	private int packetId;
	private int senderUid;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_redpacket_detail;
	}

	@Override
	protected void initData() {
	}

	/** BaseActivity runs it before initData: the extras are read here first. */
	@Override
	protected void initViews() {
		// A missing extra gives 0, and that 0 goes into the records request as it is.
		packetId = getIntent().getIntExtra("str_redpacketid", 0);
		senderUid = getIntent().getIntExtra("str_redpacketuid", 0);
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_redpacket_detail);
		adapter = new RedPacketReceiverAdapter(this);
		PullToRefreshListView list = (PullToRefreshListView) findViewById(R.id.plv_redpacket_detail);
		// With pulling off, the request below is the list's only load.
		list.setMode(PullToRefreshBase.Mode.DISABLED);
		list.setAdapter(adapter);
		// The empty view shows while the adapter has no rows, so it stays when no records arrive.
		list.setEmptyView(findViewById(R.id.tv_redpacket_empyt));
		GiftManager.getInstance().requestGiftRecords(this, packetId, senderUid, messageHandler);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// Both answers end the progress, but only 5128 with an object touches the list; after 5129
		// the list stays as it was.
		if (msg.what == 5128 || msg.what == 5129) {
			ActivityHelper.dismissProgress();
		}
		if (msg.what == 5128 && msg.obj != null) {
			// The packet's records replace the adapter's items rather than adding to them.
			adapter.setItems(((RedPacketInfo) msg.obj).records);
			adapter.notifyDataSetChanged();
		}
	}
}
