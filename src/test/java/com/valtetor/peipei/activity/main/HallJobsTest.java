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
import com.valtetor.peipei.activity.mine.MineWriteBroadCastActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.BroadcastInfo;
import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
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
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
	}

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

	static ShowRoomInfo room(int id) {
		return ShowRoomInfo.newBuilder().setRoomId(id).setShowState(id % 2)
				.setUserInfo(ShowRoomInfo.ShowUser.newBuilder().setHeadPic("head" + id)).build();
	}

	@Test
	public void eachTabShowsItsPage() throws Exception {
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
		server.hand(3, "list", List.of(room(1), room(2)));
		server.hand(1, "item", Item.newBuilder().addAdv(ItemInfo.newBuilder().setImageKey("adv1")
				.setTitle("http://web.example/adv").setUrl("advert")).build());
		MainActivity main = home();
		GridView grid = (GridView) main.findViewById(R.id.hall_room_grid);
		ViewPager adverts = (ViewPager) main.findViewById(R.id.hall_adv_pager);
		assertTrue(StartJobsTest.await(() -> grid.getAdapter().getCount() == 2 && adverts.getAdapter().getCount() == 1));
		assertEquals(1, ((ShowRoomInfo) grid.getAdapter().getItem(0)).getRoomId());
		assertEquals(View.GONE, main.findViewById(R.id.hall_empty_tv).getVisibility());
	}

	@Test
	public void giftTabsShowTheGiftsAndTheFans() throws Exception {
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

		tabs.findViewById(R.id.gift_tab_fans).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, ((ViewPager) tabs.findViewById(R.id.gift_tabs_pager)).getCurrentItem());
	}

	@Test
	public void anEmptyRoomListShowsTheEmptyState() throws Exception {
		MainActivity main = home();
		View empty = main.findViewById(R.id.hall_empty_tv);
		assertTrue(StartJobsTest.await(() -> empty.getVisibility() == View.VISIBLE));
		assertEquals(0, ((GridView) main.findViewById(R.id.hall_room_grid)).getAdapter().getCount());
	}

	@Test
	public void myBroadcastShowsOnTheHallsBroadcastLine() throws Exception {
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
		AsnEncoder encoder = new AsnEncoder();
		info.encode(encoder);
		return ChatJobsTest.chatPush(uid, "u" + uid, AppConfig.MessageType.BROADCAST_MESSAGE.getValue(), encoder.toByteArray());
	}

	/** An arrow (2) and a flower (4): the second shows and plays when the first's effect is closed. */
	@Test
	public void twoPushedBroadcastsShowAndTheirEffectsPlayOneAfterTheOther() throws Exception {
		BAApplication.chatAcked = BAApplication.chatConnected = false;
		MainActivity main = home();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		server.push(28277, broadcast(11, "arrows for all", 2), 5);
		server.push(28277, broadcast(12, "roses for all", 4), 6);
		TextView line = (TextView) main.findViewById(R.id.hall_broadcast_tv);
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof ArrowAnimationDialog));
		assertTrue(line.isShown());
		assertEquals("arrows for all", line.getText().toString());
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ArrowAnimationDialog);

		ShadowDialog.getLatestDialog().onBackPressed();
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof RoseRainDialog));
		assertEquals("roses for all", line.getText().toString());

		// both are kept: the next home screen's line shows the newest from the cache (5728)
		TextView next = (TextView) home().findViewById(R.id.hall_broadcast_tv);
		assertTrue(StartJobsTest.await(() -> "roses for all".equals(next.getText().toString())));
	}
}
