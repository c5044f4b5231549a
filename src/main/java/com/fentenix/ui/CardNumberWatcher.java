/*
 * Reacts to edits of the card-number field: any edit hides a visible error tip, and the clear
 * button follows whether the field is empty.
 */
package com.fentenix.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class CardNumberWatcher implements TextWatcher {
    CardNumberWatcher(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void afterTextChanged(Editable paramEditable) {
        if (owner.errorTip.getVisibility() == View.VISIBLE) {
        	owner.errorTip.setVisibility(View.GONE);
        }

        // An empty field hides the clear button and returns early, so refreshCardNumber only runs
        // on non-empty text.
        if (paramEditable.length() <= 0) {
        	owner.cardNumberClearButton.setVisibility(View.GONE);
            return;
        }

        owner.cardNumberClearButton.setVisibility(View.VISIBLE);
        PaymentForm.refreshCardNumber(owner);
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence,
            int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence,
            int paramInt1, int paramInt2, int paramInt3) {
    }
}
