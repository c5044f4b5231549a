/*
 * Account screen built in code under an inflated title bar, holding two layouts of which showState
 * makes one visible. The back arrow returns from recharge to the account view, or closes the page
 * through PaymentPage when already on the account view. The recharge buttons do not pay here: each
 * posts message 5 carrying its PayOrder to PaymentPage. refresh rereads the account from
 * LoginManager after construction and after an account switch.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.account.LoginManager;
import com.fentenix.mpay.ifmgr.IAccountExCallback;
import com.fentenix.pay.mobile.iapppaysecservice.common.ArgFlags;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.ui.callback.Refreshable;
import com.fentenix.ui.res.ResourceHelper;
import com.fentenix.ui.widget.TitleBar;

/**
 * 账户页: 状态 0 显示账号与余额(可切换账号), 状态 1 为充值(话费卡或游戏点卡)。mode 1 时直接进入充值
 */
public class CardPage extends LinearLayout implements Refreshable {
	/**
	 * 0 shows the account view and 1 the recharge choices; the back arrow and getState both read
	 * it.
	 */
	private int state;
	private TextView accountText;
	private LinearLayout accountLayout;
	private LinearLayout rechargeLayout;

	public CardPage(final Activity activity, int mode, PayOrder payType) {
		super(activity);
		setOrientation(VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		View title = LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId(activity, "aipay_title_bar"), this, false);
		addView(title);
		TitleBar titleBar = new TitleBar(activity, title);
		titleBar.setTitle("我的账户");
		titleBar.setLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (state == 1) {
					goBack();
				} else {
					PaymentPage.getInstance().close();
				}
			}
		});

		accountLayout = new LinearLayout(activity);
		accountLayout.setOrientation(VERTICAL);
		accountText = new TextView(activity);
		accountLayout.addView(accountText);
		Button recharge = new Button(activity);
		recharge.setText("充值");
		recharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showState(1);
			}
		});
		accountLayout.addView(recharge);
		Button switchAccount = new Button(activity);
		switchAccount.setText("切换账号");
		switchAccount.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback refreshes whatever resultCode reports, reading the account back
				// from LoginManager.
				LoginManager.getInstance().loginFromPayHub(activity, new IAccountExCallback() {
					@Override
					public void onCallBack(int resultCode, String userName, String userDc) {
						refresh();
					}
				});
			}
		});
		accountLayout.addView(switchAccount);
		addView(accountLayout);

		rechargeLayout = new LinearLayout(activity);
		rechargeLayout.setOrientation(VERTICAL);
		addRecharge(activity, new PayOrder(2, "话费卡充值", false));
		addRecharge(activity, new PayOrder(8, "游戏点卡充值", false));
		addView(rechargeLayout);

		// refresh must run after accountText exists; calling it earlier in the constructor would
		// dereference a null field.
		refresh();
		// Any mode other than 1 opens the account view, e.g. mode 0 or 2 both give state 0.
		showState(mode == 1 ? 1 : 0);
	}

	private void addRecharge(Activity activity, final PayOrder order) {
		Button button = new Button(activity);
		button.setText(order.name);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message message = new Message();
				// Message what 5 with the order as obj; the boolean array {true, false} goes under
				// "account_view_param" for the receiver.
				message.what = 5;
				message.obj = order;
				message.arg1 = ArgFlags.ENABLED;
				Bundle bundle = new Bundle();
				bundle.putBooleanArray("account_view_param", new boolean[] { true, false });
				message.setData(bundle);
				PaymentPage.getInstance().postMessage(message);
			}
		});
		rechargeLayout.addView(button);
	}

	private void showState(int state) {
		this.state = state;
		accountLayout.setVisibility(state == 0 ? VISIBLE : GONE);
		rechargeLayout.setVisibility(state == 1 ? VISIBLE : GONE);
	}

	public int getState() {
		return state;
	}

	/**
	 * 从充值回到账户
	 */
	public void goBack() {
		showState(0);
	}

	@Override
	public void refresh() {
		LoginManager manager = LoginManager.getInstance();
		// A null username shows as blank while status is printed as a number, e.g. a null username
		// and status 0 give an empty account line and a balance of 0.
		accountText.setText("账号：" + (manager.username == null ? "" : manager.username) + "\n余额：" + manager.status);
	}
}
