package com.valtetor.peipei.service;

import android.content.Intent;
import android.view.View;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.dialog.FloatDialog;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.show.ShowGiftController;

class FloatingLongClickListener implements View.OnLongClickListener {
	
	PeipeiFloatingService service;
	
	FloatingLongClickListener(PeipeiFloatingService service) {
		this.service = service;
	}

	/**
	 * A long press leaves the room as a switch does (the room command, position -1), forgets the
	 * show, dismisses the dialog and stops the service, and onDestroy then saves the position and
	 * removes the ball.
	 */
	@Override
	public boolean onLongClick(View v) {
		if (BAApplication.currentRoom != null) {
			new ShowGiftController(null, new DataCallback()).switchRoom(-1, BAApplication.currentRoom.getId(),
					BAApplication.currentUser.uid.intValue());
		}
		BAApplication.clearShow();
		FloatDialog.dismissDialog();
		Intent intent = new Intent(service, PeipeiFloatingService.class);
		service.stopService(intent);
		// Returning true consumes the event, so no click follows the long press.
		return true;
	}

}
