package com.valtetor.peipei.service;

import android.content.Intent;
import android.view.View;

import com.valtetor.peipei.activity.dialog.FloatDialog;

class FloatingLongClickListener implements View.OnLongClickListener {
	
	PeipeiFloatingService service;
	
	FloatingLongClickListener(PeipeiFloatingService service) {
		this.service = service;
	}

	/**
	 * A long press dismisses the dialog and stops the service, and onDestroy then saves the
	 * position and removes the ball.
	 */
	@Override
	public boolean onLongClick(View v) {
		FloatDialog.dismissDialog();
		Intent intent = new Intent(service, PeipeiFloatingService.class);
		service.stopService(intent);
		// Returning true consumes the event, so no click follows the long press.
		return true;
	}

}
