/*
 * Handles the reply to a begin-session request. Success needs a non-null reply with return code 0
 * and a non-empty session id; the reply is then cast to BeginSessionResponse and passed to
 * task.onBeginSessionSuccess. Any other reply either goes to task.handleNack for code 32768, or
 * ends with a toast, a START_PAY stats report and an error code to the listener.
 */
package com.fentenix.account;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PayCache;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.BeginSessionResponse;

import java.util.HashMap;

 final class BeginSessionCallback implements ResponseCallback {
     final Activity activity;
     final AuthTask.LoginListener listener;
     final AuthTask task;

     BeginSessionCallback(AuthTask paramAuthTask, Activity paramActivity, AuthTask.LoginListener paramLoginListener) {
         task = paramAuthTask;
         activity = paramActivity;
         listener = paramLoginListener;
     }

     @Override
     public final void onResponse(BaseResponse response) {
         if ((response == null) || (response.getRetCode() != 0) || (response.getSessionId() == null) || ("".equals(response.getSessionId()))) {
             Logger.log("StartTask", "begSession()", "begSession failed");
             // Code 32768 empties both PayCache layers before handleNack takes over the listener,
             // and the return skips the toast and onResult below.
             if ((response != null) && (response.retCode == 32768)) {
                 PayCache.getInstance().clearMemory();
                 PayCache.getInstance().clearStorage(activity);
                 if (LoginManager.getInstance().mode == LoginManager.LoginMode.START_PAY) {
                     HashMap<String, String> map = new HashMap<>();
                     map.put("beginsession", "nack resp");
                     StatsReporter.report("14000", map);
                 }
                 task.handleNack(activity, listener);
                 return;
             }
             // Stats value: the return code as text, or "-1" when there is no reply.
             String s2;
             if (response != null) {
                 s2 = "" + response.getRetCode();
             } else {
                 s2 = "-1";
             }
             new BaseResponse().setRetCode(-1);
             String message;
             if ((response != null) && (!TextUtils.isEmpty(response.errorMsg))) {
                 message = response.errorMsg;
             } else {
                 // Fallback message used when the server sent no errorMsg; ResourceLoader.init
                 // must run before getString.
                 ResourceLoader.init(activity);
                 message = ResourceLoader.getString("pay_network_unconnent");
             }
             // Duration 1 is Toast.LENGTH_LONG.
             Toast.makeText(activity, message, 1).show();
             if (LoginManager.getInstance().mode == LoginManager.LoginMode.START_PAY) {
                 HashMap<String, String> map = new HashMap<>();
                 map.put("beginsession", s2);
                 StatsReporter.report("14000", map);
             }
             // Code 0 with no session id also reaches here and is reported as -1, so the listener
             // never sees 0 on failure; code 5 gives 5, code 0 gives -1.
             listener.onResult((response != null) && (response.getRetCode() != 0) ? response.getRetCode() : -1, null, null);
             return;
         }
         Logger.log("StartTask", "begSession()", "begSession success");
         task.onBeginSessionSuccess(activity, (BeginSessionResponse)response, listener);
     }
 }
