/*
 * Runs one payment session inside a caller's Activity and reports its end through an
 * IPayResultCallback. initialize must come first: it stores the callback, creates the handler and
 * root layout, and loads device settings. It then either prices at once, logs in, or waits on
 * pre-reading. Login, pricing and payment callbacks call back into requestPricing, startPayFlow,
 * payFailed and finishWithResult. finishWithResult closes the activity before passing on the code:
 * 1001 success, 1002 failure, 1003 exit or unknown result, 1004 cancel.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fentenix.service.request.RequestManager;
import com.fentenix.account.SessionManager;
import com.fentenix.b.DeviceTokenProvider;
import com.fentenix.config.ConfigManager;
import com.fentenix.account.LoginManager;
import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.pay.mobile.a.c.PricingRequest;
import com.fentenix.pay.mobile.iapppaysecservice.PayService;
import com.fentenix.pay.mobile.iapppaysecservice.service.PayFlags;
import com.fentenix.pay.mobile.iapppaysecservice.d.PreDataConstants;
import com.fentenix.pay.mobile.iapppaysecservice.e.PayResult;
import com.fentenix.pay.mobile.iapppaysecservice.e.ResultDispatcher;
import com.fentenix.pay.mobile.iapppaysecservice.res2jar.ResourceLoader;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefsHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.SdkInitializer;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StringUtils;
import com.fentenix.ui.res.ResourceHelper;
import com.fentenix.ui.widget.CommonDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付流程页面,所有支付完成后的跳转最后都跳至此Activity<br>
 * 
 */
public class PayController {

	/**
	 * Payment type checked in startPayFlow; the values 0, 1, 7 and 9 never trigger the lookup
	 * against reg_fee_type.
	 */
	public int payType;

	public int payMode = 0;

	static final String TAG = PayController.class.getSimpleName();
	private RelativeLayout rootLayout;
	/**
	 * Created in initialize on the calling thread's looper; sendStartCashier posts to it, so it is
	 * null until initialize runs.
	 */
	Handler handler;

	/**
	 * Stays -1 until ResultHandler shows the cashier and sets 0. handleKeyDown offers the exit
	 * dialog when it is 0 with a page not ready, or when it is 1.
	 */
	private int pageState = -1;

	public Activity activity;
	private IPayResultCallback resultCallback;

	public PrefsHelper prefs;

	/**
	 * 第一次启动此activity
	 */
	boolean isFirstRun = true;

	/**
	 * When either key is empty, finishWithResult skips encryption and session clearing and hands
	 * the callback an empty encrypted part.
	 */
	String privateKey;
	String moduleKey;

	PaymentPage currentPage;

	public PayController(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 根据计费类型生成无需再支付的提示语
	 */
	static String getPaidTip(int feeType, String endTime, int remainCount) {
		// Any fee type without a case yields the empty string. For example, getPaidTip(6, null, 2)
		// gives the count text ending in 2, while 3 and 101 append endTime instead.
		String tip = "";
		switch (feeType) {
		case 3:
			tip = "您已经订购了包时长业务，本次消费无需再支付。\n\n您可以使用到" + endTime;
			break;
		case 4:
			tip = "您已经订购了包帐期业务，本次消费无需再支付。";
			break;
		case 5:
			tip = "您已经买断该业务，本次消费无需再支付！";
			break;
		case 6:
			tip = "您已经订购了包次数业务，本次消费无需再支付。\n\n您还可以使用" + remainCount + "次。";
			break;
		case 8:
			tip = "您已经订购了包时长业务，本次消费无需再支付！";
			break;
		case 100:
			tip = "您正在使用免费试用业务，本次消费无需支付。\n\n您还可以免费试用" + remainCount + "次。";
			break;
		case 101:
			tip = "您正在使用免费试用业务，本次消费无需支付。\n\n您可以免费试用到" + endTime;
			break;
		default:
			break;
		}
		return tip;
	}

	static boolean clearFirstRun(PayController controller) {
		controller.isFirstRun = false;
		return false;
	}

	/**
	 * 通知handler启动收银台
	 */
	static void sendStartCashier(PayController controller) {
		Message message = Message.obtain();
		message.what = 1;
		controller.handler.sendMessage(message);
	}

	/**
	 * 重写配置改变状态
	 */
	public static void onConfigurationChanged() {
		Logger.log("PayActivity", "onConfigurationChanged()", "");
	}

	/**
	 * 清除支付回调和监听
	 */
	public static void clearCallbacks() {
		// Drops the callbacks held by the ConfigManager singleton and the RequestManager listener,
		// then resets StatsReporter.
		ConfigManager.getInstance().resultCallback = null;
		ConfigManager.getInstance().accountCallback = null;
		RequestManager.getInstance().setListener(null);
		StatsReporter.reset();
	}

   public static void onPause(){
		Logger.log("PayActivity", "onPause()", "");
		System.out.println("PayActivity onPause()");
		
	}

	public static void onResume() {
		Logger.log("PayActivity", "onResume()", "");
		System.out.println("PayActivity onResume()");

	}

	public static void onRestart() {
		Logger.log("PayActivity", "onRestart()", "");
		System.out.println("PayActivity onRestart()");
	}

	public static void onSaveInstanceState() {
		Logger.log("PayActivity", "onSaveInstanceState()", "");
	}

	public static void onStart() {
		Logger.log("PayActivity", "onStart()", "");
		System.out.println("PayActivity onStart()");
	}

	public static void onStop() {
		Logger.log("PPayActivity", "onStop()", "");
		System.out.println("PayActivity onStop()");
	}

	final class ResultHandler extends Handler {
		public ResultHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// 启动收银台
				rootLayout.removeAllViews();
				// Old views are removed first. pageState 0 together with the new PaymentPage is
				// what handleKeyDown relies on for Back handling.
				pageState = 0;
				currentPage = new PaymentPage(activity, rootLayout);
				currentPage.setPageState(PayController.this);
				break;
			default:
				break;
			}

		}
	}

	public static Dialog getLoadingDialog() {
		return null;
	}

	/**
	 * 开始支付流程
	 */
	public final void startPayFlow() {
		
		 // When is_push_pay_result is "true" (its default), the "pay_push" resource string is
		 // fetched with the user id, or the "" fallback, and saved as push data.
		 if("true".equalsIgnoreCase(prefs.getString("is_push_pay_result", "true"))){
			 ResourceLoader.init(activity);
			 String str =ResourceLoader.getString(
				 "pay_push",StringUtils.orDefault(ConfigManager.getInstance().userId, ""));
			 DeviceInfo.savePushData(activity, str);
		 }
		 
		 
		// reg_fee_type holds '#'-separated integers; each entry must parse as an int once the
		// payType check below passes.
		String feetype[] = (prefs.getString("reg_fee_type", "")).split("#");
		boolean isCheckReg = false;
		// The outer loop runs at most once because of the break after the inner search. For
		// example, "2#3" with payType 3 sets isCheckReg, while payType 7 skips the search.
		for (int i = 0, len = feetype.length; i < len; i++) {
			if (feetype.length > 0 && payType != 0 && 1 != payType
					&& 7 != payType && 9 != payType) {
				for (int k = 0; k < len; k++) {
					if (Integer.parseInt(feetype[k]) == payType) {
						isCheckReg = true;
						break;
					}
				}
				break;
			}
		}

		// Finishes with 1001 in two cases: when the user is not logged in, needs no registration
		// for this payType and has no local account, or whenever autoLogin is set. Otherwise it
		// starts account registration.
		if (((LoginManager.getInstance().status <= 0) && !isCheckReg && !ConfigManager
				.getInstance().hasLocalAccount)
				|| LoginManager.getInstance().autoLogin) {
			finishWithResult(1001);
		} else {
			// True unless is_must_lead_reg is stored as something other than "true"
			// (case-insensitive); the same value fills both boolean arguments.
			boolean cancabel = new PrefsHelper(activity).getString(
					"is_must_lead_reg", "true").equalsIgnoreCase("true");
			Logger.log("cancabel:" + cancabel);
			LoginManager.getInstance().registerAccount(activity,
					new LoginResultCallback(this), cancabel, cancabel);
		}

	}

	/**
	 * 完成支付或取消支付
	 * 
	 * @param code
	 *            结果码
	 */
	public final void finishWithResult(int code) {

		if (code == 1001) {
			PayFlags.pendingOrderId = "";
		}

		// Plain result string: appId "a", orderId "o" and transNo "t" give "a&o&t"; only code 1001
		// also clears the pending order id above.
		String result = ConfigManager.getInstance().appId + "&"
				+ ConfigManager.getInstance().orderId + "&"
				+ ConfigManager.getInstance().transNo;

		// Without both keys the activity closes and the callback gets an empty encrypted part, and
		// the session is left as it is.
		if (TextUtils.isEmpty(privateKey) || TextUtils.isEmpty(moduleKey)) {
			activity.finish();
			resultCallback.onPayResult(code, "", result);
			return;
		}
		// The encrypted part covers "transNo&code", for example "t&1002", using both keys.
		String resultDesData = ConfigManager.getInstance().transNo + "&"
				+ code;
		String desbase64code = DesProxy.encrypt(resultDesData, privateKey,
				moduleKey);
		// The session is cleared and the activity finished before the callback runs; a missing
		// callback is skipped here.
		SessionManager.getInstance().clear(activity);
		activity.finish();
		if (resultCallback != null) {
			resultCallback.onPayResult(code, desbase64code, result);
		}

	}

	public final void onActivityResult2(int reqCode, Intent data) {
		Logger.log("PayActivity", "onActivityResult()", "");

		boolean isRecharge = false;
		int feeType = 0;
		int retCode = 1002;
		String orderId = "";
		// Only request code 10 is read; any other code dispatches 1003 with an empty order id.
		if (reqCode == 10) {

			String ret = "";

			if (data != null) {
				ret = data.getExtras().getString("pay_result");

				// An empty order id from PayResult ends the method without dispatching anything.
				orderId = PayResult.orderId;
				if (StringUtils.isEmpty(orderId)) {
					return;
				}
				isRecharge = PayResult.isRecharge;
				feeType = PayResult.feeType;

				// The pay_result extra maps "success" to 1001, "fail" to 1002 and any other value
				// to 1003, ignoring case; 1003 is reported as 22107, the rest as 22106.
				if (ret.equalsIgnoreCase("success")) {
					retCode = 1001;
				} else if (ret.equalsIgnoreCase("fail")) {
					retCode = 1002;
				} else {
					retCode = 1003;
				}

				if (retCode == 1003) {
					StatsReporter.report("22107", null);
				} else {
					Map map = new HashMap();
					map.put("retcode", data);
					StatsReporter.report("22106", map);
				}
			} else {
				// Without result data the code stays 1002 and the order id stays empty, though the
				// recharge flag and fee type still come from PayResult.
				isRecharge = PayResult.isRecharge;
				feeType = PayResult.feeType;
				Map<String, String> map = new HashMap<String, String>();
				map.put("retcode", "null");
				StatsReporter.report("22106", null);
			}

		} else {
			retCode = 1003;
		}

		// Hands the outcome to ResultDispatcher with the fixed value 22. PayResultCallback carries
		// isRecharge to tell recharge results from payments.
		ResultDispatcher.dispatch(activity, 22,
				isRecharge, retCode, orderId, feeType, true, new PayResultCallback(
						this, isRecharge));
	}

	public final void initialize(IPayResultCallback callback) {
		
		this.resultCallback = callback;
		handler = new ResultHandler(Looper.myLooper());
		rootLayout = new RelativeLayout(activity);
		ViewGroup.LayoutParams rootLayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootLayoutParams);
		rootLayout.setBackgroundColor(Color.parseColor("#00000000"));
		activity.setContentView(rootLayout);
		PayFlags.pendingOrderId = "";
		prefs = new PrefsHelper(activity);
		SdkInitializer.getInstance().init(activity);
		ConfigManager.getInstance().deviceId = DeviceTokenProvider.getInstance()
				.getToken(activity);
		// A null token is stored as "" so loadDeviceId and the emptiness check in requestPricing
		// always get a string.
		if (ConfigManager.getInstance().deviceId == null) {
			ConfigManager.getInstance().deviceId = "";
		}
		ConfigManager.getInstance().loadDeviceId(
				ConfigManager.getInstance().deviceId);
		
		// Without a network the flow stops here. Event 14000 with enter -1 is reported, a toast is
		// shown, and payFailed finishes with 1002.
		if (!DeviceInfo.isNetworkAvailable(activity)) {
			Map<String,String> map=new HashMap<String, String>();
			map.put("enter", "-1");
			StatsReporter.report("14000", map);
			Toast.makeText(activity, "网络连接失败，请检查网络", Toast.LENGTH_SHORT).show();
			payFailed();
			return;
		} else {
			
			PreDataConstants.PreDataStatus gettingDataStatus = PreDataConstants.preGettingDataStatus;
			Logger.log("PreDataConstants.preGettingDataStatus = "
					+ gettingDataStatus);
			
			if (gettingDataStatus == PreDataConstants.PreDataStatus.SUCCESS) {
				// 预读取成功,则直接进入收银台实现批价
				PreDataConstants.preGettingDataStatus = PreDataConstants.PreDataStatus.OFF;
				Logger.log("预读成功,则直接进入收银台实现批价!");
				requestPricing();
			} else if (gettingDataStatus == PreDataConstants.PreDataStatus.OFF
					|| gettingDataStatus == PreDataConstants.PreDataStatus.FAIL) {
				// 关闭预读操作,或者预读失败,走原始流程
				Logger.log("关闭预读操作或者预读失败则走原始流程!");
				RequestManager.getInstance().setSessionToken("");
				LoginManager.getInstance().login(activity,
						new AccountResultCallback(this));
			} else {
				// 预读取中,需要等待一段时间
				Logger.log("预读中...");
				// Any other state means pre-reading is still running. A non-cancelable dialog
				// blocks input while PreDataPoller gets the dialog and a new handler after 1000
				// ms.
				final ProgressDialog progressDialog = new ProgressDialog(
						activity);
				progressDialog.setCancelable(false);
				progressDialog.setMessage("加载中，请稍候...");
				progressDialog.show();
				Handler handler = new Handler();
				// 启动轮询等待执行
				handler.postDelayed(new PreDataPoller(this, progressDialog,
						handler), 1000);
			}
		}
	}
	

	public final void requestPricing() {
		Logger.log("批价开始");
		Logger.log(TAG, "remotePricing()", "pricing start");
		// Order fields are copied from the ConfigManager singleton; extraData and the device token
		// are added only when non-empty.
		com.fentenix.pay.mobile.a.c.PricingRequest pRequest = new PricingRequest();
		pRequest.setAppId(ConfigManager.getInstance().appId);
		pRequest.setOrderId(ConfigManager.getInstance().orderId);
		pRequest.setExtraInfo(ConfigManager.getInstance().extraInfo);
		pRequest.setProductName(ConfigManager.getInstance().productName);
		pRequest.setProductDesc(ConfigManager.getInstance().productDesc);
		pRequest.setTransNo(ConfigManager.getInstance().transNo);
		pRequest.setChannelId(ConfigManager.getInstance().channelId);
		pRequest.setPayMode(payMode);
		pRequest.setAppVersion(ConfigManager.getInstance().appVersion);
		if (!TextUtils.isEmpty(ConfigManager.getInstance().extraData)) {
			pRequest.setExtraData(ConfigManager.getInstance().extraData);
		}
		if (!TextUtils.isEmpty(ConfigManager.getInstance().deviceId)) {
			pRequest.setDeviceToken(ConfigManager.getInstance().deviceId);
		}
		// The encrypted id uses DeviceInfo.getDeviceId, falls back to the IMSI, and is omitted
		// when both are empty; the RequestManager DES key encrypts it.
		if (!TextUtils.isEmpty(DeviceInfo.getDeviceId(activity))) {
			pRequest.setEncryptedDeviceId(DesProxy.encrypt(
					DeviceInfo.getDeviceId(activity), RequestManager
							.getInstance().getDesKey()));
		} else if (!TextUtils.isEmpty(DeviceInfo.getImsi(activity))) {
			pRequest.setEncryptedDeviceId(DesProxy.encrypt(
					DeviceInfo.getImsi(activity), RequestManager.getInstance()
							.getDesKey()));
		}
		PayService.getInstance().remotePricing(activity, pRequest,
				new PricingCallback(this));

	}

	/**
	 * 简单的消息提示框
	 * 
	 * @param msg
	 */
	public final void showMessage(String msg) {
		CommonDialog.Builder builder = new CommonDialog.Builder(activity);
		builder.setTitle("提示").setMessage(msg).setCheckBoxText("知道了，不再提示")
				.setCancelable(false)
				.setNeutralButton("确定", new MessageDialogListener(this, builder))
				.show();
	}

	public final boolean handleKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press (repeat count 0) is handled and returns true; any other key
		// returns false.
		boolean b = false;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			b = true;
			if(currentPage!=null){
				View currentView=currentPage.getView() ;
				if(currentView!=null&& currentView instanceof PayHubView){
					StatsReporter.report("20010", null);
				}
				if(currentView!=null && currentView instanceof PaymentForm){
					((PaymentForm)currentView).handleBack();
				}
				if(currentView!=null && currentView instanceof CardPage && ((CardPage)currentView).getState()==0){
					StatsReporter.report("24202", null);
				}
				// A CardPage in state 1 steps back itself, reports 24303 and returns before any
				// exit dialog.
				if(currentView!=null && currentView instanceof CardPage && 1==((CardPage)currentView).getState()){
					((CardPage)currentView).goBack();
					StatsReporter.report("24303", null);
					return true;
				}
				if(currentView!=null&&currentView instanceof ConfirmPage){
					((ConfirmPage)currentView).goBack();
				}
			}

			// The exit dialog appears when the cashier page is shown but not ready, or when
			// pageState is 1; confirming finishes with 1003.
			if ((pageState == 0 && !currentPage.checkReady())
					|| pageState == 1) {
				CommonDialog.Builder builder = new CommonDialog.Builder(
						activity);
				builder
						.setTitle("提示")
						.setMessage(
								ResourceHelper.getString(activity, "aipay_exit"))
						.setPositiveButton("确定",
								new ExitConfirmListener(this))
						.setNegativeButton("取消", new ExitCancelListener(this))
						.show();

			} 
		}
		return b;
	}

	public final void cancelPay() {
		finishWithResult(1004);
	}

	public final void payFailed() {
		Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
		finishWithResult(1002);
	}

	public final void retryPay() {
		startPayFlow();
	}
}
