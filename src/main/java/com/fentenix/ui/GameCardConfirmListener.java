/*
 * Confirm-button handler that carries a card type, face value, serial and password from
 * construction to PaymentForm.startCardPay, after reporting the confirm event and dismissing the
 * dialog.
 */
package com.fentenix.ui;

import android.content.DialogInterface;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

final class GameCardConfirmListener implements DialogInterface.OnClickListener {
    GameCardConfirmListener(PaymentForm owner, String s, int n, String s2, String s3) {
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
        // The event code depends on payType at click time: 22603 for 2, 22703 otherwise.
        if(owner.payType == 2){
        	StatsReporter.report("22603", null);
        }else{
        	StatsReporter.report("22703", null);
        }
    	
        paramDialogInterface.dismiss();
        owner.startCardPay(cardType,faceValue,serial,password);
    }
}
