/*
 * Handles the reply to a user register request. On code 0 the reply's user id is parsed as a long
 * into LoginManager.startTime, with status 0. Request type 4 then clears the username, turns
 * auto-login off and returns the user id. Other types decrypt the reply's userDc, store it for the
 * task's userName and return that name and userDc. Code 32768 goes to task.handleNack, and other
 * failures show a toast, report stats in START_PAY mode and return an error code.
 */
package com.fentenix.account;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.UserRegisterResponse;

import com.fentenix.service.request.RequestManager;

import java.util.HashMap;

 final class UserRegisterCallback implements ResponseCallback {
     final Activity activity;
     final AuthTask.LoginListener listener;
     final AuthTask task;

     UserRegisterCallback(AuthTask paramAuthTask, AuthTask.LoginListener paramLoginListener, Activity paramActivity) {
         task = paramAuthTask;
         listener = paramLoginListener;
         activity = paramActivity;
     }

     @Override
     public final void onResponse(BaseResponse response) {
         HashMap<String, String> map;
         if ((response != null) && (response.getRetCode() == 0)) {
             Logger.log("StartTask", "userRegisterByFenteNix()", "userRegister SUCCESS");
             UserRegisterResponse registerResponse = (UserRegisterResponse) response;
             if (task.requestType == 4) {
                 LoginManager.getInstance().username = "";
                 LoginManager.getInstance().autoLogin = false;
                 // Long.parseLong throws NumberFormatException if the user id is not a decimal
                 // number, and then the listener is never called.
                 LoginManager.getInstance().startTime = Long.parseLong(registerResponse.getUserId());
                 LoginManager.getInstance().status = 0;
                 listener.onResult(0, null, registerResponse.getUserId());
                 return;
             }
             // The encrypted userDc is decrypted with the DES key held by RequestManager; only a
             // non-empty result updates the account cache.
             String userDc = DesProxy.decrypt(registerResponse.getUserDc(), RequestManager.getInstance().getDesKey());
             if (!TextUtils.isEmpty(userDc)) {
                 Logger.debug("注册成功，更新数据");
                 AccountCache.getInstance().upsertAccount(activity, task.userName, userDc);
             }
             Logger.debug("注册完成");
             LoginManager.getInstance().autoLogin = true;
             LoginManager.getInstance().startTime = Long.parseLong(registerResponse.getUserId());
             LoginManager.getInstance().status = 0;
             // The username comes from the task, not from the reply.
             LoginManager.getInstance().username = task.userName;
             this.listener.onResult(0, task.userName, userDc);
             return;
         }
         if ((response != null) && (response.getRetCode() == 32768)) {
             if (LoginManager.getInstance().mode == LoginManager.LoginMode.START_PAY) {
                 map = new HashMap<>();
                 map.put("userRegister", "nack resp");
                 StatsReporter.report("14000", map);
             }
             // No toast or onResult here; handleNack takes over the listener.
             this.task.handleNack(this.activity, this.listener);
             return;
         }
         if (response != null) {
             Logger.debug(response.getDescription());
         }
         String str3;
         String s1;
         if (response != null) {
             // Stats value: the code as text, or "-1" when there is no reply.
             str3 = "" + response.getRetCode();
         } else {
             str3 = "-1";
         }
         if ((response == null) || (TextUtils.isEmpty(response.errorMsg))) {
             ResourceLoader.init(this.activity);
             s1 = ResourceLoader.getString("pay_network_unconnent");
         } else {
             s1 = response.errorMsg;
         }
         // Duration 1 is Toast.LENGTH_LONG.
         Toast.makeText(this.activity, s1, 1).show();
         if (LoginManager.getInstance().mode == LoginManager.LoginMode.START_PAY) {
             map = new HashMap<>();
             map.put("userRegister", str3);
             StatsReporter.report("14000", map);
         }
         // This failure result carries the reply's errorCode field, or -1 when there is no reply,
         // together with the task's userName, whereas the other failure paths pass a null name.
         this.listener.onResult(response != null ? response.errorCode : -1, this.task.userName, null);
     }
 }
