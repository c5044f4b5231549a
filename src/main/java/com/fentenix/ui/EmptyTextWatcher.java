/*
 * Text watcher for the payment form whose callbacks change no state: afterTextChanged only reads
 * rechargeMode, and the before and during callbacks are empty.
 */
package com.fentenix.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher {
    EmptyTextWatcher(PaymentForm paramPayFormView) {
		owner = paramPayFormView;
	}

	final PaymentForm owner;

	@Override
	public final void afterTextChanged(Editable paramEditable) {
        if (!owner.rechargeMode) {
        }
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
