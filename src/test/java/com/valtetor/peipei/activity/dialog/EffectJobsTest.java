/*
 * Opens each gift effect dialog from a MessageDispatchThread holding two queued messages and
 * checks that the effect shows, runs out as the main looper's clock advances, closes, and lets the
 * queue send its second message. play starts the queue and waits until the first message's handler
 * has built and shown a dialog; every message's what is recorded in fired.
 * assertRunsToItsEndAndTheQueueGoesOn then waits for the dialog to close and for message 2 to
 * arrive. Frames are paused before each test, so animations move only as the local await idles the
 * looper in 16 ms steps. Each test ends by clearing all animators, the current user and the shared
 * network client.
 */
package com.valtetor.peipei.activity.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.asn.codec.AsnEncoder;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.manager.DelayedMessage;
import com.valtetor.peipei.model.manager.MessageDispatchThread;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.view.particles.MagicArrowView;

import java.math.BigInteger;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The gift effects, each opened from an effect queue as the hall opens a pushed broadcast's effect
 * (HallJobsTest runs that from a push): the effect runs to its end, the dialog closes and the
 * queue goes on to the next message. The particle views count their time by the clock that the
 * looper advances, so their package is instrumented.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.valtetor.peipei.view")
public class EffectJobsTest {
	/**
	 * A translucent theme with no title, passed to every effect dialog's constructor.
	 */
	private static final int THEME = android.R.style.Theme_Translucent_NoTitleBar;

	/**
	 * Appended by the handler for each message it handles and read by the test's waits; a
	 * copy-on-write list lets both sides use it without locking.
	 */
	private final List<Integer> fired = new CopyOnWriteArrayList<>();
	/**
	 * Set when message 1 is handled and null until then, which is why play's wait checks it for
	 * null before asking whether it is showing.
	 */
	private Dialog shown;

	/** Frames come as the looper's clock passes, not all at once. */
	@Before
	public void pauseFrames() {
		// With frames paused, an animation advances only when the looper's clock is moved on,
		// which makes each effect's progress depend on await's steps.
		ShadowChoreographer.setPaused(true);
	}

	/** The effect views' animators are kept per thread by the animation library; none outlives its test. */
	@After
	public void clear() {
		// Animators are held by the animation library outside any one dialog, so they are cleared
		// here to keep a running effect from reaching into the next test.
		com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
		BAApplication.currentUser = null;
		com.valtetor.peipei.network.NetTask.closeSharedClient();
	}

	/** Runs the main looper (16 ms a frame) until the condition holds or a minute of its time passes. */
	private static boolean await(Supplier<Boolean> condition) throws InterruptedException {
		// 3750 steps of 16 ms make 60 seconds of looper time; the 2 ms real sleep gives the
		// dispatch thread a chance to run between steps.
		for (int i = 0; i < 3750 && !condition.get(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			Thread.sleep(2);
		}
		// Checked once more after the loop, so a condition that became true on the last step still
		// counts.
		return condition.get();
	}

	/**
	 * An effect queue of two gift messages: the first opens the effect, which pauses the queue;
	 * the second arrives only when the effect has resumed it.
	 */
	private void play(BiFunction<Activity, MessageDispatchThread, Dialog> effect) throws InterruptedException {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ConcurrentLinkedQueue<DelayedMessage> messages = new ConcurrentLinkedQueue<>();
		// The queue reads from this collection, and both messages are added before it starts, so
		// it meets them in order: 1, then 2.
		MessageDispatchThread queue = new MessageDispatchThread(messages);
		DataCallback handler = new DataCallback(host) {
			@Override
			public void handleMessage(Message msg) {
				fired.add(msg.what);
				if (msg.what == 1) {
					// Only message 1 opens the effect; message 2 is just recorded.
					shown = effect.apply(host, queue);
				}
			}
		};
		messages.add(new DelayedMessage(1, handler, null));
		messages.add(new DelayedMessage(2, handler, null));
		// A daemon thread, so a queue still held by an effect at the end of a test does not keep
		// the JVM running.
		queue.setDaemon(true);
		queue.start();
		assertTrue(await(() -> shown != null && shown.isShowing()));
		// Only message 1 has been sent while the effect is showing, which shows that the effect
		// holds the queue back.
		assertEquals(List.of(1), fired);
	}

	/** The effect closes itself and the queue sends its next message. */
	private void assertRunsToItsEndAndTheQueueGoesOn() throws InterruptedException {
		// The dialog closes itself once its animation finishes as looper time advances.
		assertTrue(await(() -> !shown.isShowing()));
		assertTrue(await(() -> fired.contains(2)));
	}

	@Test
	public void arrowGiftRunsToItsEndAndTheQueueGoesOn() throws Exception {
		play((host, queue) -> {
			ArrowAnimationDialog dialog = new ArrowAnimationDialog(host, THEME, queue);
			dialog.showDialog();
			return dialog;
		});
		View heart = shown.findViewById(R.id.iv_arrow_heart);
		// The heart starts hidden and is expected to turn visible as the arrow animation advances.
		assertEquals(View.GONE, heart.getVisibility());
		assertTrue(await(() -> heart.getVisibility() == View.VISIBLE));
		assertRunsToItsEndAndTheQueueGoesOn();
	}

	@Test
	public void touchingTheArrowsCompletesThemEarly() throws Exception {
		play((host, queue) -> {
			ArrowAnimationDialog dialog = new ArrowAnimationDialog(host, THEME, queue);
			dialog.showDialog();
			return dialog;
		});
		ViewGroup arrows = (ViewGroup) shown.findViewById(R.id.ll_arrow);
		// The last child of the arrow row is the view that is touched; the next line checks that
		// it is a MagicArrowView.
		View arrowView = arrows.getChildAt(arrows.getChildCount() - 1);
		assertTrue(arrowView instanceof MagicArrowView);
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at (10, 10), dispatched straight to the arrow view.
		arrowView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// The dialog is closed at once by the touch, before any looper time passes.
		assertFalse(shown.isShowing());
		assertTrue(await(() -> fired.contains(2)));
	}

	@Test
	public void featherGiftRunsToItsEndAndTheQueueGoesOn() throws Exception {
		play((host, queue) -> {
			FeatherAnimationDialog dialog = new FeatherAnimationDialog(host, THEME, 7, 8, queue);
			dialog.display();
			return dialog;
		});
		assertRunsToItsEndAndTheQueueGoesOn();
	}

	@Test
	public void fireGiftRunsToItsEndAndTheQueueGoesOn() throws Exception {
		play((host, queue) -> {
			FireAnimationDialog dialog = new FireAnimationDialog(host, THEME, queue);
			dialog.display();
			return dialog;
		});
		assertRunsToItsEndAndTheQueueGoesOn();
	}

	@Test
	public void secondFireGiftRunsToItsEndAndTheQueueGoesOn() throws Exception {
		play((host, queue) -> {
			FireAnimationDialog2 dialog = new FireAnimationDialog2(host, THEME, queue);
			dialog.showSafely();
			return dialog;
		});
		assertRunsToItsEndAndTheQueueGoesOn();
	}

	@Test
	public void roseRainGiftRunsToItsEndAndTheQueueGoesOn() throws Exception {
		play((host, queue) -> {
			RoseRainDialog dialog = new RoseRainDialog(host, THEME, queue);
			dialog.showSafely();
			return dialog;
		});
		assertRunsToItsEndAndTheQueueGoesOn();
	}

	@Test
	public void decreeShowsItsCardWithItsUsersAndFlipsAway() throws Exception {
		// The decree dialog runs with a current user set; clear resets it afterwards.
		BAApplication.currentUser = NetworkJobsTest.user(7);
		BroadcastMessage decree = new BroadcastMessage();
		decree.senderUser = user(8, "Emperor");
		decree.toUsers.add(user(9, "Ann"));
		AlbumInfo2 content = new AlbumInfo2();
		content.type = BigInteger.valueOf(AppConfig.MessageContentType.FEMALE_DECREE.getValue());
		content.data = " is summoned".getBytes();
		// Zero and empty values fill the content's remaining number and byte fields before it is
		// encoded.
		content.dataInfo = content.revInt0 = content.revInt1 = BigInteger.ZERO;
		content.dataId = content.revStr0 = content.revStr1 = new byte[0];
		TodoContentList contents = new TodoContentList();
		contents.add(content);
		AsnEncoder encoder = new AsnEncoder();
		contents.encode(encoder);
		decree.dataList = encoder.toByteArray();

		play((host, queue) -> {
			DecreeDialog dialog = new DecreeDialog(host, THEME, decree, queue, null);
			dialog.showSafely();
			return dialog;
		});
		assertEquals("Emperor", ((TextView) shown.findViewById(R.id.tv_decree_name)).getText().toString());
		// The text is '@', the receiving user's nick and the content's data in turn: '@' + 'Ann' +
		// ' is summoned'.
		assertEquals("@Ann is summoned", ((TextView) shown.findViewById(R.id.tv_broadcast_pop_content)).getText().toString());
		assertNotNull(shown.findViewById(R.id.iv_decree_flag));
		assertRunsToItsEndAndTheQueueGoesOn();
	}

	/**
	 * A user from NetworkJobsTest with its nick replaced by the given text.
	 */
	private static UserInfo user(int uid, String nick) throws IllegalAccessException {
		UserInfo user = NetworkJobsTest.user(uid);
		user.nick = nick.getBytes();
		return user;
	}
}
