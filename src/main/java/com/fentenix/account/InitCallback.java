/*
 * Handles the reply to an init request. On failure it calls onFail when the listener is a
 * FailListener, shows a toast, reports stats in START_PAY mode and passes the return code, or -1
 * with no reply, to listener.onResult. On success it wipes PayCache and two SharedPreferences
 * files, then stores the new key version, key, key index and the reply's init and extra info in
 * PayCache. It persists them and continues with task.beginSession, using the same activity and
 * listener.
 */
package com.fentenix.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PayCache;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.pay.mobile.protocol.response.HelpResponse;

import java.util.HashMap;

final class InitCallback implements ResponseCallback
{
  final Activity activity;
  final DesProxy.KeyInfo info;
  final AuthTask.LoginListener listener;
  final AuthTask task;

  InitCallback(AuthTask paramAuthTask, Activity paramActivity, DesProxy.KeyInfo paramKeyInfo, AuthTask.LoginListener paramLoginListener)
  {
    this.task = paramAuthTask;
    this.activity = paramActivity;
    this.info = paramKeyInfo;
    this.listener = paramLoginListener;
  }

  @Override
  public final void onResponse(BaseResponse response)
  {
    if ((response == null) || (response.getRetCode() != 0))
    {
      Logger.debug("init 返回结果失败 退出");
      if (this.listener != null)
      {
        // A FailListener gets onFail here and still receives onResult below.
        boolean bool = this.listener instanceof AuthTask.FailListener;
        if (bool)
          ((AuthTask.FailListener)this.listener).onFail();
      }
      String str1 = response != null ? "" + response.getRetCode() : "-1";
      String str2;
      if ((response != null) && (!TextUtils.isEmpty(response.errorMsg)))
      {
        str2 = response.errorMsg;
      }
      else
      {
        ResourceLoader.init(this.activity);
        str2 = ResourceLoader.getString("pay_network_unconnent");
      }
      Toast.makeText(this.activity, str2, 1).show();
      if (LoginManager.getInstance().mode == LoginManager.LoginMode.START_PAY)
      {
        HashMap<String, String> map = new HashMap<>();
        map.put("init", str1);
        StatsReporter.report("14000", map);
      }
      this.listener.onResult(response != null ? response.getRetCode() : -1, null, null);
      return;
    }
    Logger.log("StartTask", "init()", "init SUCCESS");
    HelpResponse helpResponse = (HelpResponse)response;
    Logger.debug("init resp 清空缓存并初始化");
    Context context = this.activity;
    // Clearing runs first so that the values set below are not wiped; commit writes each cleared
    // file synchronously before the next step.
    PayCache.getInstance().clearMemory();
    PayCache.getInstance().clearStorage(context);
    SharedPreferences.Editor editor = context.getSharedPreferences("pay_default", 0).edit();
    editor.clear();
    editor.commit();
    SharedPreferences.Editor editor2 = context.getSharedPreferences("HelpInfo", 0).edit();
    editor2.clear();
    editor2.commit();
    // The key version comes from DesProxy, while the key and its index come from the KeyInfo
    // handed to the constructor.
    int i = DesProxy.getKeyVersion();
    PayCache.getInstance().setKeyVersion(i);
    PayCache.getInstance().setKey(this.info.getKey());
    PayCache.getInstance().setKeyIndex(this.info.getKeyIndex());
    PayCache.getInstance().setInitInfo(helpResponse.initInfo);
    PayCache.getInstance().setExtraInfo(helpResponse.extraInfo);
    // saveTo runs after every setter, so the stored copy holds the new key and info before the
    // session begins.
    PayCache.getInstance().saveTo(this.activity);
    this.task.beginSession(this.activity, this.listener);
  }
}
