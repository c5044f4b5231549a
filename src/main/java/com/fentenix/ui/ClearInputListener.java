/*
 * Click handler that empties cardNumberInput, whatever view was clicked.
 */
package com.fentenix.ui;

import android.view.View;

final class ClearInputListener implements View.OnClickListener {
    ClearInputListener(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void onClick(View paramView) {
    	owner.cardNumberInput.setText("");
    }
}
