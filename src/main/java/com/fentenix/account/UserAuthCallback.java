/*
 * Handles the reply to a user auth request and updates the shared LoginManager state before
 * telling the listener. On code 0 the task's requestType picks one of three branches: 4 clears the
 * username and turns auto-login off, 2 takes the username from the reply and refreshes its account
 * time, and any other value decrypts the reply's userDc and stores it for the task's userName.
 * Code 32768 goes to task.handleNack. Other failures show a toast, report stats in START_PAY mode
 * and pass the code, or -1, to the listener.
 */
package com.fentenix.account;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.service.request.RequestManager;
import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.UserAuthResponse;

import java.util.HashMap;

final class UserAuthCallback implements ResponseCallback {
    final Activity activity;
    final AuthTask.LoginListener listener;
    final AuthTask task;

    UserAuthCallback(AuthTask paramAuthTask, AuthTask.LoginListener paramLoginListener, Activity paramActivity) {
        task = paramAuthTask;
        listener = paramLoginListener;
        activity = paramActivity;
    }

    @Override
    public final void onResponse(BaseResponse response) {
        if ((response != null) && (response.getRetCode() == 0)) {
            Logger.log(AuthTask.TAG, "_userLogin", "userAuth SUCCESS requestType :" + this.task.requestType);
            UserAuthResponse authResponse = (UserAuthResponse) response;
            // Every success branch copies startTime and status from the reply; only the username
            // and autoLogin differ.
            if (this.task.requestType == 4) {
                LoginManager.getInstance().autoLogin = false;
                LoginManager.getInstance().username = "";
                LoginManager.getInstance().startTime = authResponse.startTime;
                LoginManager.getInstance().status = authResponse.status;
                this.listener.onResult(0, null, null);
            } else if (this.task.requestType == 2) {
                String s = authResponse.userName;
                LoginManager.getInstance().autoLogin = true;
                LoginManager.getInstance().startTime = authResponse.startTime;
                LoginManager.getInstance().status = authResponse.status;
                LoginManager.getInstance().username = s;
                AccountCache.getInstance().updateAccountTime(this.activity, s);
                // The task's extra value is passed through as the listener's third argument.
                this.listener.onResult(0, s, this.task.extra);
            } else {
                String encryptedDc = authResponse.userDc;
                String name = authResponse.userName;
                // userDc stays empty when the reply has none or decryption yields nothing, and in
                // that case the account cache is left untouched.
                String userDc = "";
                if (!TextUtils.isEmpty(encryptedDc))
                    userDc = DesProxy.decrypt(encryptedDc, RequestManager.getInstance().getDesKey());

                // Logs only whether decryption produced a value, not the value itself.
                Logger.debug("retUserDc:" + !TextUtils.isEmpty(userDc));
                if (!TextUtils.isEmpty(userDc)) {
                    Logger.debug("注册成功，更新数据");
                    // The account is keyed by the task's userName, while LoginManager below gets
                    // the name from the reply.
                    AccountCache.getInstance().upsertAccount(this.activity, this.task.userName, userDc);
                }

                LoginManager.getInstance().autoLogin = true;
                LoginManager.getInstance().startTime = authResponse.startTime;
                LoginManager.getInstance().status = authResponse.status;
                LoginManager.getInstance().username = name;
                this.listener.onResult(0, name, userDc);
            }
        } else if ((response != null) && (response.getRetCode() == 32768)) {
            if (LoginManager.getInstance().mode == LoginManager.LoginMode.START_PAY) {
                HashMap<String, String> map = new HashMap<>();
                map.put("userAuth", "nack resp");
                StatsReporter.report("14000", map);
            }
            // No toast or onResult here; handleNack takes over the listener.
            this.task.handleNack(this.activity, this.listener);
        } else {
            Logger.debug("登陆失败：" + (response != null ? response.errorMsg : null));
            // Stats value: the code as text, or "-1" when there is no reply.
            String s1 = response != null ? "" + response.getRetCode() : "-1";
            String s2;
            if ((response != null) && (!TextUtils.isEmpty(response.errorMsg))) {
                s2 = response.errorMsg;
            } else {
                ResourceLoader.init(this.activity);
                s2 = ResourceLoader.getString("pay_network_unconnent");
            }
            // Duration 1 is Toast.LENGTH_LONG; the server's errorMsg wins over the localized
            // fallback.
            Toast.makeText(this.activity, s2, 1).show();
            if (LoginManager.getInstance().mode == LoginManager.LoginMode.START_PAY) {
                HashMap<String, String> map = new HashMap<>();
                map.put("userAuth", s1);
                StatsReporter.report("14000", map);
            }
            this.listener.onResult(response != null ? response.getRetCode() : -1, null, null);
        }
    }
}
