/*
 * Confirm handler with the same steps as CardConfirmListener: report 22603 or 22703 by payType,
 * dismiss the dialog, then start the card payment with the values captured at construction.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

final class PayConfirmListener2 implements DialogInterface.OnClickListener {
    PayConfirmListener2(PaymentForm owner, String s, int n, String s2, String s3) {
		this.owner = owner;
		this.cardType = s;
		this.faceValue = n;
		this.serial = s2;
		this.password = s3;
	}

	final PaymentForm owner;
	final String cardType;
	final int faceValue;
	final String serial;
	final String password;

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {

    	if(owner.payType == 2){
    		StatsReporter.report("22603", null);
    	}else{
    		StatsReporter.report("22703", null);
    	}

        // The dialog is dismissed before startCardPay runs, so it is already closed when the
        // payment starts.
        paramDialogInterface.dismiss();
        owner.startCardPay(cardType,faceValue,serial,password);
    }
}
