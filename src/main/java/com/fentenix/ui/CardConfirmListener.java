/*
 * Dialog button handler that reports a confirm event, closes the dialog and starts a card payment
 * with the card type, face value, serial and password captured when it was built.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

final class CardConfirmListener implements DialogInterface.OnClickListener {
    CardConfirmListener(PaymentForm owner, String s, int n, String s2, String s3) {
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
    	// payType 2 reports 22603, and any other type reports 22703.
    	if(owner.payType == 2){
    		StatsReporter.report("22603", null);
    	}else{
    		StatsReporter.report("22703", null);    		
    	}
    	
        paramDialogInterface.dismiss();
        owner.startCardPay(cardType, faceValue, serial,
                password);
    }
}
