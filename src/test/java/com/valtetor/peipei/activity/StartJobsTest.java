/*
 * Tests the app's start against a StandInServer on port 28000. It covers what the launcher opens
 * with and without a cached user, phone login leading to the main screen's rank tab, and
 * registration's code request with its input checks. It also covers the unread count of the first
 * message session after login. start and stop give each test a fresh server and no current user,
 * and close NetTask's shared client at the end. await and launch are public and static so the
 * other test classes here reuse them; await is how the tests wait for replies, pumping the main
 * looper between short sleeps.
 */
package com.valtetor.peipei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.account.LoginActivity;
import com.valtetor.peipei.activity.account.RegisterByPhoneActivity;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.activity.main.rank.RankPagerAdapter;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;


import java.time.Duration;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The start: launcher, login, registration by phone and the home screen, with the stand-in server up. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		BAApplication.currentUser = null;
	}

	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** Runs the main looper until the condition holds or ten seconds pass. */
	public static boolean await(Supplier<Boolean> condition) throws InterruptedException {
		// Runs at most 1000 rounds of one idle and a 10 ms sleep, about ten seconds. Idling runs
		// callbacks posted to the main thread. The condition is checked once more after the loop,
		// so a result reached in the last round still counts.
		for (int i = 0; i < 1000 && !condition.get(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return condition.get();
	}

	private Command awaitRequest(Predicate<Command> which) throws InterruptedException {
		// Waits until some received command matches, then returns the first match, or null if none
		// arrived in time.
		await(() -> server.received.stream().anyMatch(which));
		return server.received.stream().filter(which).findFirst().orElse(null);
	}

	/** The manifest's launcher, started as the host starts it; the welcome time is let pass. */
	public static Activity launch() throws Exception {
		// The intent comes from the package manager, so the manifest decides the launcher class.
		// That class is loaded by name and built with the same intent.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		// Three seconds of looper time run any work the welcome screen posted within that delay,
		// such as its start of the next screen that callers read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return activity;
	}

	public static String nextStarted(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Null when nothing was started; otherwise the started component's class name.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void launchWithNoCachedUserOpensLogin() throws Exception {
		Activity welcome = launch();
		assertTrue(welcome instanceof WelcomeActivity);
		// With no user saved to UserCache, the welcome screen's next screen is login.
		assertEquals(LoginActivity.class.getName(), nextStarted(welcome));
	}

	@Test
	public void launchWithCachedUserOpensMain() throws Exception {
		// Saving user 7 to the cache before launch turns the welcome screen's choice to main.
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
		Activity welcome = launch();
		assertEquals(MainActivity.class.getName(), nextStarted(welcome));
	}

	@Test
	public void logInWithPhoneAndPasswordOpensMainWithTheRankTab() throws Exception {
		// The 28003 reply is handed uid 7 and auth bytes before the tap; after login currentUser's
		// uid must be 7.
		server.hand(28003, "uid", 7).hand(28003, "auth", "session".getBytes());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_phone_input)).setText("13800000000");
		((EditText) login.findViewById(R.id.login_password_input)).setText("secret");
		login.findViewById(R.id.login_btn).performClick();
		assertTrue(await(login::isFinishing));
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The login request's encryptedBody must carry the typed phone number as its username
		// bytes.
		assertEquals("13800000000", new String(awaitRequest(c -> c.encryptedBody != null).encryptedBody.username));
		assertEquals(7, BAApplication.currentUser.uid.intValue());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_rank_pager);
		assertTrue(pager.getAdapter() instanceof RankPagerAdapter);
		// Tapping the rank tab and idling once lets its selection show before the rank list is
		// looked up.
		main.findViewById(R.id.main_tab_rank).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.main_tab_rank).isSelected());
		assertNotNull(main.findViewById(R.id.rank_new_listview));
	}

	@Test
	public void registerFromLoginAsksTheStandInForACode() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_register_tv).performClick();
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterByPhoneActivity.class.getName(), next.getComponent().getClassName());
		RegisterByPhoneActivity register = Robolectric.buildActivity(RegisterByPhoneActivity.class, next).setup().get();
		EditText phone = (EditText) register.findViewById(R.id.register_phone_input_mobile);
		Button getCode = (Button) register.findViewById(R.id.register_phone_input_btn);

		// Two checks come before any request. An empty phone gives the null-phone toast and 12345
		// the phone-error toast, and 200 ms later no getCodeReq may have reached the server.
		getCode.performClick();
		assertEquals(register.getString(R.string.str_mobile_phone_null), ShadowToast.getTextOfLatestToast());
		phone.setText("12345");
		getCode.performClick();
		assertEquals(register.getString(R.string.str_mobile_phone_error), ShadowToast.getTextOfLatestToast());
		Thread.sleep(200);
		assertFalse(server.received.stream().anyMatch(c -> c.getCodeReq != null));

		// retCode -28073 is handed for 28495 before the valid number is sent; the toast expected
		// after that reply is str_bind_error2.
		server.hand(28495, "retCode", -28073);
		phone.setText("13800000000");
		getCode.performClick();
		// The button shows the countdown text formatted with 59 right after the tap, before any
		// reply arrives.
		assertEquals(String.format(register.getString(R.string.str_get_code_again), 59), getCode.getText().toString());
		assertEquals("13800000000", new String(awaitRequest(c -> c.getCodeReq != null).getCodeReq.firstText));
		String answer = register.getString(R.string.str_bind_error2);
		assertTrue(await(() -> answer.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void aUserLoggedInFindsTheWelcomeUnreadOnce() throws Exception {
		ChatJobsTest.clearChatStore();
		server.hand(28003, "uid", 7).hand(28003, "auth", "session".getBytes());
		// Login is built from the intent the launcher started, so the flow runs as from app start,
		// with the chat store emptied first.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(launch()).getNextStartedActivity()).setup().get();
		((EditText) login.findViewById(R.id.login_phone_input)).setText("13800000000");
		((EditText) login.findViewById(R.id.login_password_input)).setText("secret");
		login.findViewById(R.id.login_btn).performClick();
		assertTrue(await(login::isFinishing));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
		main.findViewById(R.id.main_tab_message).performClick();
		// The session list can appear after the tab opens, so the wait checks the list, then its
		// adapter, then exactly one session; that row's unread badge must read 1.
		assertTrue(await(() -> main.findViewById(R.id.message_session_list) != null
				&& ((ListView) main.findViewById(R.id.message_session_list)).getAdapter() != null
				&& ((ListView) main.findViewById(R.id.message_session_list)).getAdapter().getCount() == 1));
		ListView sessions = (ListView) main.findViewById(R.id.message_session_list);
		assertEquals("1", ((TextView) sessions.getAdapter().getView(0, null, sessions).findViewById(R.id.session_unread)).getText().toString());
	}
}
