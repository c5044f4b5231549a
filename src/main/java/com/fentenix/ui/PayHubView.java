/*
 * Builds and drives the pay-type selection screen. The constructor inflates a horizontal or
 * vertical layout by SDKApi.mScreenType and fills the app, item, price, fee and notice views from
 * ConfigManager's wares. It then calls filterPayTypes to split the types into visibleTypes and
 * hiddenTypes before binding them to PayTypeAdapter. A selection either posts a message to
 * PaymentPage, pays from the balance through confirmPay and startPay, or launches PayLauncher. The
 * listener classes share the package-private fields and rerun filterPayTypes and setData.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenix.account.LoginManager;
import com.fentenix.config.ConfigManager;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.pay.mobile.iapppaysecservice.payment.PayLauncher;
import com.fentenix.pay.mobile.iapppaysecservice.service.PayFlags;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefsHelper;
import com.fentenix.pay.mobile.iapppaysecservice.utils.StatsReporter;
import com.fentenix.pay.mobile.protocol.bean.Notice;
import com.fentenix.pay.mobile.protocol.bean.PayChannel;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.pay.mobile.protocol.request.BalancePayRequest;
import com.fentenix.pay.mobile.protocol.response.PayWares;
import com.fentenix.ui.adapter.PayTypeAdapter;
import com.fentenix.ui.callback.Refreshable;
import com.fentenix.ui.res.ResourceHelper;
import com.fentenix.ui.widget.CommonDialog;
import com.fentenix.ui.widget.TitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 支付方式选择页面
 * 
 */
public class PayHubView extends RelativeLayout implements
		PayTypeAdapter.OnPayTypeSelectedListener, Refreshable {

	private static final String TAG = PayHubView.class
			.getSimpleName();

	/**
	 * Both lists hold PayOrder items and are rebuilt by every filterPayTypes call;
	 * HubClickListener appends the hidden ones to the visible ones on expand.
	 */
	List visibleTypes = new ArrayList(); // 可见支付方式
	List hiddenTypes = new ArrayList(); // 更多支付方式
	/**
	 * Style passed to PayTypeAdapter: filterPayTypes sets 0, then 1 when only the balance type is
	 * shown or 2 when the last used type leads; expanding turns 1 into 3 and 2 into 4.
	 */
	int showType = 0; // 当前界面显示样式

	/**
	 * feeInfoList and feeInfoContainer are assigned only for the mScreenType 0 layout and stay
	 * null otherwise.
	 */
	ListView feeInfoList;
	FrameLayout feeInfoContainer;

	private TitleBar titleBar;
	private ListView payTypeList;
	private TextView appNameView;
	private TextView waresNameView;
	TextView priceView;
	TextView moreView;

	LinearLayout noticeLayout;
	private TextView noticeView;
	private ImageView noticeDelView;

	TextView feeTypeView;
	ImageView moreFeeInfoView;
	private LinearLayout feeInfoLayout;

	Context context;
	PayTypeAdapter payTypeAdapter;
	PrefsHelper prefs;

	private View.OnClickListener clickListener = new HubClickListener(this);

	public PayHubView(Context context) {
		super(context);

		this.context = context;
		this.prefs = new PrefsHelper(context);

		setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The horizontal layout carries an inline fee list that starts hidden; the vertical one
		// has none, so HubClickListener uses a FeeInfoDialog popup instead.
		if (SDKApi.mScreenType == 0) {
			int h_layout_res_id = ResourceHelper
					.getLayoutId(context, "aipay_pay_hub_h");
			LayoutInflater.from(context).inflate(h_layout_res_id, this);

			int feeInfoResId = ResourceHelper.getId(this.context,
					"lv_feeinfo_aipay");
			feeInfoList = (ListView) this.findViewById(feeInfoResId);

			// 费率列表容器
			feeInfoContainer = (FrameLayout) this.findViewById(ResourceHelper
					.getId(this.context, "fl_feeinfo_aipay"));
			feeInfoContainer.setVisibility(View.GONE);
		} else {
			int v_layout_res_id = ResourceHelper
					.getLayoutId(context, "aipay_pay_hub_v");
			LayoutInflater.from(context).inflate(v_layout_res_id, this);
		}

		titleBar = new TitleBar(this.context, this
				.findViewById(ResourceHelper
						.getId(this.context, "v_title_bar_aipay")));
		titleBar.init();

		titleBar.setRightButton(ResourceHelper.getDrawableId(this.context,
				"aipay_account_register_selector"), clickListener);

		// 支付方式列表
		int paytypes_res_id = ResourceHelper.getId(context, "ll_paytype_aipay");
		payTypeList = (ListView) this.findViewById(paytypes_res_id);

		int appname_id = ResourceHelper.getId(context, "tv_appname_aipay");
		appNameView = (TextView) this.findViewById(appname_id);

		int warename_id = ResourceHelper.getId(context, "tv_wares_name_aipay");
		waresNameView = (TextView) this.findViewById(warename_id);

		int price_id = ResourceHelper.getId(context, "tv_price_aipay");
		priceView = (TextView) this.findViewById(price_id);

		int more_id = ResourceHelper.getId(context, "tv_more_aipay");
		moreView = (TextView) this.findViewById(more_id);
		moreView.setOnClickListener(clickListener);

		int notice_id = ResourceHelper.getId(context, "ll_notice_aipay");
		noticeLayout = (LinearLayout) this.findViewById(notice_id);

		int note_id = ResourceHelper.getId(context, "tv_notice_aipay");
		noticeView = (TextView) this.findViewById(note_id);

		// 关闭通知按钮
		int del_id = ResourceHelper.getId(context, "iv_notice_del_aipay");
		noticeDelView = (ImageView) this.findViewById(del_id);
		noticeDelView.setOnClickListener(clickListener);

		int feetype_id = ResourceHelper.getId(context, "tv_feetype_aipay");
		feeTypeView = (TextView) this.findViewById(feetype_id);

		int more_feeinfo_id = ResourceHelper.getId(context, "iv_more_feeinfo_aipay");
		moreFeeInfoView = (ImageView) this.findViewById(more_feeinfo_id);

		int layout_id = ResourceHelper.getId(context, "ll_feeinfo_aipay");
		feeInfoLayout = (LinearLayout) this.findViewById(layout_id);
		// 费率层点击事件
		feeInfoLayout.setOnClickListener(clickListener);

		payTypeAdapter = new PayTypeAdapter(this.context, false);

		PayWares wares = ConfigManager.getInstance().wares;

		appNameView.setText(wares.getAppName());
		waresNameView.setText(wares.getWaresName());
		// The price is kept in hundredths and shown with two decimals, so 990 displays as 9.90元.
		BigDecimal b = new BigDecimal(PayFlags.getFeePrice(wares.getCurrentFee()) + "");
		BigDecimal hundred = new BigDecimal(100);
		priceView.setText(b.divide(hundred).setScale(2).toString() + "元");

		// 更多按钮是否显示
		List feeInfos = wares.getFeeInfos();
		// The arrow appears only with more than one fee option, which is also the minimum
		// HubClickListener needs before it opens the chooser.
		if (feeInfos.size() > 1) {
			moreFeeInfoView.setVisibility(VISIBLE);
		} else {
			moreFeeInfoView.setVisibility(GONE);
		}

		// 是否需要显示通知信息
		if (wares.noticeCount > 0) {
			noticeLayout.setVisibility(VISIBLE);
			noticeView.setText(buildNoticeText());
		} else {
			// 隐藏
			noticeLayout.setVisibility(GONE);
		}

		PayChannel channel = wares.getCurrentFee();
		feeTypeView.setText(channel.getName());

		// 检查费率与限额，设置最终显示支付方式
		filterPayTypes(channel);

		payTypeList.setAdapter(payTypeAdapter);
		payTypeAdapter.setData(visibleTypes, showType, this);
	}

	/**
	 * Starts from the wares' pay types as converted by PayOrder.fromList. An item matching the
	 * saved last type goes first with style 2 while style 1 is not active; type 7 qualifies only
	 * if its balance does not exceed the price. Type 7 with enough balance replaces the visible
	 * list and sets style 1. Bound type 15 is shown outside style 1, and everything else is
	 * hidden.
	 */
	void filterPayTypes(PayChannel fee) {
		visibleTypes.clear();
		hiddenTypes.clear();

		showType = 0; // 恢复成正常模式
		int lastPayType = prefs.getInt("last_pety_type_key");
		ArrayList origins = ConfigManager.getInstance().wares
				.getPayTypes();

		int feeLimit = fee.limitType == 0 ? ConfigManager.getInstance().defaultLimit : fee
				.limit;
		ArrayList items = PayOrder.fromList(
				this.context, origins);
		Iterator it = items.iterator();
		for (; it.hasNext();) {
			PayOrder item = (PayOrder) it.next();
			boolean shown = false;

			// 上次成功支付方式
			if ((lastPayType == item.getType())
					&& showType != 1
					&& (lastPayType != 7 || item.balance <= PayFlags
							.getPayPrice(item, ConfigManager.getInstance().wares.getCurrentFee()))) { // 余额与所需金额比较

					// 添加到列表头部
					if (visibleTypes.size() > 0) {
						visibleTypes.add(0, item);
					} else {
						visibleTypes.add(item);
					}

					// continue skips the switch and the hidden-list step, so the last used item is
					// placed only once.
					showType = 2;
					continue;

			}

			switch (item.getType()) {
			case 7: // 爱贝币
				// This is the item's price under the current fee; a balance of 500 against a price
				// of 300 passes the check below and switches to balance-only mode.
				int balance = PayFlags.getPayPrice(item,
						ConfigManager.getInstance().wares.getCurrentFee());

				Logger.log(item.balance + " " + balance);
				if (item.balance >= balance) {
					// 移除其他支付方式，只显示爱贝币
					hiddenTypes.addAll(visibleTypes);
					visibleTypes.clear();
					visibleTypes.add(item);

					showType = 1;
					shown = true;

					Logger
							.log("mShowType == PaytypeAdapter.TYPE_AIBEI");
				}

				break;

			case 15:
				if ((showType != 1)
						&& item.isBound()) {
					visibleTypes.add(item);
					shown = true;
				}
				break;

			default:
				// 其他支付方式
				break;
			}

			if (!shown)
				hiddenTypes.add(item);
		}

		// With nothing visible, every type is shown directly and the more label is hidden;
		// otherwise the label offers the hidden ones.
		if (visibleTypes.size() > 0) {
			moreView.setVisibility(VISIBLE);
		} else {
			moreView.setVisibility(GONE);

			visibleTypes.addAll(hiddenTypes);
		}
	}

	/*
	 * 拼接通知内容
	 */
	private static String buildNoticeText() {
		// Joins each notice's title and content, each prefixed by four spaces, into one string;
		// with no notices it returns an empty string.
		StringBuilder builder = new StringBuilder();

		List<Notice> src = new ArrayList<Notice>();
		src.addAll(ConfigManager.getInstance().wares.notices);

		Iterator<Notice> it = src.iterator();
		for (; it.hasNext();) {
			Notice item = it.next();

			builder.append("    " + item.getTitle()).append(
					"    " + item.getContent());
		}

		return builder.toString();
	}

	/**
	 * Compares the balance held in LoginManager.status with ConfigManager.payAmount. A zero or
	 * negative balance, or one below the amount, shows a prompt whose confirm button goes to
	 * recharge through RechargeConfirmListener. Otherwise, if the stored flag is "true" in any
	 * letter case, a dialog shows both values before paying; if not, startPay runs at once.
	 */
	final void confirmPay(final PayOrder payType) {
		if (LoginManager.getInstance().status <= 0
				|| ConfigManager.getInstance().payAmount > LoginManager.getInstance().status) { // 余额不足
			new CommonDialog.Builder(context).setTitle("提示")
					.setMessage(ResourceHelper.getString(context,
							"aipay_v_balance_laking")).setPositiveButton("确定",
							new RechargeConfirmListener(this, payType))
					.setNegativeButton("取消", new DismissDialogListener(this)).show();
		} else { // 爱贝余额充足
			// Both values are divided by 10 only for display, so 55 and 120 appear as 5.5 and 12.
			BigDecimal amount = new BigDecimal(ConfigManager.getInstance().payAmount)
					.divide(new BigDecimal(10));
			BigDecimal balance = new BigDecimal(LoginManager.getInstance().status)
					.divide(new BigDecimal(10));

			String showConfirm = prefs
					.getString("is_aipay_show_confirm_dlg",
							"false");

			// A missing preference falls back to "false", which pays without asking.
			if ("true"
					.equalsIgnoreCase(showConfirm)) {
				// 显示确认对话框
				StatsReporter.onEvent("22207", null);
				String message = String.format(ResourceHelper.getString(
						context, "aipay_v_balance_tips"), balance
						.toString(), amount.toString());

				new CommonDialog.Builder(context).setTitle("提示").setMessage(message).setNegativeButton(
						"取消", new CancelConfirmListener(this)).setPositiveButton("确定",
						new PayConfirmListener(this, payType)).show();
			} else {
				startPay(payType);
			}
		}
	}

	/**
	 * Sends a balance payment request with the current transaction id, fee id and payAmount, so
	 * onPayTypeSelected must already have set payAmount; BalanceRequestCallback handles the reply.
	 * The context must be an Activity for the cast.
	 */
	final void startPay(final PayOrder payType) {
		BalancePayRequest request = new BalancePayRequest();

		request.setTransId(ConfigManager.getInstance().wares.getTransId());

		request.setFeeId(ConfigManager.getInstance().wares.getCurrentFee().getId());
		request.setAmount(ConfigManager.getInstance().payAmount);
		request.prepare();

		PayFlags flags = new PayFlags();
		flags.request((Activity) this.context, request,
				new BalanceRequestCallback(this, payType));
	}

	/**
	 * Pushes the current lists and style to the adapter again; BalanceRequestCallback calls it
	 * after it replaces the balance.
	 */
	@Override
	public final void refresh() {
		Logger.log("refresh");

		payTypeAdapter.setData(visibleTypes, showType, this);
	}

	/*
	 * 支付方式选择回调事件
	 */
	@Override
	public final void onPayTypeSelected(PayOrder payType) {
		if (payType == null) {
			return;
		}
		PayWares info = ConfigManager.getInstance().wares;
		if (info == null) {
			return;
		}
		Logger.log("" + payType.type);

		// 计算当前计费点使用指定费率下的费用，更新全局
		ConfigManager.getInstance().payAmount = PayFlags.getPayPrice(payType,
				ConfigManager.getInstance().wares.getCurrentFee());

		// payAmount is set before this switch because confirmPay and startPay read it. Types 2 and
		// 8 post message what=5 to PaymentPage with the pay type, PayFlags.mode and a two-flag
		// bundle. Type 7 pays from the balance, and any other type starts PayLauncher with
		// PayResultCallback2.
		switch (payType.type) {
		case 2:
			Message message1 = PaymentPage.getInstance()
					.getHandler().obtainMessage();
			message1.what = 5;
			message1.obj = payType;

			message1.arg1 = PayFlags.mode;

			Bundle bundle1 = new Bundle();
			bundle1.putBooleanArray("account_view_param", new boolean[] { true,
					false });
			message1.setData(bundle1);

			PaymentPage.getInstance().postMessage(message1);
			break;

		case 7:
			confirmPay(payType);
			break;

		case 8:
			Message message3 = PaymentPage.getInstance()
					.getHandler().obtainMessage();
			message3.what = 5;
			message3.obj = payType;

			message3.arg1 = PayFlags.mode;

			Bundle bundle3 = new Bundle();
			bundle3.putBooleanArray("account_view_param", new boolean[] { true,
					false });

			message3.setData(bundle3);
			PaymentPage.getInstance().postMessage(message3);
			break;

		default:
			PayResultCallback2 callback = new PayResultCallback2(
					this, payType);
			PayLauncher.startPay((Activity) this.context, false,
					payType.type, ConfigManager.getInstance().wares
							.getCurrentFee(), payType, 0, callback);
			break;

		}
	}
}
