package com.valtetor.peipei.activity.dialog;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.show.ShowGiftController;

import java.util.HashMap;

public class CloseRestRoomDialog extends MessageDialog {
	private ShowGiftController roomModel;
	
	public CloseRestRoomDialog(Activity context, int message, int title,
			int okBtn, ShowGiftController roomModel) {
		super(context, message, title, okBtn);
		this.roomModel = roomModel;
		
		// The event call is skipped when no user is logged in. The uid is sent as a decimal
		// string.
		if (BAApplication.currentUser != null) {
			HashMap<String , String> map = new HashMap<String, String>();
			map.put("uid", "" + BAApplication.currentUser.uid.intValue());
			com.c.a.f.a(BAApplication.getInstance(), "dianjiguanbixiuchang", map);
		}
	}

	@Override
	public void onConfirm() {
		
		if (BAApplication.currentUser != null) {
			HashMap<String , String> map = new HashMap<String, String>();
			map.put("uid", "" + BAApplication.currentUser.uid.intValue());
			com.c.a.f.a(BAApplication.getInstance(), "dianjiguanbixiuchangchenggong", map);
		}
		// Runs whether or not the event above was sent.
		roomModel.closeShow(0);
	}
}
