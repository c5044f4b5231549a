/*
 * A themed confirm dialog: showDialog makes it cancelable by an outside touch and shows it, which
 * runs onCreate to fill the text and wire both buttons; onClick then closes it and, for the
 * confirm button only, hands the order to OrderModel.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.order.OrderModel;
import com.valtetor.peipei.net.protocol.SkillInterestItem;

/**
 * The host's order for one interested guest of a skill: the guest's message, and on confirm the
 * order (OrderModel.placeOrder, the host's own skill), whose result (5205, 5206, 5207) goes to the
 * page's callback.
 */
public class SkillDetailDialog extends Dialog implements View.OnClickListener {
	/**
	 * Kept for its strings in onCreate and as the context passed to placeOrder.
	 */
	private Activity activity;
	private SkillInterestItem guest;
	private String skillTitle;
	private int skillId;
	private DataCallback callback;

	public SkillDetailDialog(Activity activity, int theme, SkillInterestItem guest, String title, int backType, int type,
			int id, DataCallback callback) {
		super(activity, theme);
		this.activity = activity;
		this.guest = guest;
		this.skillTitle = title;
		this.skillId = id;
		this.callback = callback;
	}

	public void showDialog() {
		setCanceledOnTouchOutside(true);
		show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The message is the confirm string formatted with the skill title and the guest's nick,
		// then a new line, the leave-message label and the guest's introduce text.
		setContentView(R.layout.dialog_skill_order);
		((TextView) findViewById(R.id.tv_skill_order_content)).setText(activity.getString(R.string.str_skill_order_confirm,
				skillTitle, new String(guest.participantUserInfo.nick)) + "\n" + activity.getString(R.string.str_leave_message)
				+ new String(guest.participantInfo.introduce));
		findViewById(R.id.ok_sure).setOnClickListener(this);
		findViewById(R.id.ok_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismissing first means either button closes the dialog; cancel does nothing else.
		dismiss();
		if (v.getId() == R.id.ok_sure) {
			// The host is the current user, so BAApplication.currentUser must be set; the guest's
			// uid is the participant's.
			OrderModel.getInstance().placeOrder(activity, skillId, BAApplication.currentUser.uid.intValue(),
					guest.participantUserInfo.uid.intValue(), callback);
		}
	}
}
