/*
 * Closes the payment page through the shared PaymentPage instance when the account callback
 * reports code 0 or 2; any other code leaves it open.
 */
package com.fentenix.ui;

import com.fentenix.mpay.ifmgr.IAccountCallback;

final class AccountCallback implements IAccountCallback {
    AccountCallback(PayResultCallback3 owner) {
		this.owner = owner;
	}

	final PayResultCallback3 owner;

	@Override
	public final void onCallBack(int resultCode, String resultMsg) {
        if ((resultCode == 0) || (resultCode == 2))
            PaymentPage.getInstance().finishPayment();
    }
}
