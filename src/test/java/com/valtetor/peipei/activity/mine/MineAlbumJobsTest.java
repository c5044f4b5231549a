package com.valtetor.peipei.activity.mine;

import static com.valtetor.peipei.activity.StartJobsTest.await;
import static com.valtetor.peipei.activity.space.SpaceJobsTest.filled;
import static com.valtetor.peipei.activity.space.SpaceJobsTest.openSpaceFromRank;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.space.SpaceJobsTest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GiftMessage;
import com.valtetor.peipei.net.protocol.GiftMessageList;
import com.valtetor.peipei.net.protocol.PhotoInfo;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.view.PullToRefreshHeaderGridView;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The pages of the mine area that a space opens: my album, and all the gifts a user received. */
@RunWith(RobolectricTestRunner.class)
public class MineAlbumJobsTest {

	@Before
	public void start() throws Exception {
		SpaceJobsTest.server = new StandInServer(28000).start();
		BAApplication.currentUser = null;
	}

	@After
	public void stop() throws Exception {
		SpaceJobsTest.server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	static void drag(View view, float fromY, float toY) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 11, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void myAlbumShowsTheFirstPageOfNineAndPullingUpTheNext() throws Exception {
		PhotoInfoList page = new PhotoInfoList();
		for (int i = 1; i <= 9; i++) {
			PhotoInfo photo = filled(PhotoInfo.class);
			photo.id = BigInteger.valueOf(i);
			photo.key = ("P" + i).getBytes();
			page.add(photo);
		}
		SpaceJobsTest.server.hand(28017, "items", page);
		Activity space = openSpaceFromRank(7, "Me");
		space.findViewById(R.id.space_my_album).performClick();
		MineAlbumActivity album = Robolectric.buildActivity(MineAlbumActivity.class,
				shadowOf(space).getNextStartedActivity()).setup().get();
		PullToRefreshHeaderGridView refresh = (PullToRefreshHeaderGridView) album.findViewById(R.id.mine_album_grid);
		GridView grid = refresh.getRefreshableView();
		assertTrue(await(() -> grid.getAdapter().getCount() == 9));

		grid.setSelection(8);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		drag(refresh, 400, 0);
		assertTrue(await(() -> grid.getAdapter().getCount() == 18));
		List<Integer> starts = SpaceJobsTest.server.received.stream().filter(c -> c.statRequest != null && c.statRequest.uid.intValue() == 7
				&& c.statRequest.pageSize.intValue() == 9).map(c -> c.statRequest.query.intValue()).collect(Collectors.toList());
		assertEquals(List.of(0, -9), starts);
	}

	@Test
	public void allGiftsAUserReceived() throws Exception {
		GiftMessageList gifts = new GiftMessageList();
		for (String name : new String[] { "Rose", "Ring" }) {
			GiftMessage gift = filled(GiftMessage.class);
			gift.gift.name = name.getBytes();
			gift.fromNick = "Bob".getBytes();
			gifts.add(gift);
		}
		SpaceJobsTest.server.hand(28063, "giftResult", gifts);
		Activity space = openSpaceFromRank(9, "Ann");
		AdapterView<?> giftGrid = (AdapterView<?>) space.findViewById(R.id.space_gifts);
		assertTrue(await(() -> giftGrid.getAdapter().getCount() == 2));
		giftGrid.getAdapter().getView(0, null, giftGrid).findViewById(R.id.item_space_grid_secreat).performClick();
		Intent open = shadowOf(space).getNextStartedActivity();
		assertEquals(9, open.getIntExtra("mainhallfragment_userid", -1));
		MineShowAllGiftListActivity all = Robolectric.buildActivity(MineShowAllGiftListActivity.class, open).setup().get();
		GridView grid = (GridView) all.findViewById(R.id.all_gifts_grid);
		assertTrue(await(() -> grid.getAdapter().getCount() == 2));
		View cell = grid.getAdapter().getView(1, null, grid);
		assertEquals("Ring", ((TextView) cell.findViewById(R.id.show_gift_item_name)).getText().toString());
		// user 9 is a woman (sex 0): her gifts show who sent them
		assertEquals(all.getString(R.string.gift_from, "Bob"), ((TextView) cell.findViewById(R.id.show_gift_item_from)).getText().toString());
		Command asked = SpaceJobsTest.server.received.stream().filter(c -> c.dealRecord != null).reduce((a, b) -> b).get();
		assertEquals(9, asked.dealRecord.uid.intValue());
	}
}
