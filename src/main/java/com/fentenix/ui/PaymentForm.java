/*
 * Card payment and recharge form inflated from "aipay_payment_form". The constructor binds views
 * and attaches listeners, then configures by payType. Type 2 uses carrier cards with a chosen face
 * value and hides the amount row; other types use game cards with a typed amount and hide the face
 * value picker. submit checks the entries, asks for confirmation and hands the values to one of
 * three confirm listeners. startCardPay sends a "cardPay" request and passes the return code to
 * PayResultCallback3.
 */
package com.fentenix.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenix.config.ConfigManager;
import com.fentenix.pay.mobile.iapppaysecservice.net.ResponseCallback;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.PrefsHelper;
import com.fentenix.pay.mobile.protocol.bean.PayOrder;
import com.fentenix.pay.mobile.protocol.request.BaseRequest;
import com.fentenix.pay.mobile.protocol.response.BaseResponse;
import com.fentenix.service.request.RequestManager;
import com.fentenix.ui.res.ResourceHelper;
import com.fentenix.ui.util.ProgressHelper;
import com.fentenix.ui.widget.CommonDialog;
import com.fentenix.ui.widget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 卡支付表单: payType 2 话费卡(选卡种与面额), 8 游戏点卡(选卡种, 输入面额); rechargeMode 为充值
 */
public class PaymentForm extends LinearLayout {
	static final String TAG = PaymentForm.class.getSimpleName();

	final Activity activity;
	final int payType;
	final boolean rechargeMode;
	final PrefsHelper preferences;

	/**
	 * Indexes into cardNames and cardTypes, and into faceValues, read by submit to pick the card
	 * type and face value; both start at the first entry, matching what the constructor shows.
	 */
	int selectedCardIndex = 0;
	int selectedFaceValueIndex = 0;
	TextView cardTypeText;
	private TextView faceValueText;
	List cardNames;
	List cardTypes;
	List faceValues = new ArrayList();

	EditText cardNumberInput;
	EditText cardPasswordInput;
	EditText amountInput;
	/**
	 * Fixed carrier card lengths; the game card lengths below stay 0 until selectGameCard sets
	 * them.
	 */
	int cardNumberLength = 17;
	int cardPasswordLength = 18;
	int gameCardNumberLength;
	int gameCardPasswordLength;
	View amountClearButton;
	View cardPasswordClearButton;
	View cardNumberClearButton;
	View errorTip;
	// 与卡号输入框、错误提示、卡号清除按钮是同一控件
	EditText inputField;
	View errorView;
	View clearButton;

	public PaymentForm(Activity activity, PayOrder payType, boolean rechargeMode, boolean showAccount, boolean unused) {
		super(activity);
		this.activity = activity;
		this.payType = payType.type;
		this.rechargeMode = rechargeMode;
		this.preferences = new PrefsHelper(activity);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Inflating with this as root attaches the layout's children to this form, so findViewById
		// below can reach them.
		LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId(activity, "aipay_payment_form"), this);

		TitleBar titleBar = new TitleBar(activity, findViewById(id("v_title_aipay")));
		titleBar.setTitle(payType.name);
		titleBar.setLeftClickListener(new PayButtonListener(this));

		cardTypeText = (TextView) findViewById(id("tv_cardtype_aipay"));
		faceValueText = (TextView) findViewById(id("tv_facevalue_aipay"));
		cardNumberInput = (EditText) findViewById(id("et_cardnum_aipay"));
		cardPasswordInput = (EditText) findViewById(id("et_cardpwd_aipay"));
		amountInput = (EditText) findViewById(id("et_amount_aipay"));
		cardNumberClearButton = findViewById(id("iv_cardnum_clear_aipay"));
		cardPasswordClearButton = findViewById(id("iv_cardpwd_clear_aipay"));
		amountClearButton = findViewById(id("iv_amount_clear_aipay"));
		errorTip = findViewById(id("tv_error_aipay"));
		// These three aliases hold the same objects as the card number views, so listeners reading
		// either name see the same controls.
		inputField = cardNumberInput;
		errorView = errorTip;
		clearButton = cardNumberClearButton;

		cardTypeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(PaymentForm.this.activity)
						.setItems((String[]) cardNames.toArray(new String[0]), new CardSelectListener(PaymentForm.this)).show();
			}
		});
		faceValueText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(PaymentForm.this.activity)
						.setItems((String[]) faceValues.toArray(new String[0]), new FaceValueSelectListener(PaymentForm.this)).show();
			}
		});
		cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
		cardNumberInput.setOnFocusChangeListener(new InputFocusListener(this));
		cardNumberInput.setOnEditorActionListener(new NextFieldActionListener(this));
		cardNumberClearButton.setOnClickListener(new ClearInputListener(this));
		cardPasswordInput.addTextChangedListener(new EmptyTextWatcher(this));
		cardPasswordInput.setOnFocusChangeListener(new AmountFocusListener(this));
		cardPasswordInput.setOnEditorActionListener(new SubmitActionListener(this));
		amountInput.addTextChangedListener(new ClearButtonWatcher(this));
		amountInput.setOnFocusChangeListener(new ClearButtonFocusListener(this));
		amountClearButton.setOnClickListener(new ClearTextListener2(this));
		findViewById(id("btn_submit_aipay")).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});

		int numberLength;
		int passwordLength;
		if (this.payType == 2) {
			cardNames = Arrays.asList("移动充值卡", "联通充值卡", "电信充值卡");
			cardTypes = Arrays.asList("CMCC", "UNICOM", "TELECOM");
			// The first card type's values fill faceValues, e.g. CMCC gives 10, 20, 30, 50 and
			// 100, and the first of them is shown.
			faceValues.addAll(getFaceValues((String) cardTypes.get(0)));
			selectFaceValue((String) faceValues.get(0));
			findViewById(id("ll_amount_aipay")).setVisibility(GONE);
			numberLength = cardNumberLength;
			passwordLength = cardPasswordLength;
		} else {
			cardNames = Arrays.asList("通用游戏点卡", "网游一卡通");
			cardTypes = Arrays.asList("GAME", "NETGAME");
			// Must run before the lengths are read two lines down; otherwise the game card lengths
			// would still be 0.
			selectGameCard((String) cardTypes.get(0));
			faceValueText.setVisibility(GONE);
			numberLength = gameCardNumberLength;
			passwordLength = gameCardPasswordLength;
		}
		cardTypeText.setText((CharSequence) cardNames.get(0));
		// The filter leaves room for the spaces refreshCardNumber inserts, e.g. 17 digits allow 17
		// + 4 = 21 characters, and four groups of 4 plus one trailing digit need exactly 4 spaces.
		cardNumberInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(numberLength + numberLength / 4) });
		cardPasswordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(passwordLength + passwordLength / 4) });
	}

	private int id(String name) {
		return ResourceHelper.getId(activity, name);
	}

	/**
	 * 话费卡各卡种的面额(元)
	 */
	List getFaceValues(String cardType) {
		// Telecom cards start at 20; every other type, including an unknown one, gets the
		// five-value list. Each call returns a new list, so callers may change it.
		if ("TELECOM".equals(cardType)) {
			return new ArrayList(Arrays.asList("20", "30", "50", "100"));
		}
		return new ArrayList(Arrays.asList("10", "20", "30", "50", "100"));
	}

	void selectFaceValue(String faceValue) {
		faceValueText.setText(faceValue + "元");
	}

	/**
	 * 游戏点卡的卡号与密码长度
	 */
	void selectGameCard(String cardType) {
		// Any type other than NETGAME, e.g. GAME, gets 16 and 16; NETGAME gets 15 and 19.
		if ("NETGAME".equals(cardType)) {
			gameCardNumberLength = 15;
			gameCardPasswordLength = 19;
		} else {
			gameCardNumberLength = 16;
			gameCardPasswordLength = 16;
		}
	}

	private void showError(String message) {
		((TextView) errorTip).setText(message);
		errorTip.setVisibility(VISIBLE);
	}

	/**
	 * 检查卡号、密码(游戏点卡还有面额), 再请用户确认
	 */
	void submit() {
		// Spaces from the display formatting are stripped so only digits are counted, e.g. "1234
		// 5678" counts as 8.
		String serial = cardNumberInput.getText().toString().replace(" ", "");
		String password = cardPasswordInput.getText().toString();
		int numberLength = payType == 2 ? cardNumberLength : gameCardNumberLength;
		int passwordLength = payType == 2 ? cardPasswordLength : gameCardPasswordLength;
		// Checks run in a fixed order and stop at the first failure, so only one error shows at a
		// time: empty serial, wrong serial length, empty password, wrong password length, then
		// empty amount.
		if (serial.length() == 0) {
			showError("请输入卡号");
			return;
		}
		if (serial.length() != numberLength) {
			showError("卡号应为" + numberLength + "位");
			return;
		}
		if (password.length() == 0) {
			showError("请输入密码");
			return;
		}
		if (password.length() != passwordLength) {
			showError("密码应为" + passwordLength + "位");
			return;
		}
		// Carrier cards take the selected list entry; game cards take the typed amount, which may
		// still be empty.
		String face = payType == 2 ? (String) faceValues.get(selectedFaceValueIndex) : amountInput.getText().toString();
		if (face.length() == 0) {
			showError("请输入面额");
			return;
		}
		String cardType = (String) cardTypes.get(selectedCardIndex);
		int faceValue = Integer.parseInt(face);
		CommonDialog.Builder builder = new CommonDialog.Builder(activity).setTitle("提示")
				.setMessage("使用面额" + face + "元的" + cardNames.get(selectedCardIndex) + "支付？").setNegativeButton("取消", null);
		// Recharge mode wins over payType, so a recharge with either card type uses
		// PayConfirmListener2.
		if (rechargeMode) {
			builder.setPositiveButton("确定", new PayConfirmListener2(this, cardType, faceValue, serial, password));
		} else if (payType == 2) {
			builder.setPositiveButton("确定", new CardConfirmListener(this, cardType, faceValue, serial, password));
		} else {
			builder.setPositiveButton("确定", new GameCardConfirmListener(this, cardType, faceValue, serial, password));
		}
		builder.show();
	}

	/**
	 * 发出卡支付, 结果交给 PayResultCallback3
	 */
	void startCardPay(String cardType, final int faceValue, String serial, String password) {
		ProgressHelper.show(activity, "正在支付, 请稍候...");
		// Only the password is encrypted, with the session key from RequestManager.getDesKey; the
		// serial and other fields go as plain strings.
		BaseRequest request = new BaseRequest("cardPay").put("payType", "" + payType).put("cardType", cardType)
				.put("faceValue", "" + faceValue).put("serial", serial).put("recharge", "" + rechargeMode)
				.put("password", DesProxy.encrypt(password, RequestManager.getInstance().getDesKey()));
		// Recharge requests carry no transId; a payment also needs ConfigManager's wares set
		// before getTransId can be read.
		if (!rechargeMode) {
			request.put("transId", ConfigManager.getInstance().wares.getTransId());
		}
		RequestManager.getInstance().send(activity, request, new ResponseCallback() {
			@Override
			public void onResponse(BaseResponse response) {
				ProgressHelper.dismiss(activity);
				// A null response is mapped to 1002 before reaching PayResultCallback3, together
				// with the face value captured at send time.
				new PayResultCallback3(PaymentForm.this).onPayResult(response != null ? response.getRetCode() : 1002, null, faceValue);
			}
		});
	}

	/**
	 * 卡号每 4 位加一个空格; 已是该格式时不再改动, 所以不会反复触发
	 */
	static void refreshCardNumber(PaymentForm form) {
		// Strips existing spaces, then regroups, e.g. "12345678" becomes "1234 5678" and "123 45"
		// becomes "1234 5".
		String text = form.cardNumberInput.getText().toString();
		String digits = text.replace(" ", "");
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0)
				builder.append(' ');
			builder.append(digits.charAt(i));
		}
		// Writing back moves the cursor to the end, so an edit in the middle of the number leaves
		// the cursor after the last digit.
		if (!builder.toString().equals(text)) {
			form.cardNumberInput.setText(builder);
			form.cardNumberInput.setSelection(form.cardNumberInput.getText().length());
		}
	}

	static void refreshState(PaymentForm form) {
		refreshCardNumber(form);
	}

	/**
	 * 返回键: 关闭进度框, 页面由 PaymentPage 返回
	 */
	void handleBack() {
		ProgressHelper.dismiss(activity);
	}
}
