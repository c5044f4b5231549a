/*
 * Keeps the card-password clear button in step with focus: it is shown when the listened view
 * gains focus while cardPasswordInput holds text, and hidden otherwise.
 */
package com.fentenix.ui;

import android.view.View;

final class AmountFocusListener implements View.OnFocusChangeListener {
    AmountFocusListener(PaymentForm paramPayFormView) {
		owner = paramPayFormView;
	}

	final PaymentForm owner;

	@Override
	public final void onFocusChange(View paramView, boolean paramBoolean) {
        if ((paramBoolean)
                && (owner.cardPasswordInput.getText().toString().length() > 0)) {
        	owner.cardPasswordClearButton.setVisibility(View.VISIBLE);
            return;
        }
        owner.cardPasswordClearButton.setVisibility(View.GONE);
    }
}
