package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.gift.GiftManager;
import com.valtetor.peipei.net.protocol.RedPacketInfo;

/**
 * Creates a red packet in a group: a count of shares and an amount of gold. The answer comes
 * through SendResultHandler; more gold than the user has brings ResultDialog instead. No code
 * checks the count or the amount themselves: they go to the server as they are.
 */
public class RedPacketDialog2 extends Dialog implements View.OnClickListener {

	public interface OnSendListener {
		void onSent(RedPacketInfo info);
	}

	final Activity activity;
	int count;
	TextView countView;
	private EditText moneyView;
	private final int groupId;
	private final OnSendListener listener;

	public RedPacketDialog2(Activity activity, int theme, int groupId, OnSendListener listener) {
		super(activity, theme);
		this.activity = activity;
		this.groupId = groupId;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_send_redpacket);
		countView = (TextView) findViewById(R.id.et_redpacket_count);
		moneyView = (EditText) findViewById(R.id.et_redpacket_money);
		findViewById(R.id.btn_send_redpacket).setOnClickListener(this);
	}

	/**
	 * Blank text reads as 0. Text that is not an int makes parseInt throw.
	 */
	private static int number(TextView view) {
		String text = view.getText().toString().trim();
		return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
	}

	@Override
	public void onClick(View v) {
		int shares = number(countView);
		int money = number(moneyView);
		// With no user or no wealth the user counts as having 0 gold, so any positive amount
		// brings ResultDialog.
		int gold = BAApplication.currentUser == null || BAApplication.currentUser.wealth == null ? 0
				: BAApplication.currentUser.wealth.intValue();
		// An amount equal to the gold held is allowed.
		if (gold < money) {
			new ResultDialog(activity, android.R.style.Theme_Translucent_NoTitleBar, true, money, gold).showSafely();
			return;
		}
		// count is set only once the send goes ahead.
		count = shares;
		// The arguments are the group, the amount of gold and the count of shares, in that order.
		// The answer goes to SendResultHandler, which gets this dialog and the listener.
		GiftManager.getInstance().sendGift(activity, groupId, money, shares,
				activity.getString(R.string.str_redpacket_desc), new SendResultHandler(this, activity, listener));
	}
}
