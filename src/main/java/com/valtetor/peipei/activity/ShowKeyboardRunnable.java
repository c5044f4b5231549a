/*
 * Delayed task posted by BaseActivity.showKeyboard: it focuses the field, then asks the activity's
 * input method manager to show the soft keyboard if the manager exists.
 */
package com.valtetor.peipei.activity;

import android.widget.EditText;

class ShowKeyboardRunnable implements Runnable {
	final BaseActivity activity;
	final EditText editText;
	
	ShowKeyboardRunnable(BaseActivity activity, final EditText editText) {
		this.activity = activity;
		this.editText = editText;
	}
	
	@Override
	public void run() {
		editText.requestFocus();
		if (activity.inputMethodManager != null) {
			activity.inputMethodManager.showSoftInput(editText, 0);
		}				
	}
}
