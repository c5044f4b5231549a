/*
 * Broadcast receiver that reacts to phone-state changes and, when a call is ringing, sends empty
 * message 4355 to the DataCallback it was built with; other call states are ignored.
 */
package com.valtetor.peipei.model.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import com.valtetor.peipei.data.DataCallback;

public class PhoneStateReceiver extends BroadcastReceiver {

    protected DataCallback handler;

    public PhoneStateReceiver(DataCallback handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            onPhoneStateChanged(context, intent);
        }
    }

    public void onPhoneStateChanged(Context context, Intent intent) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // The call state comes from TelephonyManager rather than the intent extras, so the state
        // at handling time decides.
        switch (telephonyManager.getCallState()) {
        case TelephonyManager.CALL_STATE_RINGING:
            // 电话等待接听
            handler.sendEmptyMessage(4355);
            break;
        default:
            break;
        }
    }

}
