/*
 * Walks the harem screens under Robolectric against a local server that answers each keyed request
 * with values a test hands it and keeps every command it receives. Each test starts a fresh
 * server, caches user 7 (ME) and primes a member list of ME at level 9000 and member 8 at level 1,
 * with room for 4. Tests override these replies as needed. Helpers build wire messages by
 * reflection, open the next activity from the intent the previous one started, and wait for a
 * matching request. Harems are reached through the launcher's rank pager, the my-harems list, a
 * direct intent, or a chat opened by a push.
 */
package com.valtetor.peipei.activity.harem;

import static com.valtetor.peipei.activity.StartJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.ChatJobsTest;
import com.valtetor.peipei.activity.StartJobsTest;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.data.HaremJoinInfo;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.net.protocol.MemberInfo;
import com.valtetor.peipei.net.protocol.MemberList;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.view.PullToRefreshHeaderGridView;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.Duration;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Harems: my harems, a rank row's harem, its member grid, join, kick, leave, the daily selection. */
@RunWith(RobolectricTestRunner.class)
public class HaremJobsTest {
	/**
	 * The cached user in every test; it owns harem 30 whenever a group list names 7 as owner.
	 */
	private static final int ME = 7;
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(ME));
		// The default member list for every test: ME and member 8, in a harem with room for 4;
		// aMemberLeavesTheHarem replaces it.
		server.hand(28313, "maxMemberNum", 4).hand(28313, "memberList", members(member(ME, "emperor", 9000), member(8, "consort", 1)));
	}

	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** A wire message with every number 0 and every text empty. */
	public static <T> T filled(Class<T> type) throws Exception {
		// Needs a public no-argument constructor; getFields visits only public fields, including
		// inherited ones.
		T message = type.getConstructor().newInstance();
		for (Field field : type.getFields()) {
			// Only BigInteger and byte[] fields are set; fields of any other type keep what the
			// constructor gave them.
			if (field.getType() == BigInteger.class) {
				field.set(message, BigInteger.ZERO);
			} else if (field.getType() == byte[].class) {
				field.set(message, new byte[0]);
			}
		}
		return message;
	}

	static MemberInfo member(int uid, String nick, int level) throws Exception {
		MemberInfo member = filled(MemberInfo.class);
		member.uid = BigInteger.valueOf(uid);
		member.nick = nick.getBytes();
		member.level = BigInteger.valueOf(level);
		return member;
	}

	@SuppressWarnings("unchecked")
	static MemberList members(MemberInfo... members) {
		MemberList list = new MemberList();
		for (MemberInfo member : members) {
			list.add(member);
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public static GroupInfoList groups(int... idAndOwner) throws Exception {
		GroupInfoList list = new GroupInfoList();
		for (int i = 0; i < idAndOwner.length; i += 2) {
			GroupInfo group = filled(GroupInfo.class);
			group.groupId = BigInteger.valueOf(idAndOwner[i]);
			group.owner = BigInteger.valueOf(idAndOwner[i + 1]);
			group.groupName = ("harem " + idAndOwner[i]).getBytes();
			list.add(group);
		}
		return list;
	}

	private Command awaitRequest(Predicate<Command> which) throws InterruptedException {
		// The wait's result is ignored, so if nothing matches in time the method returns null and
		// the caller's field access fails the test.
		await(() -> server.received.stream().anyMatch(which));
		// reduce keeps the last match, so a request sent more than once gives its newest copy.
		return server.received.stream().filter(which).reduce((a, b) -> b).orElse(null);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the shadow's queue, so each started activity
		// is read only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** From the launcher to the home screen's harem week rank, and a tap on the row of group 30 owned by owner. */
	private MainActivity tapRankHarem(int owner) throws Exception {
		// The rank list's reply holds a single group, 30, owned by owner.
		server.hand(28423, "userInfo", groups(30, owner));
		MainActivity main = next(StartJobsTest.launch(), MainActivity.class);
		ViewPager pager = (ViewPager) main.findViewById(R.id.main_rank_pager);
		// Page 3 of the rank pager; idling the looper lets the pager create that page's fragment
		// before it is looked up.
		pager.setCurrentItem(3);
		shadowOf(Looper.getMainLooper()).idle();
		// The tag is the one FragmentPagerAdapter gives its fragments: the pager's id and the page
		// position.
		android.view.View page = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_rank_pager + ":3").getView();
		page.findViewById(R.id.tv_rank_new_male).performClick();
		ListView list = ((com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView) page.findViewById(R.id.rank_new_listview)).getRefreshableView();
		// The list can hold rows that are not groups, so rowOf looks for the first GroupInfo; -1
		// means none has loaded yet.
		assertTrue(await(() -> rowOf(list) >= 0));
		list.performItemClick(null, rowOf(list), 0);
		return main;
	}

	private static int rowOf(ListView list) {
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) instanceof GroupInfo) {
				return i;
			}
		}
		return -1;
	}

	private SannomiyaSixHomesActivity ownHaremHome() throws Exception {
		// With ME as owner, tapping the rank row opens the harem home directly instead of asking
		// to join.
		SannomiyaSixHomesActivity home = next(tapRankHarem(ME), SannomiyaSixHomesActivity.class);
		ListAdapter grid = ((PullToRefreshHeaderGridView) home.findViewById(R.id.pgv_group_member)).getRefreshableView().getAdapter();
		// Three cells, the same count the my-harems test explains: member 8 and two empty places.
		assertTrue(await(() -> grid.getCount() == 3));
		return home;
	}

	@Test
	public void myHaremsFromTheStandInOpenOneOnItsMemberGrid() throws Exception {
		// Group 30 owned by ME and group 31 owned by 9: the first belongs in the owned list and
		// the second in the joined list.
		server.hand(28315, "groupList", groups(30, ME, 31, 9));
		StartJobsTest.launch();
		MyHaremActivity mine = Robolectric.buildActivity(MyHaremActivity.class).setup().get();
		ListView own = (ListView) mine.findViewById(R.id.lv_my_harem_own);
		ListView joined = (ListView) mine.findViewById(R.id.lv_my_harem_join);
		assertTrue(await(() -> own.getCount() == 1 && joined.getCount() == 1));
		assertEquals(31, ((GroupInfo) joined.getItemAtPosition(0)).groupId.intValue());

		own.performItemClick(null, 0, 0);
		SannomiyaSixHomesActivity home = next(mine, SannomiyaSixHomesActivity.class);
		ListAdapter grid = ((PullToRefreshHeaderGridView) home.findViewById(R.id.pgv_group_member)).getRefreshableView().getAdapter();
		// four places, the owner aside: the consort and two blank ones
		assertTrue(await(() -> grid.getCount() == 3));
		assertEquals(30, awaitRequest(c -> c.groupMemberListReq != null).groupMemberListReq.groupid.intValue());
		// The first cell is member 8; ME, the owner, is not among the grid's cells.
		assertEquals(8, ((MemberInfo) grid.getItem(0)).uid.intValue());
	}

	@Test
	public void joinAHaremFromARankRow() throws Exception {
		tapRankHarem(9);
		// The group's owner is 9, not ME, so the tap brings up a confirmation dialog instead of a
		// new screen.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_confirm_join_this_harem),
				((TextView) dialog.findViewById(R.id.msg)).getText().toString());
		dialog.findViewById(R.id.ok_sure).performClick();
		// Confirming sends an invite request naming group 30.
		assertEquals(30, awaitRequest(c -> c.groupInvite != null).groupInvite.groupId.intValue());
		String sent = RuntimeEnvironment.getApplication().getString(R.string.str_join_harem_sent);
		assertTrue(await(() -> sent.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void theOwnerKicksAMemberOut() throws Exception {
		SannomiyaSixHomesActivity home = ownHaremHome();
		// The right title button on the owner's home opens the management screen.
		home.findViewById(R.id.title_tv_right).performClick();
		ManagerHaremActivity manage = next(home, ManagerHaremActivity.class);
		ListView members = (ListView) manage.findViewById(R.id.lv_harem_member);
		TextView right = (TextView) manage.findViewById(R.id.title_tv_right);
		// Both members listed and the right button offering to kick out is what the owner sees;
		// the wait needs both.
		assertTrue(await(() -> members.getCount() == 2 && manage.getString(R.string.str_harem_kicked_out).equals(right.getText().toString())));
		right.performClick();
		// Idling and then measuring and laying out the list makes its row views exist, so
		// getChildAt can reach row 1, member 8.
		shadowOf(Looper.getMainLooper()).idle();
		members.measure(0, 0);
		members.layout(0, 0, 480, 800);
		members.getChildAt(1).findViewById(R.id.tv_harem_group_member_operate_item).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_sure).performClick();
		// The kick goes out as a countsRequest carrying the member's uid 8, with the harem id 30
		// in its type field.
		Command kick = awaitRequest(c -> c.countsRequest != null);
		assertEquals(8, kick.countsRequest.uid.intValue());
		assertEquals(30, kick.countsRequest.type.intValue());
		// the grid and the list load again
		assertTrue(await(() -> server.received.stream().filter(c -> c.groupMemberListReq != null).count() >= 4));
	}

	@Test
	public void aMemberLeavesTheHarem() throws Exception {
		// Replaces the default list: 9 now leads the harem and ME is an ordinary member, so the
		// manager offers to quit.
		server.hand(28313, "memberList", members(member(9, "emperor", 9000), member(ME, "me", 1)));
		// The reply to the quit request names ME as the user who left.
		server.hand(28329, "quitUid", ME);
		StartJobsTest.launch();
		// The harem id and a from flag of 1 go in as extras, the same flag the group chat's manage
		// button sets in the last test.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerHaremActivity.class).putExtra("groupid", 30).putExtra("from", 1);
		ManagerHaremActivity manage = Robolectric.buildActivity(ManagerHaremActivity.class, intent).setup().get();
		TextView right = (TextView) manage.findViewById(R.id.title_tv_right);
		assertTrue(await(() -> manage.getString(R.string.str_harem_quit).equals(right.getText().toString())));
		right.performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_sure).performClick();
		// Confirming sends a countsRequest naming ME.
		assertEquals(ME, awaitRequest(c -> c.countsRequest != null).countsRequest.uid.intValue());
		// Leaving finishes the manager screen.
		assertTrue(await(manage::isFinishing));
	}

	@Test
	public void selectingPlaysThePatronizeAnimationWhichReturns1990() throws Exception {
		SannomiyaSixHomesActivity home = ownHaremHome();
		// Opens the selection screen for harem 30, whose grid holds the same three cells.
		home.findViewById(R.id.tv_select_group_member).performClick();
		SelectUserActivity select = next(home, SelectUserActivity.class);
		android.widget.GridView grid = (android.widget.GridView) select.findViewById(R.id.gv_select_user);
		assertTrue(await(() -> grid.getCount() == 3));
		grid.performItemClick(null, 0, 0);
		// The item click starts PatronizeActivity for a result; its intent is used to build that
		// activity here.
		Intent patronizeIntent = shadowOf(select).getNextStartedActivityForResult().intent;
		PatronizeActivity patronize = Robolectric.buildActivity(PatronizeActivity.class, patronizeIntent).setup().visible().get();
		// Two seconds of looper time let the animation run out, after which the activity is
		// expected to have finished with result code 1990.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(patronize.isFinishing());
		assertEquals(1990, shadowOf(patronize).getResultCode());
	}

	@Test
	public void aSecondSelectionTheSameDayIsRefused() throws Exception {
		SannomiyaSixHomesActivity home = ownHaremHome();
		home.findViewById(R.id.tv_select_group_member).performClick();
		SelectUserActivity select = next(home, SelectUserActivity.class);
		android.widget.GridView grid = (android.widget.GridView) select.findViewById(R.id.gv_select_user);
		assertTrue(await(() -> grid.getCount() == 3));
		grid.performItemClick(null, 0, 0);
		// Feeding result code 1990 back to the selection screen makes it finish and send its
		// choice.
		shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivityForResult().intent, 1990, null);
		assertTrue(select.isFinishing());
		// the chosen member (the consort, 8) goes to the server with the harem
		Command chosen = awaitRequest(c -> c.groupActReq != null);
		assertEquals(8, chosen.groupActReq.actUid.intValue());
		assertEquals(30, chosen.groupActReq.groupId.intValue());

		// Drains every start intent recorded so far, so the final null check sees only what the
		// second tap starts.
		while (shadowOf(home).getNextStartedActivity() != null) {
			// the screens opened so far
		}
		home.findViewById(R.id.tv_select_group_member).performClick();
		// A second tap on the same day shows only this toast and starts no screen.
		assertEquals("您的精力不足哦~明天再来吧", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	/** What the server pushes to harem 30's owner for uid's application (type 26, a HaremJoinInfo). */
	private static ChatResponse application(int uid) {
		// The join info is encoded as the body of a JOINHAREM chat push from uid 11 named Ann; the
		// applicant's uid inside can differ from the sender's.
		HaremJoinInfo join = new HaremJoinInfo();
		join.groupid = BigInteger.valueOf(30);
		join.uid = BigInteger.valueOf(uid);
		AsnEncoder encoder = new AsnEncoder();
		join.encode(encoder);
		return ChatJobsTest.chatPush(11, "Ann", AppConfig.MessageType.JOINHAREM.getValue(), encoder.toByteArray());
	}

	/** The row of the chat's list that shows position, scrolled to. */
	private static android.view.View row(ChatActivity chat, int position) {
		ListView list = ((com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView) chat.findViewById(R.id.chat_list)).getRefreshableView();
		// setSelection followed by idling scrolls the row into view before it is read.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		// getChildAt counts only views on screen, headers included, so the index adds the header
		// count and subtracts the first visible position.
		return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static String button(ChatActivity chat, int position, int id) {
		TextView button = (TextView) row(chat, position).findViewById(id);
		// Appends ' off' for a disabled button, so a single string covers both the text and the
		// state.
		return button.getText() + (button.isEnabled() ? "" : " off");
	}

	@Test
	public void theOwnerAcceptsIgnoresAndIsRefusedFromTheChat() throws Exception {
		// The first push opens the chat holding applicant 11's request; the session line is
		// expected to read the join-sent text.
		ChatActivity chat = ChatJobsTest.pushedChat(server, application(11));
		assertEquals(chat.getString(R.string.str_join_harem_sent), ChatJobsTest.sessionLine);
		assertTrue(await(() -> chat.chatAdapter.getCount() == 1));
		// Two more applications, from uids 12 and 13, are pushed while the chat is open, making
		// three rows.
		server.push(28277, application(12), 6);
		server.push(28277, application(13), 7);
		assertTrue(await(() -> chat.chatAdapter.getCount() == 3));
		assertEquals("忽略", button(chat, 0, R.id.ok_cancel));
		row(chat, 0).findViewById(R.id.ok_sure).performClick();
		// Accepting sends groupAdmin with ME as admin, applicant 11 and harem 30.
		Command accept = awaitRequest(c -> c.groupAdmin != null);
		assertEquals(ME, accept.groupAdmin.adminuid.intValue());
		assertEquals(11, accept.groupAdmin.uid.intValue());
		assertEquals(30, accept.groupAdmin.groupid.intValue());
		// An accepted row's button changes its text and is disabled.
		assertTrue(await(() -> button(chat, 0, R.id.ok_sure).equals("已接受 off")));
		// Ignoring sends no groupAdmin request; only the button changes, which the count of two
		// further down confirms.
		row(chat, 1).findViewById(R.id.ok_cancel).performClick();
		assertTrue(await(() -> button(chat, 1, R.id.ok_cancel).equals("已忽略 off")));
		// A nonzero retcode answers the third accept: a toast is shown, and both buttons keep
		// their first text and stay enabled.
		server.hand(28531, "retcode", 5);
		row(chat, 2).findViewById(R.id.ok_sure).performClick();
		assertTrue(await(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("接受", button(chat, 2, R.id.ok_sure));
		assertEquals("忽略", button(chat, 2, R.id.ok_cancel));
		// Two admin requests in all: the accepted one and the refused one.
		assertEquals(2, server.received.stream().filter(c -> c.groupAdmin != null).count());

		// A new ChatActivity built from the same intent reloads the three rows, and each keeps the
		// button state it was left in.
		ChatActivity again = Robolectric.buildActivity(ChatActivity.class, chat.getIntent()).setup().get();
		assertTrue(await(() -> again.chatAdapter.getCount() == 3));
		assertEquals("已接受 off", button(again, 0, R.id.ok_sure));
		assertEquals("已忽略 off", button(again, 1, R.id.ok_cancel));
		assertEquals("接受", button(again, 2, R.id.ok_sure));
	}

	@Test
	public void aMemberManagesTheHaremFromItsGroupChat() throws Exception {
		// The group info reply names 9 as the owner of harem 30.
		server.hand(28311, "groupInfo", groups(30, 9).get(0));
		ChatResponse push = ChatJobsTest.chatPush(30, "emperor", AppConfig.MessageType.TEXT.getValue(), "hi all".getBytes());
		// chatMode 1, with the harem's name as the receiver, makes this a group chat push.
		push.head.chatMode = BigInteger.ONE;
		push.head.receiveName = "harem 30".getBytes();
		ChatActivity chat = ChatJobsTest.pushedChat(server, push);
		android.view.View more = chat.findViewById(R.id.title_tv_right);
		// the group's owner (9) came with its info: the sheet is offered
		assertTrue(await(() -> more.getVisibility() == android.view.View.VISIBLE));
		// Opening the group chat sends a group member request for harem 30.
		assertEquals(30, awaitRequest(c -> c.groupMember != null).groupMember.groupid.intValue());
		more.performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		// The sheet reuses the more_add_black view, whose text here is expected to read manage.
		TextView manage = (TextView) sheet.findViewById(R.id.more_add_black);
		assertEquals(chat.getString(R.string.manage), manage.getText().toString());
		manage.performClick();
		ManagerHaremActivity manager = next(chat, ManagerHaremActivity.class);
		// The manager is started with from set to 1.
		assertEquals(1, manager.getIntent().getIntExtra("from", 0));
		ListView members = (ListView) manager.findViewById(R.id.lv_harem_member);
		// Both members are listed once the member reply arrives.
		assertTrue(await(() -> members.getCount() == 2));
	}
}
