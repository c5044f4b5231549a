package com.valtetor.peipei.activity.chat.listener;

import android.app.Activity;
import android.view.View;

/**
 * A tap on a red packet I sent. It leads to the red packet records
 * (RedPacketReceiverAndDeliverActivity), which come into the build with the red packet screens;
 * until then the tap does nothing.
 */
public class RedPacketReceiveListener implements View.OnClickListener {

	private final Activity activity;

	public RedPacketReceiveListener(Activity activity) {
		this.activity = activity;
	}

	private int packetId;
	private int senderUid;

	public void setPacketInfo(int packetId, int senderUid) {
		this.packetId = packetId;
		this.senderUid = senderUid;
	}

	@Override
	public void onClick(View v) {
	}
}
