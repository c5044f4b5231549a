/*
 * Turns a payment result code into stats reports, toasts and page changes. In rechargeMode, 1001
 * is success and may lead to account registration, 1004 closes the page, and any other code shows
 * a failure toast. Outside rechargeMode the shared PaymentPage and its pageState handle the code:
 * 1001 saves the pay type and starts the pay flow, 1004 cancels, 1003 and 10032 go to
 * handlePayError, and all other codes go to payFailed.
 */
package com.fentenix.ui;

import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.payment.ResultListener;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefsHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.account.LoginManager;
import com.fentenix.ui.util.ProgressHelper;

import java.util.HashMap;

final class PayResultCallback3 implements ResultListener {
    PayResultCallback3(PaymentForm owner) {
		this.owner = owner;
	}

	final PaymentForm owner;

	@Override
	public final void onPayResult(int resultCode, String extraStr, int replenishFace) {
        // Passed as both cancelable flags to registerAccount; stays false unless the saved
        // preference reads "true".
        boolean cancabel = false;
        if (owner.rechargeMode) {
            if (resultCode == 1001) {
            	if(owner.payType == 2){
            		StatsReporter.report("22608", null);
            	}else{
            		StatsReporter.report("22708", null);            		
            	}
            	            	
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(owner.activity, "充值成功", 0).show();
                ProgressHelper.dismiss(owner.activity);

                // A positive login status without autoLogin sends the user to account registration
                // instead of closing the page; AccountCallback closes it later on result 0 or 2.
                if (LoginManager.getInstance().status > 0
                        && !LoginManager.getInstance().autoLogin) {
                	// The preference defaults to "true", so with nothing saved the registration
                	// prompt is cancelable.
                	String msg_must_lead_reg = new PrefsHelper(
                			owner.activity).getString("is_must_lead_reg",
                                "true");
                    if (msg_must_lead_reg.equalsIgnoreCase("true"))
                    	cancabel = true;
                    String tag = PaymentForm.TAG;
                	Logger.debug("cancabel:" + cancabel);
                    LoginManager.getInstance().registerAccount(owner.activity,
                            new AccountCallback(this), cancabel, cancabel);
                    return;
                }

                PaymentPage.getInstance().finishPayment();
                return;
            }

            if (resultCode == 1004) {
                ProgressHelper.dismiss(owner.activity);
                PaymentPage.getInstance().finishPayment();
                return;
            }

            // In recharge mode every other code is reported with the fixed value 10032, not
            // resultCode, and the page stays open.
            HashMap map = new HashMap();
            if(owner.payType == 2){
            	//话费
            	map.put("error_MobileCardPayFail", "10032");
            	StatsReporter.report("22609", map);
            } else{
            	//游戏点卡
            	map.put("error_GameCardPayFail", "10032");
            	StatsReporter.report("22709", map);
            }            	
            Toast.makeText(owner.activity, "充值失败", 0).show();
            return;
        }

        if (resultCode == 1001) {
        	if(owner.payType == 2){
        		StatsReporter.report("22608", null);
        	}else{
        		StatsReporter.report("22708", null);        		
        	}
        	
        	// Saves the pay type under "last_pety_type_key" before the pay flow advances.
        	owner.preferences.put(
                    "last_pety_type_key",
                    owner.payType);
            PaymentPage.getInstance().pageState.startPayFlow();
        }else if (resultCode == 1004){
           PaymentPage.getInstance().pageState.cancelPay();
        }else if (resultCode == 1003){
        	PaymentPage.getInstance().handlePayError();	        	
        }else if (resultCode == 10032){
        	HashMap map = new HashMap();
            if(owner.payType == 2){
            	//话费
            	map.put("error_MobileCardPayFail", "10032");
            	StatsReporter.report("22609", map);
            } else{
            	//游戏点卡
            	map.put("error_GameCardPayFail", "10032");
            	StatsReporter.report("22709", map);
            }	        	
            PaymentPage.getInstance().handlePayError();	        	
        }else{
        	// The remaining codes are reported with their actual value, e.g. 1002 is stored as
        	// "1002", then payFailed runs.
        	HashMap map = new HashMap();
            if(owner.payType == 2){
            	//话费
            	map.put("error_MobileCardPayFail",resultCode+"");            
            	StatsReporter.report("22609", map);
            } else{
            	//游戏点卡
            	map.put("error_GameCardPayFail", resultCode+"");            
            	StatsReporter.report("22709", map);
            }
            	
            PaymentPage.getInstance().pageState.payFailed();
        }
    }
}
