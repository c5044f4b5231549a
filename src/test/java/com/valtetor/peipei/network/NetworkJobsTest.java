/*
 * Runs each network request class against a StandInServer and waits for its callback, idling the
 * main looper so callbacks posted there can run. Some tests check the commands the server received
 * as well as, or instead of, the callback. start builds a bare Activity for requests that need one
 * and logs in user 7 through BAApplication.currentUser. stop stops the server and closes the
 * shared NetTask client. The failure cases include a stopped server, a session-error reply and a
 * close made during a retry.
 */
package com.valtetor.peipei.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.rank.GlamourRankModel2;
import com.valtetor.peipei.model.request.CountPairRequest;
import com.valtetor.peipei.model.request.PairRequest2;
import com.valtetor.peipei.model.request.PasswordLoginRequest;
import com.valtetor.peipei.model.request.RangeQueryRequest;
import com.valtetor.peipei.model.request.StatusRequest;
import com.valtetor.peipei.model.service.ChatServiceManager;
import com.valtetor.peipei.model.user.BindPhoneRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.net.protocol.data.SyncPacket;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The network jobs, each through its request class, NetManager, SocketClient and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
	private StandInServer server;
	private Activity activity;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		// A bare activity, used as the context for requests that take one.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		BAApplication.currentUser = user(7);
	}

	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
	}

	/** A logged-in user as a login answers it: every field set. */
	public static UserInfo user(int uid) throws IllegalAccessException {
		// Used by other test classes too. Every public BigInteger field starts at zero and every
		// byte[] field empty; fields of other types keep their defaults.
		UserInfo user = new UserInfo();
		for (Field field : UserInfo.class.getFields()) {
			if (field.getType() == BigInteger.class) {
				field.set(user, BigInteger.ZERO);
			} else if (field.getType() == byte[].class) {
				field.set(user, new byte[0]);
			}
		}
		user.uid = BigInteger.valueOf(uid);
		user.auth = "session".getBytes();
		return user;
	}

	/** Waits, running the main looper, until value is set or ten seconds pass. */
	static <T> T await(AtomicReference<T> value) throws InterruptedException {
		// Up to 1000 rounds of 10 ms, about ten seconds, idling the main looper each round so
		// callbacks posted to it run. Returns null if the value is never set.
		for (int i = 0; i < 1000 && value.get() == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return value.get();
	}

	/**
	 * Polls only the server's received commands and never idles the looper. Returns the first
	 * match, or null after about ten seconds.
	 */
	private Command awaitRequest(Predicate<Command> which) throws InterruptedException {
		AtomicReference<Command> found = new AtomicReference<Command>();
		for (int i = 0; i < 1000 && found.get() == null; i++) {
			server.received.stream().filter(which).findFirst().ifPresent(found::set);
			Thread.sleep(10);
		}
		return found.get();
	}

	@Test
	public void logInWithPhoneAndPassword() throws Exception {
		AtomicReference<String> result = new AtomicReference<String>();
		new PasswordLoginRequest().login(new byte[0], BAApplication.clientVersion, 0, "13800000000", "", "secret",
				(code, account) -> result.set(code + " " + account));
		// The callback gets code 0 and the account that was used.
		assertEquals("0 13800000000", await(result));
		// The login's first command carries the phone number as given.
		assertEquals("13800000000", new String(server.received.get(0).phoneVerification.phoneNo));
	}

	@Test
	public void logInWithThirdPartyId() throws Exception {
		AtomicReference<UserInfo> user = new AtomicReference<UserInfo>();
		new BindPhoneRequest(activity).requestSessionLogin(new byte[0], BAApplication.clientVersion, "wx-openid-42",
				"", "wechat", "device", 3, 0L, "", (code, info) -> user.set(code == 0 ? info : null));
		// The username is the third-party id that was sent.
		assertEquals("wx-openid-42", new String(await(user).username));
	}

	@Test
	public void fetchProfile() throws Exception {
		// The server's profile reply carries the nick "Ann".
		server.hand(28087, "userInfo.nick", "Ann");
		AtomicReference<UserInfo> profile = new AtomicReference<UserInfo>();
		new BindPhoneRequest(activity).fetchProfile((code, info) -> profile.set(info));
		assertEquals("Ann", new String(await(profile).nick));
	}

	@Test
	public void followAndUnfollow() throws Exception {
		AtomicReference<String> follow = new AtomicReference<String>();
		new CountPairRequest().sendRequest("session".getBytes(), BAApplication.clientVersion, 7, 9,
				(code, followId) -> follow.set(code + " " + followId));
		AtomicReference<String> unfollow = new AtomicReference<String>();
		new PairRequest2().requestPair("session".getBytes(), BAApplication.clientVersion, 7, 9,
				(code, followId) -> unfollow.set(code + ""));
		// Both requests are in flight at once; the unfollow is awaited first, then the follow.
		assertEquals("0", await(unfollow));
		// The value is also the failure message, so an unexpected code is shown.
		assertTrue(await(follow), await(follow).startsWith("0 "));
	}

	@Test
	public void rankListReachesTheScreen() throws Exception {
		AtomicReference<Message> shown = new AtomicReference<Message>();
		DataCallback screen = new DataCallback() {
			@Override
			public void handleMessage(Message msg) {
				// A copy, because the original Message may be recycled once handleMessage returns.
				shown.set(Message.obtain(msg));
			}
		};
		new GlamourRankModel2(activity, screen).onRefresh(true, 1, false);
		// Checks the message's what value and that its obj is the rank list.
		assertEquals(257, await(shown).what);
		assertTrue(shown.get().obj instanceof UserInfoList);
	}

	@Test
	public void updateStatus() throws Exception {
		AtomicReference<Integer> code = new AtomicReference<Integer>();
		new StatusRequest().sendStatusRequest("session".getBytes(), BAApplication.clientVersion, 1, 2, 3, code::set);
		assertEquals(Integer.valueOf(0), await(code));
		// The second number argument, 2, is the one sent as the status.
		assertEquals(2, awaitRequest(c -> c.statusParam != null).statusParam.status.intValue());
	}

	@Test
	public void followerPage() throws Exception {
		// The server marks the page as the last one.
		server.hand(28095, "isEnd", 1);
		AtomicReference<String> page = new AtomicReference<String>();
		new RangeQueryRequest().send("session".getBytes(), BAApplication.clientVersion, 7, 0, 20,
				(result, list, isEnd) -> page.set(result + " " + list.size() + " " + isEnd));
		// Code 0, an empty list and isEnd 1.
		assertEquals("0 0 1", await(page));
	}

	@Test
	public void longConnectionSubscribesReceivesAndAcknowledges() throws Exception {
		ChatServiceManager.getInstance().login("session".getBytes(), BAApplication.clientVersion, 7,
				ChatMessageManager.getInstance(activity));
		// The long-connection login subscribes with uid 7.
		assertEquals(7, awaitRequest(c -> c.longConnRequest != null).longConnRequest.id.intValue());
		server.push(28041, new SyncPacket(), 9);
		// A pushed sync packet leads the client to ask for user info.
		assertTrue(awaitRequest(c -> c.userInfoRequest != null) != null);
	}

	@Test
	public void refusedConnectionGivesMinusTen() throws Exception {
		// With the server stopped, the connection is refused.
		server.stop();
		AtomicReference<Integer> code = new AtomicReference<Integer>();
		new StatusRequest().sendStatusRequest("session".getBytes(), BAApplication.clientVersion, 1, 2, 3, code::set);
		// A refused connection reaches the callback as -10.
		assertEquals(Integer.valueOf(-10), await(code));
	}

	/**
	 * EventBus 2 finds onEvent by name, so the class and method must be public.
	 */
	public static class SessionWatcher {
		final AtomicReference<MessageEvent> event = new AtomicReference<MessageEvent>();

		public void onEvent(MessageEvent e) {
			event.set(e);
		}
	}

	@Test
	public void invalidSessionPostsPage27AndNoCallback() throws Exception {
		// The server answers with this error code.
		server.hand(28089, "retCode", -28010);
		SessionWatcher watcher = new SessionWatcher();
		EventBus.getDefault().register(watcher);
		AtomicReference<Integer> code = new AtomicReference<Integer>();
		try {
			new StatusRequest().sendStatusRequest("session".getBytes(), BAApplication.clientVersion, 1, 2, 3, code::set);
			// The session error is posted as a MessageEvent with page index 27.
			assertEquals(27, await(watcher.event).getPageIndex());
			// The request's own callback is never called.
			assertNull(code.get());
		} finally {
			// Unregistered in finally so the watcher does not stay on the default bus for later
			// tests.
			EventBus.getDefault().unregister(watcher);
		}
	}

	/** With no server up the long connection retries; a close meanwhile returns at once and ends the retry. */
	@Test
	public void aCloseDuringARetryReturnsAndEndsIt() throws Exception {
		server.stop();
		// Sends on a background thread, since the send keeps retrying while no server is up.
		Thread sender = new Thread(() -> new NetTask(new byte[0], null, true).send());
		sender.start();
		// Gives the sender time to get into its retry loop.
		Thread.sleep(1500);
		long start = System.nanoTime();
		NetTask.closeSharedClient();
		// The close must return within half a second (500,000,000 ns).
		assertTrue(System.nanoTime() - start < 500_000_000L);
		sender.join(2000);
		// The sender must have ended within two seconds of the close.
		assertFalse(sender.isAlive());
	}
}
