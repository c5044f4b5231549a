/*
 * Click handler that reports a stats event (22611 for payType 2, 22711 otherwise), dismisses the
 * progress indicator on the form's activity and finishes the payment page.
 */
package com.fentenix.ui;

import android.view.View;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.ui.util.ProgressHelper;

 final class PayButtonListener implements View.OnClickListener {
    PayButtonListener(PaymentForm form) {
		owner = form;
	}

	final PaymentForm owner;

	@Override
	public final void onClick(View paramView) {
    	if(owner.payType == 2){
    		StatsReporter.report("22611", null);
    	}else{
    		StatsReporter.report("22711", null);    		
    	}
    	
        ProgressHelper.dismiss(owner.activity);
        PaymentPage.getInstance().finishPayment();
    }
}
