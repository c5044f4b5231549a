package com.valtetor.peipei.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.StartJobsTest;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The account's rest: logging out from the home screen, and the third-party sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
	}

	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	@Test
	public void logoutClearsTheUserAndGoesBackToLogin() throws Exception {
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(StartJobsTest.launch()).getNextStartedActivity()).setup().get();
		main.findViewById(R.id.hall_logout_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ok_sure).performClick();
		assertNull(BAApplication.currentUser);
		assertNull(UserCache.getInstance(main).getUser());
		assertEquals(LoginActivity.class.getName(), StartJobsTest.nextStarted(main));
		assertTrue(main.isFinishing());
	}
}
