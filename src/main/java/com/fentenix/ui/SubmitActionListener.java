/*
 * Submits the payment form when the keyboard's done action fires, after reporting 22606 for
 * payType 2 or 22706 otherwise.
 */
package com.fentenix.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;

final class SubmitActionListener implements TextView.OnEditorActionListener {
    SubmitActionListener(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final boolean onEditorAction(TextView paramTextView, int paramInt,
            KeyEvent paramKeyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; true marks it handled, and other actions return false
        // for default handling.
        if (paramInt == 6) {
        	if(owner.payType == 2){
        		StatsReporter.report("22606", null);
        	}else{
        		StatsReporter.report("22706", null);        		
        	}
        	
            owner.submit();
            return true;
        }
        return false;
    }
}
