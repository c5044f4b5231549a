package com.valtetor.peipei.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.StartJobsTest;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.protocol.packet.message.ModifyInfo;
import com.tencent.tauth.Tencent;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valtetor.peipei.wxapi.WXEntryActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The account's rest: logging out from the home screen, and the third-party sign-in. */
@RunWith(HttpClientTestRunner.class)
// WeChat's code exchange goes over the JDK's TLS, which Robolectric's Conscrypt provider would break
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AccountJobsTest {
	/**
	 * Rebuilt in start for every test, so its received list holds only the current test's requests
	 * and findFirst picks this test's own login or registration.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		// the Conscrypt that earlier classes' Robolectric put first would take the EC parameters of the JDK's TLS
		java.security.Security.removeProvider("Conscrypt");
		// Started only after Conscrypt is removed, so the JDK's TLS stays first.
		server = new StandInServer(28000).start();
	}

	@After
	public void stop() throws Exception {
		// Stopped first, then the statics that would otherwise outlive the test are cleared.
		server.stop();
		// Closing the shared client keeps the next test from reusing one tied to this stopped
		// server.
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
		// Null arguments disarm each SDK stub, so weiboWithNothingHandedIsNotInstalled finds none
		// armed whatever order the tests run in.
		Tencent.signInWith(null, null, null);
		WeiboAuth.signInWith(null, null, null);
		WXAPIFactory.signInWith(null);
	}

	@Test
	public void logoutClearsTheUserAndGoesBackToLogin() throws Exception {
		// With user 7 cached, the launch screen's next start is MainActivity, which this test
		// builds from that intent.
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(StartJobsTest.launch()).getNextStartedActivity()).setup().get();
		// Logout asks first; only the dialog's ok_sure button clears the user and restarts the
		// login.
		main.findViewById(R.id.hall_logout_btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.ok_sure).performClick();
		assertNull(BAApplication.currentUser);
		assertNull(UserCache.getInstance(main).getUser());
		assertEquals(LoginActivity.class.getName(), StartJobsTest.nextStarted(main));
		assertTrue(main.isFinishing());
	}

	/** The start of screen for a result, waited for; the other starts on the way are passed over. */
	private static IntentForResult started(Activity from, Class<?> screen) throws InterruptedException {
		// A lambda cannot assign a local, so the match is carried out of the poll in an
		// AtomicReference.
		AtomicReference<IntentForResult> found = new AtomicReference<IntentForResult>();
		assertTrue(StartJobsTest.await(() -> {
			// Each poll consumes the next started-for-result intent, so earlier starts to other
			// screens are dropped rather than matched later.
			IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
			if (next != null && next.intent.getComponent().getClassName().equals(screen.getName())) {
				found.set(next);
			}
			return found.get() != null;
		}));
		return found.get();
	}

	@Test
	public void aKnownQqUserGoesStraightHome() throws Exception {
		// An empty profile is enough here, because the handed uid 8 makes the login answer a known
		// user.
		Tencent.signInWith("qq-open-2", "qq-token", new JSONObject());
		server.hand(28003, "uid", 8);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_qq_btn).performClick();
		// The sign-in answers off the click, so the test polls until login finishes instead of
		// asserting at once.
		assertTrue(StartJobsTest.await(login::isFinishing));
		assertEquals(MainActivity.class.getName(), StartJobsTest.nextStarted(login));
		assertEquals(8, BAApplication.currentUser.uid.intValue());
	}

	@Test
	public void aNewQqUserRegistersUploadsAHeadAndReachesHome() throws Exception {
		Tencent.signInWith("qq-open-1", "qq-token",
				new JSONObject().put("nickname", "小明").put("gender", "女").put("figureurl_qq_2", ""));
		// Retcode -28001 in the login reply is what sends the login to registration instead of
		// home.
		server.hand(28003, "retcode", -28001);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				shadowOf(StartJobsTest.launch()).getNextStartedActivity()).setup().get();
		login.findViewById(R.id.login_qq_btn).performClick();
		registersAndReachesHome(login, "qq-open-1", "小明", AppConfig.Gender.FEMALE.getValue());
	}

	/** A new third-party user, from the login's answer -28001: registers with his platform nick and sex, uploads a head and reaches home. */
	private void registersAndReachesHome(LoginActivity login, String openId, String nick, int sex) throws Exception {
		IntentForResult toRegister = started(login, RegisterThirdActivity.class);
		// The first request with an encrypted body is the login, and its username carries the
		// platform open id.
		assertEquals(openId, new String(server.received.stream().filter(c -> c.encryptedBody != null)
				.findFirst().get().encryptedBody.username));

		RegisterThirdActivity register = Robolectric.buildActivity(RegisterThirdActivity.class, toRegister.intent).setup().get();
		assertEquals(nick, ((TextView) register.findViewById(R.id.register_third_nick)).getText().toString());
		// The expected sex decides which of the two buttons must already be selected.
		assertTrue(register.findViewById(sex == AppConfig.Gender.FEMALE.getValue() ? R.id.register_third_female : R.id.register_third_male).isSelected());
		register.findViewById(R.id.register_third_ok).performClick();
		IntentForResult toUpload = started(register, UploadHeadActivity.class);
		// The first signed request is the registration, sent with the open id as its account.
		assertEquals(openId, new String(server.received.stream().filter(c -> c.signedBody != null)
				.findFirst().get().signedBody.account));
		// Registering stores the new user in the cache with the platform nick.
		assertEquals(nick, new String(UserCache.getInstance(register).getUser().nick));

		UploadHeadActivity upload = Robolectric.buildActivity(UploadHeadActivity.class, toUpload.intent).setup().get();
		// Pick starts a chooser for result; the test writes a 4x4 PNG into the cache dir and
		// answers that start with its file Uri.
		upload.findViewById(R.id.upload_head_pick).performClick();
		File picture = new File(upload.getCacheDir(), "head.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture)));
		upload.findViewById(R.id.upload_head_ok).performClick();
		assertTrue(StartJobsTest.await(upload::isFinishing));
		// 1090 is the result code the upload screen finishes with, and the same code is passed up
		// the chain below.
		assertEquals(1090, shadowOf(upload).getResultCode());
		// The first ModifyInfo request is the head upload; it carries the picture bytes and the
		// sex chosen at registration.
		ModifyInfo change = server.received.stream().filter(c -> c.modifyInfo != null).findFirst().get().modifyInfo;
		assertTrue(change.icon.length > 0);
		assertEquals(sex, change.sex.intValue());

		// Results between separately built activities are not delivered by Robolectric, so 1090 is
		// forwarded by hand: register finishes with it, then login goes home.
		shadowOf(register).receiveResult(toUpload.intent, 1090, null);
		assertEquals(1090, shadowOf(register).getResultCode());
		assertTrue(register.isFinishing());
		shadowOf(login).receiveResult(toRegister.intent, 1090, null);
		assertEquals(MainActivity.class.getName(), StartJobsTest.nextStarted(login));
	}

	@Test
	public void aKnownWeiboUserGoesStraightHome() throws Exception {
		// Weibo's numeric uid 5001 is what the login must send as its username.
		WeiboAuth.signInWith("5001", "wb-token", new JSONObject().put("screen_name", "微博君"));
		server.hand(28003, "uid", 9);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				shadowOf(StartJobsTest.launch()).getNextStartedActivity()).setup().get();
		login.findViewById(R.id.login_weibo_btn).performClick();
		assertTrue(StartJobsTest.await(login::isFinishing));
		assertEquals(MainActivity.class.getName(), StartJobsTest.nextStarted(login));
		assertEquals("5001", new String(server.received.stream().filter(c -> c.encryptedBody != null)
				.findFirst().get().encryptedBody.username));
		assertEquals(9, BAApplication.currentUser.uid.intValue());
	}

	@Test
	public void aNewWeiboUserRegistersAndReachesHome() throws Exception {
		// Weibo's gender "f" is expected to map to female, like QQ's "女".
		WeiboAuth.signInWith("5002", "wb-token", new JSONObject().put("screen_name", "微博君").put("gender", "f").put("avatar_large", ""));
		server.hand(28003, "retcode", -28001);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				shadowOf(StartJobsTest.launch()).getNextStartedActivity()).setup().get();
		login.findViewById(R.id.login_weibo_btn).performClick();
		registersAndReachesHome(login, "5002", "微博君", AppConfig.Gender.FEMALE.getValue());
	}

	@Test
	public void weiboWithNothingHandedIsNotInstalled() throws Exception {
		// Nothing is handed to the Weibo stub, which @After left disarmed, so the click must toast
		// that the app is not installed.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_weibo_btn).performClick();
		assertEquals(login.getString(R.string.str_login_not_installed), ShadowToast.getTextOfLatestToast());
	}

	/** The login from the launcher, its WeChat button, WeChat's answer to the entry screen with the handed code, the login shown again. */
	private LoginActivity signInWithWeChat() throws Exception {
		// A token reply with both an access token and an open id, the case in which the login goes
		// on to the server.
		return signInWithWeChat("{\"access_token\":\"wx-token\",\"openid\":\"wx-open-1\"}");
	}

	private LoginActivity signInWithWeChat(String tokenReply) throws Exception {
		// The WeChat stub is armed with a code, and the server answers the token exchange path
		// with the given reply.
		WXAPIFactory.signInWith("wx-code");
		server.handBody("/sns/oauth2/access_token", tokenReply.getBytes());
		ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
				shadowOf(StartJobsTest.launch()).getNextStartedActivity()).setup();
		LoginActivity login = controller.get();
		login.findViewById(R.id.login_wechat_btn).performClick();
		// The entry screen is built from the intent the WeChat button started, standing for
		// WeChat's answer with the code.
		Robolectric.buildActivity(WXEntryActivity.class, shadowOf(login).getNextStartedActivity()).setup();
		// Pausing and resuming brings the login to the front again, as on returning from WeChat.
		controller.pause().resume();
		return login;
	}

	@Test
	public void aKnownWeChatUserGoesStraightHome() throws Exception {
		server.hand(28003, "uid", 10);
		LoginActivity login = signInWithWeChat();
		assertTrue(StartJobsTest.await(login::isFinishing));
		assertEquals(MainActivity.class.getName(), StartJobsTest.nextStarted(login));
		assertEquals("wx-open-1", new String(server.received.stream().filter(c -> c.encryptedBody != null)
				.findFirst().get().encryptedBody.username));
		assertEquals(10, BAApplication.currentUser.uid.intValue());
	}

	@Test
	public void aWeChatCodeThatBringsNoOpenIdIsTold() throws Exception {
		// A reply with an errcode and no open id must end in the failed toast without any
		// encrypted login reaching the server.
		LoginActivity login = signInWithWeChat("{\"errcode\":40029}");
		assertTrue(StartJobsTest.await(() -> login.getString(R.string.str_login_failed).equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(server.received.stream().noneMatch(c -> c.encryptedBody != null));
	}

	@Test
	public void aNewWeChatUserRegistersAndReachesHome() throws Exception {
		server.hand(28003, "retcode", -28001);
		// WeChat's reply carries no profile, so registration is expected with an empty nick and
		// male preselected.
		registersAndReachesHome(signInWithWeChat(), "wx-open-1", "", AppConfig.Gender.MALE.getValue());
	}
}
