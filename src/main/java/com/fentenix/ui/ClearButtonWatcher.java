/*
 * Keeps the amount clear button visible only while the edited text is non-empty, judged after each
 * change.
 */
package com.fentenix.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class ClearButtonWatcher implements TextWatcher {
    ClearButtonWatcher(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void afterTextChanged(Editable paramEditable) {
        if (paramEditable.length() > 0) {
        	owner.amountClearButton.setVisibility(View.VISIBLE);
            return;
        }
    	owner.amountClearButton.setVisibility(View.GONE);
    }

    /**
     * Only the final text matters, so the before and during callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence,
            int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence,
            int paramInt1, int paramInt2, int paramInt3) {
    }
}
