package com.valtetor.peipei.activity.dialog;

import com.valtetor.momomeinv.R;

/**
 * The shared one-button notice for a show with 150 seconds left.
 */
public class ShowTimeDialog extends ConfirmDialog2 {

	public ShowTimeDialog() {
		// The notice has its message and a single OK button.
		super(R.string.str_show_time_left150, R.string.ok);
	}
}
