/*
 * Opens a red packet's detail screen for the packet last given to setPacketInfo. The click puts
 * the packet id and sender uid into a Bundle and starts RedPacketDetailActivity through
 * ActivityHelper. If setPacketInfo was never called, both values are sent as 0.
 */
package com.valtetor.peipei.activity.chat.listener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.valtetor.peipei.activity.redpacket.RedPacketDetailActivity;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * A tap on a red packet I sent: its detail (RedPacketDetailActivity), who received how much.
 */
public class RedPacketReceiveListener implements View.OnClickListener {

	private final Activity activity;

	public RedPacketReceiveListener(Activity activity) {
		this.activity = activity;
	}

	private int packetId;
	private int senderUid;

	/**
	 * This may be called again so the same listener can serve a recycled row.
	 */
	public void setPacketInfo(int packetId, int senderUid) {
		this.packetId = packetId;
		this.senderUid = senderUid;
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		b.putInt("str_redpacketid", packetId);
		b.putInt("str_redpacketuid", senderUid);
		ActivityHelper.startActivity(activity, RedPacketDetailActivity.class, b);
	}
}
