/*
 * Confirmation dialog that either removes another member from a room or has the current user leave
 * it, depending on the leaveRoom flag. onCreate shows a fixed leave question, or builds the kick
 * message from a string resource with the member's remark name or defaultName quoted in.
 * Confirming dismisses and hands the uid, room id, callback and flag to HaremManager.kickMember,
 * so one call serves both cases.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.harem.HaremManager;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.data.DataCallback;

/**
 * 踢出成员或退出此宫时的确认框
 * 
 */

public class KickMemberDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

	private Activity activity;
	private DataCallback memberCallback;
	/**
	 * When true, the dialog becomes a leave prompt. memberUid and defaultName are then unused by
	 * onCreate but are still passed to kickMember.
	 */
	private boolean leaveRoom;
	private int roomId;
	private int memberUid;
	private String defaultName;

	public KickMemberDialog(Activity context, int theme, DataCallback memberCallback, int roomId, String defaultName, int memberUid,
			boolean leaveRoom) {

		super(context, theme);
		this.activity = context;
		this.memberCallback = memberCallback;
		this.roomId = roomId;
		this.defaultName = defaultName;
		this.memberUid = memberUid;
		this.leaveRoom = leaveRoom;
	}

	public void display() {
		try {
			applyWindowLayout();
			setCanceledOnTouchOutside(true);
			this.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void applyWindowLayout() {
		Window win = this.getWindow();
		WindowManager.LayoutParams wl = win.getAttributes();
		wl.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.dimAmount = 0.6f;
		wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wl.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		wl.gravity = Gravity.CENTER;

		win.setAttributes(wl);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_sure:
			this.dismiss();
			HaremManager harem = HaremManager.getInstance();
			// leaveRoom is forwarded, so kickMember, not this dialog, chooses between kicking and
			// leaving.
			harem.kickMember(activity, memberUid, roomId, memberCallback, leaveRoom);
			break;
		case R.id.ok_cancel:
			this.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_view);
		TextView msgText = (TextView) findViewById(R.id.msg);
		if (leaveRoom) {
			msgText.setText("确定要退出此宫?");
		} else {
			String message = activity.getString(R.string.str_kicked_member);
			// Remark names are kept per viewer in a preference file named from the current uid
			// plus "_remark", for example "1001_remark", and keyed by memberUid.
			// BAApplication.currentUser must be set here.
			String oldRemarkName = PreferenceStore.getInstance(activity, BAApplication.currentUser.uid.intValue() + "_remark").getRemark(memberUid);
			// A null or empty stored remark falls back to defaultName.
			oldRemarkName = TextUtils.isEmpty(oldRemarkName) ? defaultName : oldRemarkName;
			// String.replace swaps every $ in the resource text for the name in double quotes, so
			// a name xyz turns $ into "xyz". A resource with no $ is shown unchanged.
			msgText.setText(message.replace("$", "\"" + oldRemarkName + "\""));
		}

		Button okBtn = (Button) findViewById(R.id.ok_sure);
		// The sure button label is set to the generic ok text, since dialog_view is also used by
		// the other dialogs here with different labels.
		okBtn.setText(R.string.ok);
		okBtn.setOnClickListener(this);
		findViewById(R.id.ok_cancel).setOnClickListener(this);
	}

	@Override
	public void onDismiss(DialogInterface arg0) {

	}
}
