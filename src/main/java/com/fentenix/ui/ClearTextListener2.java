/*
 * Click handler that empties amountInput; the clicked view is ignored.
 */
package com.fentenix.ui;

import android.view.View;

final class ClearTextListener2 implements View.OnClickListener {
    ClearTextListener2(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void onClick(View paramView) {
        owner.amountInput
                .setText("");
    }
}
