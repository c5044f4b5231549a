/*
 * Text watcher for PaymentForm that acts only after each edit. It hides a visible error view,
 * shows the clear button only while text is present, then has PaymentForm.refreshState update the
 * form.
 */
package com.fentenix.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
	SearchTextWatcher(PaymentForm this$0) {
		this.outer = this$0;
	}
	
	final PaymentForm outer;

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// A visibility of 0 is View.VISIBLE.
		if (outer.errorView.getVisibility() == 0) {
			outer.errorView.setVisibility(View.GONE);
		}
		if (s.length() > 0) {
			outer.clearButton.setVisibility(View.VISIBLE);
		} else {
			outer.clearButton.setVisibility(View.GONE);
		}
		PaymentForm.refreshState(outer);
	}
}
