/*
 * Click listener that empties the owning PaymentForm's inputField by setting its text to the empty
 * string.
 */
package com.fentenix.ui;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {
	ClearTextListener(PaymentForm this$0) {
		this.outer = this$0;
	}
	
	final PaymentForm outer;

	public final void onClick(View v) {
		outer.inputField.setText("");
	}
}
