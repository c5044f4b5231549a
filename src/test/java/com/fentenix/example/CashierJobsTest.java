/*
 * Tests the library's pay screen under Robolectric: openHub clicks the host's pay button, builds
 * PayActivity from the intent it started and waits for the price, and each test then picks a fee
 * point, a pay type, a card form or a menu page. Dialogs are answered through press and back, and
 * the outcome arrives as "pay <code> <order>" in the host's result view, which showResult empties
 * just before the step that produces it. The static pre-login status and the PayStandIn balance
 * are reset around each test.
 */
package com.fentenix.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fentenix.pay.mobile.iapppaysecservice.d.PreDataConstants;
import com.fentenix.service.request.PayStandIn;
import com.fentenix.ui.PayActivity;
import com.valtetor.momomeinv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The cashier jobs of the payment library, from the host example's pay button. */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest {
	private HostExampleActivity host;
	private PayActivity pay;

	@Before
	public void setUp() {
		// Static, and set to SUCCESS by the pre-login in AccountJobsTest, so each test here starts
		// from OFF whatever ran before.
		PreDataConstants.preGettingDataStatus = PreDataConstants.PreDataStatus.OFF;
	}

	@After
	public void tearDown() {
		// Zero is the balance the refusal test relies on; only balanceSetByTheTestPays raises it,
		// to 10.
		PayStandIn.setBalance(0);
	}

	/** Requests answer on a worker thread: idle the main looper until the view shows, 10 s at most. */
	private View await(View root, int id) {
		long end = System.currentTimeMillis() + 10000;
		// findViewById can return null until the view is inflated, and a present view may still be
		// hidden, so both are checked.
		while (root.findViewById(id) == null || !root.findViewById(id).isShown()) {
			assertTrue("not shown in time", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
		}
		return root.findViewById(id);
	}

	private String awaitResult() {
		long end = System.currentTimeMillis() + 10000;
		while (host.resultView.getText().length() == 0) {
			assertTrue("no result in time", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
		}
		return host.resultView.getText().toString();
	}

	private String text(int id) {
		return ((TextView) pay.findViewById(id)).getText().toString();
	}

	/** Starts a payment from the host and waits for the pay hub. */
	private void openHub() {
		host = Robolectric.setupActivity(HostExampleActivity.class);
		host.payButton.performClick();
		// Works only after the click above: getNextStartedActivity takes the intent the host
		// started.
		pay = Robolectric.buildActivity(PayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		await(pay.getWindow().getDecorView(), R.id.tv_price_aipay);
	}

	private void pickPayType(int position) {
		ListView list = (ListView) pay.findViewById(R.id.ll_paytype_aipay);
		// A row built with no recycled view and clicked directly, which fires a listener set on
		// the row itself rather than the list's item click; idling then runs what it posted.
		list.getAdapter().getView(position, null, list).performClick();
		ShadowLooper.idleMainLooper();
	}

	private void back() {
		pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	private void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	private void showResult() {
		// Empties the result so the next awaitResult waits for a new one.
		host.resultView.setText("");
	}

	@Test
	public void hubShowsTheWareAndAnotherFeePointCanBePicked() {
		openHub();
		assertEquals("金币", text(R.id.tv_wares_name_aipay));
		assertEquals("1.00元", text(R.id.tv_price_aipay));
		assertEquals(4, ((ListView) pay.findViewById(R.id.ll_paytype_aipay)).getAdapter().getCount());
		pay.findViewById(R.id.ll_feeinfo_aipay).performClick();
		ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		ListView fees = (ListView) content.getChildAt(0);
		// Picks the second fee point, which changes both the fee name and the price, from 1.00 to
		// 8.00.
		fees.performItemClick(null, 1, 1);
		assertEquals("十次购买", text(R.id.tv_feetype_aipay));
		assertEquals("8.00元", text(R.id.tv_price_aipay));
	}

	@Test
	public void balanceIsRefusedAndTheExitReportsPending() {
		openHub();
		// With the balance at zero, pay type 0 asks whether to top up; declining and then
		// confirming the exit ends with code 1003, whereas a sufficient balance pays at once with
		// 1001 below.
		pickPayType(0);
		AlertDialog lacking = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("余额不足，是否充值？", shadowOf(lacking).getMessage().toString());
		press(DialogInterface.BUTTON_NEGATIVE);
		back();
		showResult();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("pay 1003 A1&O1&N1", awaitResult());
	}

	@Test
	public void balanceSetByTheTestPays() {
		PayStandIn.setBalance(10);
		openHub();
		showResult();
		pickPayType(0);
		assertEquals("pay 1001 A1&O1&N1", awaitResult());
	}

	private void payByCard(int position, String number, String password, String amount, String tooShort) {
		openHub();
		pickPayType(position);
		// An empty form is refused before anything is sent; a four-digit number then fails the
		// length rule of the chosen card type, passed in as tooShort.
		await(pay.getWindow().getDecorView(), R.id.btn_submit_aipay).performClick();
		assertEquals("请输入卡号", text(R.id.tv_error_aipay));
		((EditText) pay.findViewById(R.id.et_cardnum_aipay)).setText("1234");
		pay.findViewById(R.id.btn_submit_aipay).performClick();
		assertEquals(tooShort, text(R.id.tv_error_aipay));
		((EditText) pay.findViewById(R.id.et_cardnum_aipay)).setText(number);
		((EditText) pay.findViewById(R.id.et_cardpwd_aipay)).setText(password);
		((EditText) pay.findViewById(R.id.et_amount_aipay)).setText(amount);
		pay.findViewById(R.id.btn_submit_aipay).performClick();
		showResult();
		// Confirming the dialog that the full submission opened reports code 1002.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("pay 1002 A1&O1&N1", awaitResult());
	}

	@Test
	public void gameCardIsCheckedThenSentAndEndsUnpaid() {
		payByCard(2, "1234567890123456", "1234567890123456", "10", "卡号应为16位");
	}

	@Test
	public void phoneCardIsCheckedThenSentAndEndsUnpaid() {
		// Pay type 1 wants a 17-digit number while type 2 above wants 16, and this form is sent
		// with an empty amount.
		payByCard(1, "12345678901234567", "123456789012345678", "", "卡号应为17位");
	}

	@Test
	public void aboutAndServiceCentreReturnToTheHubWhichAsksToExit() {
		openHub();
		// Menu item 6 opens the about page showing the library version; its back arrow returns to
		// the hub.
		shadowOf(pay).clickMenuItem(6);
		ShadowLooper.idleMainLooper();
		assertEquals("fentenix3.2.75", text(R.id.tv_version_aipay));
		pay.findViewById(R.id.iv_back_aipay).performClick();
		assertTrue(pay.findViewById(R.id.tv_price_aipay).isShown());

		shadowOf(pay).clickMenuItem(8);
		ShadowLooper.idleMainLooper();
		ListView faqs = (ListView) pay.findViewById(R.id.faq_list);
		long end = System.currentTimeMillis() + 10000;
		// The FAQ adapter is set later than the page itself, so the test polls for it.
		while (faqs.getAdapter() == null) {
			assertTrue("no FAQ in time", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
		}
		View row = faqs.getAdapter().getView(0, null, faqs);
		row.findViewById(R.id.faq_question_linear).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.faq_answer_linear).getVisibility());
		back();
		assertTrue(pay.findViewById(R.id.tv_price_aipay).isShown());

		// Back from the hub asks to exit, and confirming reports code 1003 as in the refusal test.
		back();
		showResult();
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("pay 1003 A1&O1&N1", awaitResult());
	}
}
