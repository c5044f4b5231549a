/*
 * Handles the reply to a config request and reports the outcome to a StepListener as 0 or 1. A
 * reply with code 0 and a non-empty config map is stored through PrefsHelper, together with the
 * task's config version and a client version, and then signals 0. A failed reply shows a toast,
 * reports stats in START_PAY mode and signals 1, while code 0 with no entries signals 1 with no
 * toast or stats.
 */
package com.fentenix.account;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefsHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.ConfigResponse;

import java.util.HashMap;
import java.util.Map;

final class GetConfigCallback implements ResponseCallback
{
  final Activity activity;
  final AuthTask.StepListener callback;
  final PrefsHelper configStore;
  final AuthTask task;

  GetConfigCallback(AuthTask paramAuthTask, PrefsHelper paramPrefsHelper, AuthTask.StepListener paramStepListener, Activity paramActivity)
  {
    this.task = paramAuthTask;
    this.configStore = paramPrefsHelper;
    this.callback = paramStepListener;
    this.activity = paramActivity;
  }

  @Override
  public final void onResponse(BaseResponse response)
  {
    if ((response != null) && (response.getRetCode() == 0))
    {
      Logger.log("StartTask", "getConfig()", "getConfig success");
      ConfigResponse configResponse = (ConfigResponse)response;
      // The config version is written only once the map is known to hold entries.
      Map configMap = configResponse.getConfigMap();
      // Code 0 with a null or empty map is reported as a failure with code 1.
      if ((configMap != null) && (0 < configMap.size()))
      {
        // CfgVersion takes the version held on the task, not one from the reply.
        this.configStore.put("CfgVersion", this.task.configVersion);
        this.configStore.putAll(configMap);
        this.configStore.put("client_version", "3.2.75");
        this.callback.onStep(0);
      }
      else
      {
        this.callback.onStep(1);
      }
    }
    else
    {
      // Stats value: the return code as text, or "-1" when the reply is null.
      String str1 = response != null ? "" + response.getRetCode() : "-1";
      if (LoginManager.getInstance().mode == LoginManager.LoginMode.START_PAY)
      {
        HashMap<String, String> map = new HashMap<>();
        map.put("getconfig", str1);
        StatsReporter.report("14000", map);
      }
      String str2;
      if ((response != null) && (!TextUtils.isEmpty(response.errorMsg)))
      {
        str2 = response.errorMsg;
      }
      else
      {
        // Used when the reply has no errorMsg; init must precede getString.
        ResourceLoader.init(this.activity);
        str2 = ResourceLoader.getString("pay_network_unconnent");
      }
      // Duration 1 is Toast.LENGTH_LONG; afterwards the listener gets 1, the same step code as an
      // empty map.
      Toast.makeText(this.activity, str2, 1).show();
      this.callback.onStep(1);
    }
  }
}
