/*
 * Drives the host example's buttons under Robolectric: each test opens a library dialog, fills and
 * submits it through submit, then polls the host's result view, which reads "<job> <code> <name>",
 * and checks that AccountCache now holds the name with a non-empty getUserDc. Results come from a
 * worker thread, so awaitResult idles the main looper until text appears; it needs the view empty
 * first, which is why a test clears it between two jobs. SignInStandIn's nackOnce flag and
 * initCount counter are static and are read across a log-in.
 */
package com.fentenix.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.fentenix.account.AccountCache;
import com.fentenix.account.AccountRecord;
import com.fentenix.pay.mobile.iapppaysecservice.d.PreDataConstants;
import com.fentenix.service.request.SignInStandIn;
import com.valtetor.momomeinv.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The account jobs of the payment library, as the host example calls them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private HostExampleActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(HostExampleActivity.class);
	}

	/** The requests answer on a worker thread: idle the main looper until a result shows, 10 s at most. */
	private String awaitResult() {
		long end = System.currentTimeMillis() + 10000;
		while (activity.resultView.getText().length() == 0) {
			assertTrue("no result in time", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
		}
		return activity.resultView.getText().toString();
	}

	private void submit(int nameId, int passwordId, int buttonId, String name) {
		// The dialog just opened by a host button, so call this only after that click; every
		// submission uses the password "secret".
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(nameId)).setText(name);
		((EditText) dialog.findViewById(passwordId)).setText("secret");
		dialog.findViewById(buttonId).performClick();
	}

	private boolean cached(String name) {
		ArrayList accounts = AccountCache.getInstance().getAccountList(activity);
		for (Object account : accounts) {
			AccountRecord record = (AccountRecord) account;
			// A record counts only with both the same user name and a non-empty getUserDc.
			if (name.equals(record.getUsername()) && record.getUserDc().length() > 0)
				return true;
		}
		return false;
	}

	private void logIn(String name) {
		activity.loginButton.performClick();
		submit(R.id.et_username_aipay, R.id.et_password_aipay, R.id.btn_login_aipay, name);
	}

	@Test
	public void logInFromTheDialog() {
		logIn("alice");
		assertEquals("login 0 alice", awaitResult());
		assertTrue(cached("alice"));
	}

	@Test
	public void registerFromTheDialog() {
		activity.registerButton.performClick();
		submit(R.id.et_reg_username_aipay, R.id.et_reg_password_aipay, R.id.btn_register_aipay, "bob");
		assertEquals("register 0 bob", awaitResult());
		assertTrue(cached("bob"));
	}

	@Test
	public void preLoginInTheBackground() {
		activity.preLoginButton.performClick();
		assertTrue(awaitResult().startsWith("prelogin 0"));
		assertEquals(PreDataConstants.PreDataStatus.SUCCESS, PreDataConstants.preGettingDataStatus);
	}

	@Test
	public void cancelTheLoginDialog() {
		activity.loginButton.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_aipay).performClick();
		// Cancelling reports code 2 and no name, so the name slot reads null.
		assertEquals("login 2 null", awaitResult());
	}

	@Test
	public void sessionInvalidReinitialises() {
		SignInStandIn.nackOnce = true;
		int inits = SignInStandIn.initCount;
		logIn("carol");
		assertEquals("login 0 carol", awaitResult());
		// initCount rises by two across this one log-in, the single refusal set by nackOnce adding
		// the second.
		assertEquals(inits + 2, SignInStandIn.initCount);
	}

	/**
	 * Submits an empty name in the open dialog: the library shows the stand-in's refusal and keeps the dialog open, where
	 * the name is then given.
	 */
	private void refusedThenNamed(int nameId, int passwordId, int buttonId, String name) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		int toasts = ShadowToast.shownToastCount();
		submit(nameId, passwordId, buttonId, "");
		long end = System.currentTimeMillis() + 10000;
		// No assertion here on timeout: if no toast comes, the equality check below fails instead.
		while (ShadowToast.shownToastCount() == toasts && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
		}
		assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals("", activity.resultView.getText().toString());
		((EditText) dialog.findViewById(nameId)).setText(name);
		dialog.findViewById(buttonId).performClick();
	}

	/** An empty name is refused, the cache stays whole, and a named log-in or registration after it works. */
	@Test
	public void anEmptyNameIsRefusedAndTheNextNamedOneWorks() {
		activity.loginButton.performClick();
		refusedThenNamed(R.id.et_username_aipay, R.id.et_password_aipay, R.id.btn_login_aipay, "dave");
		assertEquals("login 0 dave", awaitResult());
		// Cleared so that awaitResult waits for the registration rather than returning the
		// log-in's text at once.
		activity.resultView.setText("");
		activity.registerButton.performClick();
		refusedThenNamed(R.id.et_reg_username_aipay, R.id.et_reg_password_aipay, R.id.btn_register_aipay, "erin");
		assertEquals("register 0 erin", awaitResult());
		assertTrue(cached("dave") && cached("erin"));
	}
}
