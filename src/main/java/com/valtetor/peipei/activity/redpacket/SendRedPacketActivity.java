package com.valtetor.peipei.activity.redpacket;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.dialog.RedPacketDialog2;
import com.valtetor.peipei.model.message.send.RedPacketMessageSender;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * Sends a red packet in the group the chat names (str_group_id, str_group_name) through
 * RedPacketDialog2; a sent packet is stored in the group's chat (RedPacketMessageSender) and its
 * id goes back to the chat as the result.
 */
public class SendRedPacketActivity extends BaseActivity implements RedPacketDialog2.OnSendListener {

	private int groupId;
	RedPacketDialog2 dialog;

	@Override
	protected int getLayoutId() {
		// Only the title bar is laid out here; the translucent dialog is the real screen.
		return R.layout.title_bar;
	}

	@Override
	protected void initData() {
	}

	/** BaseActivity runs it before initData: the extras are read here first. */
	@Override
	protected void initViews() {
		groupId = getIntent().getIntExtra("str_group_id", 0);
		((TextView) findViewById(R.id.title_tv_mid)).setText(getIntent().getStringExtra("str_group_name"));
		findViewById(R.id.title_tv_left).setOnClickListener(this);
		dialog = new RedPacketDialog2(this, android.R.style.Theme_Translucent_NoTitleBar, groupId, this);
		// Cancelling never calls setResult, so the chat gets RESULT_CANCELED and no id.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				finish();
			}
		});
		dialog.show();
	}

	@Override
	public void onSent(RedPacketInfo info) {
		ActivityHelper.dismissProgress();
		Intent data = new Intent();
		// A null info still returns RESULT_OK, but with no packet id and nothing stored in the
		// chat.
		if (info != null) {
			RedPacketMessageSender.sendRedPacket(this, info, groupId, getIntent().getStringExtra("str_group_name"));
			data.putExtra("str_redpacketid", info.id.intValue());
		}
		setResult(RESULT_OK, data);
		finish();
	}
}
