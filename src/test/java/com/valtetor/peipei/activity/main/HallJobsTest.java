/*
 * Robolectric tests of the home screen: its tabs, the hall's room grid and advert, the gift tabs,
 * the broadcast line, and the hall's users list down to a space. Each test starts a StandInServer
 * on port 28000 with user 7 cached and reaches MainActivity through home, which FriendsJobsTest
 * uses too. Answers are registered with hand before the screens that ask for them are built, or
 * sent unasked with push. Outcomes are polled with StartJobsTest.await, and the main looper is
 * idled before child views are read. request reads back what the app sent from the server's
 * received commands, and users and showsTwoThenFour feed and check the paged user lists.
 */
package com.valtetor.peipei.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.asn.codec.AsnEncoder;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.ChatJobsTest;
import com.valtetor.peipei.activity.StartJobsTest;
import com.valtetor.peipei.activity.dialog.ArrowAnimationDialog;
import com.valtetor.peipei.activity.dialog.RoseRainDialog;
import com.valtetor.peipei.activity.main.gift.tabs.GiftTabsActivity;
import com.valtetor.peipei.activity.main.info.ItemInfo;
import com.valtetor.peipei.activity.main.rank.RankPagerAdapter;
import com.valtetor.peipei.activity.mine.MineAlbumJobsTest;
import com.valtetor.peipei.activity.mine.MineWriteBroadCastActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.BroadcastInfo;
import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.activity.space.SpaceActivity;
import com.valtetor.peipei.net.protocol.Command;
import java.util.function.Function;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.protocol.api.Item;
import com.valtetor.peipei.protocol.model.ShowRoomInfo;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The home screen's tabs and the hall, reached from the launcher with a cached user. */
@RunWith(RobolectricTestRunner.class)
public class HallJobsTest {
	/**
	 * Replaced by a fresh server before each test.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
	}

	/**
	 * Resets the static client and current user so that the next test starts without them.
	 */
	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** The launcher, then the home screen it opens. */
	public static MainActivity home() throws Exception {
		Activity welcome = StartJobsTest.launch();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	/**
	 * The show state alternates with the id: room(1) has state 1 and room(2) has state 0. The head
	 * picture is "head" followed by the id.
	 */
	static ShowRoomInfo room(int id) {
		return ShowRoomInfo.newBuilder().setRoomId(id).setShowState(id % 2)
				.setUserInfo(ShowRoomInfo.ShowUser.newBuilder().setHeadPic("head" + id)).build();
	}

	@Test
	public void eachTabShowsItsPage() throws Exception {
		// The hall shows at start. The rank tab hides it and shows the pager with a
		// RankPagerAdapter, and the hall tab brings it back and hides the pager again.
		MainActivity main = home();
		View hall = main.findViewById(R.id.main_hall);
		ViewPager ranks = (ViewPager) main.findViewById(R.id.main_rank_pager);
		assertEquals(View.VISIBLE, hall.getVisibility());
		assertTrue(main.findViewById(R.id.hall_adv_pager).isShown());

		main.findViewById(R.id.main_tab_rank).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.main_tab_rank).isSelected());
		assertEquals(View.GONE, hall.getVisibility());
		assertTrue(ranks.isShown() && ranks.getAdapter() instanceof RankPagerAdapter);
		assertTrue(main.findViewById(R.id.rank_new_listview) != null);

		main.findViewById(R.id.main_tab_hall).performClick();
		assertTrue(hall.isShown());
		assertEquals(View.GONE, ranks.getVisibility());
	}

	@Test
	public void hallShowsTheRoomsAndTheAdvertOfTheServer() throws Exception {
		// Rooms and the advert are handed in before home(), so the hall's first requests already
		// find them.
		server.hand(3, "list", List.of(room(1), room(2)));
		server.hand(1, "item", Item.newBuilder().addAdv(ItemInfo.newBuilder().setImageKey("adv1")
				.setTitle("advert").setUrl("http://web.example/adv")).build());
		MainActivity main = home();
		GridView grid = (GridView) main.findViewById(R.id.hall_room_grid);
		ViewPager adverts = (ViewPager) main.findViewById(R.id.hall_adv_pager);
		assertTrue(StartJobsTest.await(() -> grid.getAdapter().getCount() == 2 && adverts.getAdapter().getCount() == 1));
		assertEquals(1, ((ShowRoomInfo) grid.getAdapter().getItem(0)).getRoomId());
		// With rooms present, the empty-state text stays gone.
		assertEquals(View.GONE, main.findViewById(R.id.hall_empty_tv).getVisibility());

		// After idling, the advert page can be clicked. The click opens MineFaqActivity with the
		// advert's URL followed by "&u=" and the advert's title.
		shadowOf(Looper.getMainLooper()).idle();
		adverts.findViewById(R.id.hall_title_adv).performClick();
		Intent page = shadowOf(main).getNextStartedActivity();
		assertEquals(com.valtetor.peipei.activity.mine.MineFaqActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("url").startsWith("http://web.example/adv&u="));
		assertEquals("advert", page.getStringExtra("title"));
	}

	@Test
	public void giftTabsShowTheGiftsAndTheFans() throws Exception {
		// Every public field of the event is set: BigInteger fields to one and every other field
		// to the bytes of "rose", which is the name the gift cell must show.
		GiftSelectEvent gift = new GiftSelectEvent();
		for (Field field : GiftSelectEvent.class.getFields()) {
			field.set(gift, field.getType() == BigInteger.class ? (Object) BigInteger.ONE : "rose".getBytes());
		}
		GiftInfo gifts = new GiftInfo();
		gifts.add(gift);
		server.hand(28481, "giftList", gifts);
		MainActivity main = home();
		main.findViewById(R.id.hall_gifts_btn).performClick();
		GiftTabsActivity tabs = Robolectric.buildActivity(GiftTabsActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) tabs.findViewById(R.id.gift_tab_grid);
		assertTrue(StartJobsTest.await(() -> grid.getAdapter().getCount() == 1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("rose", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_item_select_gift_name)).getText().toString());

		// The fans tab moves the pager to page 2.
		tabs.findViewById(R.id.gift_tab_fans).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ViewPager) tabs.findViewById(R.id.gift_tabs_pager)).getCurrentItem());
	}

	@Test
	public void anEmptyRoomListShowsTheEmptyState() throws Exception {
		// Nothing is handed for the room list here, so the hall ends with an empty adapter and
		// shows the empty-state text.
		MainActivity main = home();
		View empty = main.findViewById(R.id.hall_empty_tv);
		assertTrue(StartJobsTest.await(() -> empty.getVisibility() == View.VISIBLE));
		assertEquals(0, ((GridView) main.findViewById(R.id.hall_room_grid)).getAdapter().getCount());
	}

	@Test
	public void myBroadcastShowsOnTheHallsBroadcastLine() throws Exception {
		// The broadcast is written from the mine tab and sent with the title's right button. When
		// the hall tab is reselected, its line must show that text.
		MainActivity main = home();
		main.findViewById(R.id.main_tab_mine).performClick();
		main.findViewById(R.id.mine_broadcast).performClick();
		MineWriteBroadCastActivity write = Robolectric.buildActivity(MineWriteBroadCastActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) write.findViewById(R.id.broadcast_content)).setText("hello hall");
		write.findViewById(R.id.title_tv_right).performClick();
		write.finish();

		main.findViewById(R.id.main_tab_hall).performClick();
		TextView line = (TextView) main.findViewById(R.id.hall_broadcast_tv);
		assertTrue(StartJobsTest.await(() -> line.isShown() && "hello hall".equals(line.getText().toString())));
	}

	/** Another user's broadcast as the server pushes it: a chat item (16) holding a BroadcastInfo. */
	private static ChatResponse broadcast(int uid, String text, int effect) throws Exception {
		BroadcastInfo info = new BroadcastInfo();
		// Fields are looked up on BroadcastMessage and set on info.broadcast: each BigInteger
		// field gets zero and each byte[] field an empty array, before the sender, text and effect
		// are filled in.
		for (Field field : BroadcastMessage.class.getFields()) {
			if (field.getType() == BigInteger.class) {
				field.set(info.broadcast, BigInteger.ZERO);
			} else if (field.getType() == byte[].class) {
				field.set(info.broadcast, new byte[0]);
			}
		}
		info.broadcast.senderUser = NetworkJobsTest.user(uid);
		info.broadcast.contentText = text.getBytes();
		info.broadcast.animationId = BigInteger.valueOf(effect);
		// The encoded info becomes the payload of a chat push of the broadcast message type, built
		// by ChatJobsTest.chatPush with uid and "u" plus the uid; for example, uid 11 gives "u11".
		AsnEncoder encoder = new AsnEncoder();
		info.encode(encoder);
		return ChatJobsTest.chatPush(uid, "u" + uid, AppConfig.MessageType.BROADCAST_MESSAGE.getValue(), encoder.toByteArray());
	}

	/** An arrow (2) and a flower (4): the second shows and plays when the first's effect is closed. */
	@Test
	public void twoPushedBroadcastsShowAndTheirEffectsPlayOneAfterTheOther() throws Exception {
		// Both flags are cleared, so the await below waits for this run's chat to be acknowledged
		// and not for a value left by an earlier test.
		BAApplication.chatAcked = BAApplication.chatConnected = false;
		MainActivity main = home();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		// The broadcasts are pushed only once the chat is acknowledged, one right after the other.
		server.push(28277, broadcast(11, "arrows for all", 2), 5);
		server.push(28277, broadcast(12, "roses for all", 4), 6);
		TextView line = (TextView) main.findViewById(R.id.hall_broadcast_tv);
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof ArrowAnimationDialog));
		assertTrue(line.isShown());
		assertEquals("arrows for all", line.getText().toString());
		// After a second and an idle, the arrow dialog is still the latest one: the rose effect
		// waits for it instead of replacing it.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ArrowAnimationDialog);

		// Closing the arrow dialog with back lets the waiting RoseRainDialog show, and its text
		// replaces the line.
		ShadowDialog.getLatestDialog().onBackPressed();
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof RoseRainDialog));
		assertEquals("roses for all", line.getText().toString());

		// both are kept: the next home screen's line shows the newest from the cache (5728)
		TextView next = (TextView) home().findViewById(R.id.hall_broadcast_tv);
		assertTrue(StartJobsTest.await(() -> "roses for all".equals(next.getText().toString())));
	}

	/**
	 * Builds bare UserInfo entries with consecutive uids from firstUid and the given nicks. For
	 * example, users(51, "online1", "online2") gives uids 51 and 52.
	 */
	private static UserInfoList users(int firstUid, String... nicks) throws IllegalAccessException {
		UserInfoList list = new UserInfoList();
		for (String nick : nicks) {
			UserInfo user = NetworkJobsTest.user(firstUid++);
			user.nick = nick.getBytes();
			list.add(user);
		}
		return list;
	}

	/** The last request of a kind, once there are count of them. */
	private <T> T request(Function<Command, T> kind, int count) throws InterruptedException {
		assertTrue(StartJobsTest.await(() -> server.received.stream().map(kind).filter(r -> r != null).count() == count));
		return server.received.stream().map(kind).filter(r -> r != null).reduce((a, b) -> b).get();
	}

	/**
	 * Checks a first page of two users headed by first, then pulls up at the end of the list.
	 * Because the same two users answer the next request, the list grows to four.
	 */
	private static void showsTwoThenFour(HallUsersActivity users, String first) throws InterruptedException {
		assertTrue(StartJobsTest.await(() -> users.adapter.getCount() == 2));
		assertEquals(first, new String(((UserInfo) users.adapter.getItem(0)).nick));
		// pulled up at the end of the list
		users.listView.getRefreshableView().setSelection(users.listView.getRefreshableView().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The list was scrolled to its last row, so this drag from y 300 to 0 counts as a pull-up.
		MineAlbumJobsTest.drag(users.listView, 300, 0);
		assertTrue(StartJobsTest.await(() -> users.adapter.getCount() == 4));
	}

	@Test
	public void theHallsUsersNearbyNewAndOnlineByPagesAndSexToASpace() throws Exception {
		server.hand(28297, "userList", users(31, "near1", "near2")).hand(28297, "pageSize", 24).hand(28297, "pageIndex", 5);
		server.hand(28341, "userList", users(41, "new1", "new2"));
		server.hand(28113, "userList", users(51, "online1", "online2"));
		MainActivity main = home();
		main.findViewById(R.id.hall_users_btn).performClick();
		HallUsersActivity users = Robolectric.buildActivity(HallUsersActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		showsTwoThenFour(users, "near1");
		// In the second nearby request, type is 0 (no sex picked yet), and status 24 and pageIndex
		// 5 are copied from the first answer.
		assertEquals(0, request(c -> c.settingReq, 2).type.intValue());
		assertEquals(24, request(c -> c.settingReq, 2).status.intValue());
		assertEquals(5, request(c -> c.settingReq, 2).pageIndex.intValue());
		// Picking male reloads the list, and the fourth request has type 1.
		users.findViewById(R.id.hall_users_male).performClick();
		showsTwoThenFour(users, "near1");
		assertEquals(1, request(c -> c.settingReq, 4).type.intValue());

		// The second new-users request has pageIndex 1 and slistType 41. Picking female reloads,
		// and the fourth request goes back to pageIndex 0.
		users.findViewById(R.id.hall_users_new).performClick();
		showsTwoThenFour(users, "new1");
		assertEquals(1, request(c -> c.userListReq, 2).pageIndex.intValue());
		assertEquals(41, request(c -> c.userListReq, 2).slistType.intValue());
		users.findViewById(R.id.hall_users_female).performClick();
		showsTwoThenFour(users, "new1");
		assertEquals(0, request(c -> c.userListReq, 4).pageIndex.intValue());

		// The second online request has lType 0 and sType 24. After male is picked, the fourth has
		// lType 1.
		users.findViewById(R.id.hall_users_online).performClick();
		showsTwoThenFour(users, "online1");
		assertEquals(0, request(c -> c.queryReq, 2).lType.intValue());
		assertEquals(24, request(c -> c.queryReq, 2).sType.intValue());
		users.findViewById(R.id.hall_users_male).performClick();
		showsTwoThenFour(users, "online1");
		assertEquals(1, request(c -> c.queryReq, 4).lType.intValue());

		shadowOf(Looper.getMainLooper()).idle();
		ListView rows = users.listView.getRefreshableView();
		// Item positions count the header rows, so headers + 1 is the second user. After the
		// online reload that is online2, uid 52, whose id goes to SpaceActivity.
		rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);
		Intent space = shadowOf(users).getNextStartedActivity();
		assertEquals(SpaceActivity.class.getName(), space.getComponent().getClassName());
		assertEquals(52, space.getIntExtra("mainhallfragment_userid", 0));
	}
}
