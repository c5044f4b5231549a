/*
 * Static entry points for the host app. init stores the screen type and resource context. login,
 * register and preLogin hand off to the LoginManager singleton. startPay copies order data into
 * ConfigManager and launches PayActivity.
 */
package com.fentenix.mpay.ifmgr;

import android.app.Activity;
import android.content.Intent;

import com.fentenix.account.LoginManager;
import com.fentenix.config.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.d.PreDataConstants;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;
import com.fentenix.ui.PayActivity;

/**
 * 支付库对外接口: 初始化、登录、注册、预登录、支付
 */
public class SDKApi {

	/**
	 * 屏幕类型: 0 横屏(使用 _h 布局), 其它为竖屏(使用 _v 布局)
	 */
	public static int mScreenType = 0;

	public static void init(Activity activity, int screenType) {
		mScreenType = screenType;
		ResourceLoader.init(activity);
	}

	/**
	 * 应用登录, force 为 true 时不能取消
	 */
	public static void login(Activity activity, IAccountExCallback callback, boolean force) {
		LoginManager.getInstance().loginForApp(activity, callback, force);
	}

	public static void register(Activity activity, IAccountCallback callback) {
		LoginManager.getInstance().registerAccount(activity, callback, false, false);
	}

	/**
	 * 后台预登录, 成功后开始支付时直接进入批价
	 */
	public static void preLogin(Activity activity, IAccountCallback callback) {
		// GETTING is set before prefetch starts; the Prefetch*Task callbacks replace it with
		// SUCCESS or FAIL when they run.
		PreDataConstants.preGettingDataStatus = PreDataConstants.PreDataStatus.GETTING;
		LoginManager.getInstance().prefetch(activity, callback);
	}

	/**
	 * 开始支付: 打开收银台, 结果由 callback 返回(1001 成功, 1002 失败, 1003 待确认或退出, 1004 取消)
	 */
	public static void startPay(Activity activity, String appId, String orderId, String transNo, String productName,
			IPayResultCallback callback) {
		// Only these fields are overwritten; others, such as productDesc or userId, keep whatever
		// an earlier payment left.
		ConfigManager config = ConfigManager.getInstance();
		config.appId = appId;
		config.orderId = orderId;
		config.transNo = transNo;
		config.productName = productName;
		config.resultCallback = callback;
		// The Intent carries no extras; the order travels only through ConfigManager.
		activity.startActivity(new Intent(activity, PayActivity.class));
	}
}
