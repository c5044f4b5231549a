/*
 * Robolectric tests that drive the friends screen from the hall: each test starts a StandInServer
 * on port 28000, caches user 7, opens the home screen through HallJobsTest.home, clicks the
 * friends button and builds MainFriendsActivity from the intent that click started. Follow lists
 * are registered with hand before the screen opens, and are built by records, which uses fill to
 * give the protocol objects their field values. Results arrive after a delay, so each check polls
 * with StartJobsTest.await, and the main looper is idled before list rows are read or clicked.
 */
package com.valtetor.peipei.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.StartJobsTest;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.FollowRecord2;
import com.valtetor.peipei.net.protocol.FollowRecordList;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.view.IndexItem;
import com.valtetor.peipei.view.SideBar;

import java.lang.reflect.Field;
import java.math.BigInteger;

import android.app.Dialog;
import android.widget.EditText;
import org.robolectric.shadows.ShadowDialog;
import com.valtetor.peipei.net.protocol.Command;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The friends screen, opened from the hall: fans and follows from the stand-in, the side bar, removing a follow. */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobsTest {
	/**
	 * A new server is created before each test and stopped after it, so answers handed in one test
	 * never reach another.
	 */
	private StandInServer server;

	/**
	 * User 7 is saved in UserCache before anything launches, so the launcher that
	 * HallJobsTest.home starts finds a cached user.
	 */
	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
	}

	/**
	 * The shared NetTask client and BAApplication.currentUser are static, so they are reset here;
	 * otherwise they would outlive this test's server.
	 */
	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/**
	 * Only public fields are touched. Each BigInteger field is set to zero and each byte[] field
	 * to an empty array, and fields of any other type keep their value. That is why records calls
	 * fill on the nested followInfo as well as on the record.
	 */
	private static void fill(Object record) throws IllegalAccessException {
		for (Field field : record.getClass().getFields()) {
			if (field.getType() == BigInteger.class) {
				field.set(record, BigInteger.ZERO);
			} else if (field.getType() == byte[].class) {
				field.set(record, new byte[0]);
			}
		}
	}

	/**
	 * Builds one FollowRecord2 per nick, with consecutive uids starting at firstUid. For example,
	 * records(21, "李四", "Zed", "amy") gives uids 21, 22 and 23 with those nicks in that order.
	 * Each record gets the user from NetworkJobsTest.user, with only the nick replaced.
	 */
	public static FollowRecordList records(int firstUid, String... nicks) throws IllegalAccessException {
		FollowRecordList list = new FollowRecordList();
		for (String nick : nicks) {
			FollowRecord2 record = new FollowRecord2();
			fill(record);
			fill(record.followInfo);
			record.followUserInfo = NetworkJobsTest.user(firstUid++);
			record.followUserInfo.nick = nick.getBytes();
			list.add(record);
		}
		return list;
	}

	/** A touch on the side bar at SideBar.LETTERS[letter]. */
	public static void touch(SideBar sideBar, int letter) {
		// Each letter gets an equal slice of the bar's height, and the touch lands in the middle
		// of its slice: on a bar of height H with L letters, index 26 is touched at y = H / L ×
		// 26.5.
		float letterHeight = (float) sideBar.getHeight() / SideBar.LETTERS.length;
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is sent, at x 5, with no move or up after it.
		sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, letterHeight * (letter + 0.5f), 0));
	}

	/**
	 * Both adapters hold IndexItem entries, and their labels are what the ordering checks compare.
	 */
	private static String label(Adapter page, int position) {
		return ((IndexItem) page.getItem(position)).getLabel();
	}

	@Test
	public void fansAndFollowsFromTheHallSideBarAndRemove() throws Exception {
		server.hand(28157, "followList", records(11, "张三", "bob"));
		server.hand(28095, "followList", records(21, "李四", "Zed", "amy"));
		MainActivity main = HallJobsTest.home();
		main.findViewById(R.id.hall_friends_btn).performClick();
		MainFriendsActivity friends = Robolectric.buildActivity(MainFriendsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// The two-record answer ends up in the fans adapter and the three-record answer in the
		// follows adapter.
		assertTrue(StartJobsTest.await(() -> friends.fansAdapter.getCount() == 2 && friends.followAdapter.getCount() == 3));
		Adapter fans = friends.fansAdapter;
		Adapter follows = friends.followAdapter;
		// Entries are ordered by label, not by the order they were handed in: bob comes before 张三
		// and amy before 李四, although each list was built the other way round.
		assertEquals("bob", label(fans, 0));
		assertEquals("张三", label(fans, 1));
		assertEquals("amy", label(follows, 0));
		assertEquals("李四", label(follows, 1));

		// Idling after the tap lets the follow list be laid out before the side bar is touched.
		friends.findViewById(R.id.tv_follower).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Touching index 26 shows "Z" in the side dialog and selects position 2, where Zed sits
		// after amy and 李四.
		touch((SideBar) friends.findViewById(R.id.sidebar), 26);
		assertEquals("Z", ((TextView) friends.findViewById(R.id.tv_side_dialog)).getText().toString());
		assertEquals(2, friends.followListView.getSelectedItemPosition());

		// Deleting the row at position 1 (李四) leaves amy and Zed, so Zed moves up to position 1
		// and the list stays visible.
		friends.followListView.getChildAt(1).findViewById(R.id.item_fans_btn_del).performClick();
		assertTrue(StartJobsTest.await(() -> friends.followAdapter.getCount() == 2));
		assertEquals("Zed", label(follows, 1));
		assertEquals(View.VISIBLE, friends.followListView.getVisibility());
	}

	@Test
	public void aFanIsRemarkedFromHisRow() throws Exception {
		server.hand(28157, "followList", records(11, "张三", "bob"));
		MainActivity main = HallJobsTest.home();
		main.findViewById(R.id.hall_friends_btn).performClick();
		MainFriendsActivity friends = Robolectric.buildActivity(MainFriendsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertTrue(StartJobsTest.await(() -> friends.fansAdapter.getCount() == 2));
		// Idling lays out the fans list so that getChildAt(0) returns a real row.
		shadowOf(Looper.getMainLooper()).idle();
		friends.fansListView.getChildAt(0).findViewById(R.id.item_attenion_btn_remark).performClick();
		// The remark button opens a dialog; the text is typed into it and confirmed.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edittext_remark)).setText("Bobby");
		dialog.findViewById(R.id.ok_sure).performClick();
		// The command reaches the server's received list only after a delay, so it is polled for
		// before the first match is read. The checks expect the typed text as content and type 12.
		assertTrue(StartJobsTest.await(() -> server.received.stream().anyMatch(c -> c.signatureUpdate != null)));
		Command sent = server.received.stream().filter(c -> c.signatureUpdate != null).findFirst().get();
		assertEquals("Bobby", new String(sent.signatureUpdate.content));
		assertEquals(12, sent.signatureUpdate.type.intValue());
		assertTrue(StartJobsTest.await(() -> ((TextView) friends.fansListView.getChildAt(0).findViewById(R.id.item_fans_nick))
				.getText().toString().equals("Bobby")));
	}
}
