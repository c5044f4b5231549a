/*
 * Moves input from the card-number field to the password field when the keyboard's next action
 * fires.
 */
package com.fentenix.ui;

import android.view.KeyEvent;
import android.widget.TextView;

final class NextFieldActionListener implements TextView.OnEditorActionListener {
    NextFieldActionListener(PaymentForm paramPayFormView) {
		owner = paramPayFormView;
	}

	final PaymentForm owner;

	@Override
	public final boolean onEditorAction(TextView paramTextView, int paramInt,
            KeyEvent paramKeyEvent) {
        // 5 is EditorInfo.IME_ACTION_NEXT; returning true consumes it, while any other action
        // returns false so default handling runs.
        if (paramInt == 5) {
        	owner.cardNumberInput.clearFocus();
        	owner.cardPasswordInput.requestFocus();
            return true;
        }
        return false;
    }
}
