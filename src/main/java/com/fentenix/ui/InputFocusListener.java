/*
 * Shows the card-number clear button only while the listened view is focused and cardNumberInput
 * holds text; in every other case it is hidden.
 */
package com.fentenix.ui;

import android.view.View;

final class InputFocusListener implements View.OnFocusChangeListener {
    InputFocusListener(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void onFocusChange(View paramView, boolean paramBoolean) {

        if ((paramBoolean)
                && ((owner.cardNumberInput.getText().toString()
                        .length() > 0)))
        	owner.cardNumberClearButton.setVisibility(View.VISIBLE);
        else {
        	owner.cardNumberClearButton.setVisibility(View.GONE);
        }
    }
}
