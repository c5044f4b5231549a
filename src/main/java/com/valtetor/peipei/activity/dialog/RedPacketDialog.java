/*
 * Wrap-content, centered dialog showing the result of opening a red packet. The heading depends on
 * whether the packet was already received, and the amount comes from the first record. No buttons
 * or listeners are wired here, so it closes by a tap outside.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.net.protocol.ReceivedRedPacketItem;
import com.valtetor.peipei.net.protocol.RecordList3;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.util.ActivityHelper;

public class RedPacketDialog extends Dialog {

	private Activity activity;
	private RedPacketInfo redPacketInfo;
	/**
	 * True selects the str_have_get_redpacket heading plus 10 dp of top padding; false selects the
	 * str_congratulations_to_you heading.
	 */
	private boolean received = false;

	public RedPacketDialog(Activity context, int theme, RedPacketInfo redPacketInfo, boolean recivedRedPacket) {
		super(context, theme);
		this.activity = context;
		this.redPacketInfo = redPacketInfo;
		this.received = recivedRedPacket;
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

	// 设置dialog窗口显示
	public void applyWindowLayout() {
		Window win = this.getWindow();
		WindowManager.LayoutParams wl = win.getAttributes();
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.dimAmount = 0.6f;
		wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wl.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		wl.gravity = Gravity.CENTER;

		win.setAttributes(wl);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_getredpacket);

		TextView nameText = (TextView) findViewById(R.id.tv_name);
		TextView moneyText = (TextView) findViewById(R.id.tv_get_redpacket_money);

		// With null info, both texts keep whatever the layout defines.
		if (redPacketInfo != null) {
			if (received) {
				nameText.setPadding(0, ActivityHelper.dpToPx(activity, 10.0F), 0, 0);
				nameText.setText(R.string.str_have_get_redpacket);
			} else {
				nameText.setText(R.string.str_congratulations_to_you);
			}
			RecordList3 redPacketList = redPacketInfo.records;
			if (redPacketList != null && !redPacketList.isEmpty()) {
				// Only the first record is shown, and the cast takes that entry to be a
				// ReceivedRedPacketItem. For example, a first item with intData 50 shows "50".
				ReceivedRedPacketItem redPacketItem = (ReceivedRedPacketItem) redPacketList.get(0);
				if (redPacketItem != null) {
					moneyText.setText("" + redPacketItem.intData.intValue());
				}
			}
		}
	}
}
