/*
 * Shows the amount clear button whenever the listened view has focus and hides it when focus
 * leaves, without looking at the field's text.
 */
package com.fentenix.ui;

import android.view.View;

final class ClearButtonFocusListener implements View.OnFocusChangeListener {
    ClearButtonFocusListener(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void onFocusChange(View paramView, boolean paramBoolean) {
        if (paramBoolean) {
        	owner.amountClearButton.setVisibility(View.VISIBLE);
            return;
        }
    	owner.amountClearButton.setVisibility(View.GONE);
    }
}
