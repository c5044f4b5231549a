/*
 * Drives the show room through the real activities under Robolectric. Before each test, a
 * StandInServer starts on port 28000 with user 7 cached. A test primes answers with hand, launches
 * the app, waits for the hall to list rooms and taps one, then builds PeipeiShowActivity from the
 * intent the hall started. It clicks views, pushes long-connection messages with server.push, and
 * checks what the server received (commands in received, HTTP messages in receivedHttp) and the
 * static state in BAApplication. Answers must be handed before the room is entered, and every
 * asynchronous result is polled with StartJobsTest.await before it is asserted.
 */
package com.valtetor.peipei.activity.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.ChatJobsTest;
import com.valtetor.peipei.activity.StartJobsTest;
import com.valtetor.peipei.activity.mine.MineAlbumJobsTest;
import com.valtetor.peipei.activity.show.adapter.RoomMemberAdapter;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.data.RoomInfo;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.protocol.ProtocolState;
import com.valtetor.peipei.protocol.ShowGiftMessages;
import com.valtetor.peipei.protocol.api.Text;
import com.valtetor.peipei.protocol.model.ShowRoomInfo;
import com.valtetor.peipei.protocol.pb.PageRequest;
import com.valtetor.peipei.protocol.proto.ListRequest;
import com.valtetor.peipei.service.PeipeiFloatingService;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import java.io.File;
import java.math.BigInteger;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

/** The show room, entered from the hall's room list with a cached user. */
@RunWith(RobolectricTestRunner.class)
public class ShowJobsTest {
	/**
	 * Recreated in start and stopped in stop, so no test sees another test's handed answers or
	 * received commands.
	 */
	private StandInServer server;
	/**
	 * Set by enterRoom and floatFirstOfTwoRooms. opened() reads the next started activity from it,
	 * so it must be set before a room is tapped.
	 */
	private ActivityController<MainActivity> home;
	/**
	 * Set by opened(). One test destroys it after minimising, so the room's close must be handled
	 * with no room activity alive.
	 */
	private ActivityController<PeipeiShowActivity> shown;
	/**
	 * Only the tests that build the floating service set this. stop() destroys it only when it is
	 * non-null.
	 */
	private ServiceController<PeipeiFloatingService> ball;

	@Before
	public void start() throws Exception {
		// start() returns the server itself, so it can be assigned in one step.
		server = new StandInServer(28000).start();
		// Uid 7 is the sender in later checks: the gift action's auidFrom, the page request's uid,
		// and the owner that makes a room one's own.
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
	}

	@After
	public void stop() throws Exception {
		server.stop();
		// Closing the shared client makes the next test's client connect to its own fresh server
		// instead of reusing a socket to the stopped one.
		NetTask.closeSharedClient();
		// BAApplication fields are static and outlive the test instance, so the user and the show
		// state are cleared here.
		BAApplication.currentUser = null;
		BAApplication.clearShow();
		if (ball != null) {
			ball.destroy();
		}
	}

	private PeipeiShowActivity enterRoom() throws Exception {
		// The default owner is 31, the same as the room id. The text test therefore expects toUid
		// 31.
		return enterRoom(31);
	}

	/** Home from the launcher, the hall's rooms from the stand-in, and the first one (of owner) entered. */
	private PeipeiShowActivity enterRoom(int owner) throws Exception {
		// Handed before launch, because the hall asks for its rooms while home is being set up. A
		// single room, 31, is offered with the given owner.
		server.hand(3, "list", List.of(ShowRoomInfo.newBuilder().setRoomId(31)
				.setRoom(ShowRoomInfo.Room.newBuilder().setId(owner))
				.setUserInfo(ShowRoomInfo.ShowUser.newBuilder().setHeadPic("owner31")).build()));
		Activity welcome = StartJobsTest.launch();
		// The welcome activity's next started intent builds MainActivity. setup() takes it through
		// create, start and resume.
		home = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
		GridView grid = (GridView) home.get().findViewById(R.id.hall_room_grid);
		// The hall loads its rooms asynchronously, so the grid's count is polled until it reaches
		// 1.
		assertTrue(StartJobsTest.await(() -> grid.getAdapter().getCount() == 1));
		return tapRoom(grid, 0);
	}

	/** The hall's room tap: the room is asked for again, and its owner makes the show room. */
	private PeipeiShowActivity tapRoom(GridView grid, int position) throws Exception {
		// No item view is passed. The position is used as both the position and the id.
		grid.performItemClick(null, position, position);
		return opened();
	}

	/** The show room that the hall opened. */
	private PeipeiShowActivity opened() throws Exception {
		// The hall asks for the room again before it starts the show room, so the started intent
		// is polled for.
		assertTrue(StartJobsTest.await(() -> shadowOf(home.get()).peekNextStartedActivity() != null));
		Intent opened = shadowOf(home.get()).getNextStartedActivity();
		assertEquals(PeipeiShowActivity.class.getName(), opened.getComponent().getClassName());
		// Home is paused before the show room is built. Later tests call home.resume() to return
		// to it.
		home.pause();
		shown = Robolectric.buildActivity(PeipeiShowActivity.class, opened).setup();
		return shown.get();
	}

	@Test
	public void aRoomTappedInTheHallOpensWithItsOwner() throws Exception {
		enterRoom();
		// BAApplication.showRoom holds the room that was entered, with its owner's head picture.
		assertEquals(31, BAApplication.showRoom.getRoomId());
		assertEquals("owner31", BAApplication.showRoom.getUserInfo().getHeadPic());
	}

	/** Two rooms in the hall, the first owned by firstOwner, entered and minimised: its ball floats. */
	private GridView floatFirstOfTwoRooms(int firstOwner) throws Exception {
		// Room 31 is owned by firstOwner and room 32 by 8, so only firstOwner decides whether the
		// floating room is the user's own.
		server.hand(3, "list", List.of(ShowRoomInfo.newBuilder().setRoomId(31)
				.setRoom(ShowRoomInfo.Room.newBuilder().setId(firstOwner))
				.setUserInfo(ShowRoomInfo.ShowUser.newBuilder().setHeadPic("owner31")).build(),
				ShowRoomInfo.newBuilder().setRoomId(32).setRoom(ShowRoomInfo.Room.newBuilder().setId(8))
				.setUserInfo(ShowRoomInfo.ShowUser.newBuilder().setHeadPic("owner32")).build()));
		Activity welcome = StartJobsTest.launch();
		home = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
		GridView grid = (GridView) home.get().findViewById(R.id.hall_room_grid);
		assertTrue(StartJobsTest.await(() -> grid.getAdapter().getCount() == 2));
		// Enters room 31 and minimises it at once, so it floats while the hall is shown again.
		tapRoom(grid, 0).findViewById(R.id.show_minimise_btn).performClick();
		home.resume();
		// BAApplication.currentRoom becomes non-null once the minimised room floats, and that is
		// what is polled for.
		assertTrue(StartJobsTest.await(() -> BAApplication.currentRoom != null));
		// Consumes one pending started intent so that a later opened() call reads the one from the
		// second tap.
		shadowOf(home.get()).getNextStartedActivity();
		return grid;
	}

	/** The room command that left (or closed) room 31. */
	private Command roomCommand() throws Exception {
		// Takes the first command that carries a roomParam and asserts that it names room 31.
		assertTrue(StartJobsTest.await(() -> server.received.stream().anyMatch(c -> c.roomParam != null)));
		Command sent = server.received.stream().filter(c -> c.roomParam != null).findFirst().get();
		assertEquals(31, sent.roomParam.roomId.intValue());
		return sent;
	}

	@Test
	public void anotherRoomWhileOnesOwnRunsAsksToCloseItFirst() throws Exception {
		// Owner 7 is the cached user, so the floating room 31 is the user's own.
		GridView grid = floatFirstOfTwoRooms(7);
		grid.performItemClick(null, 1, 1);
		Dialog asked = ShadowDialog.getLatestDialog();
		assertTrue(asked instanceof com.valtetor.peipei.activity.dialog.CloseRestRoomDialog);
		assertEquals(home.get().getString(R.string.str_show_change_room),
				((TextView) asked.findViewById(R.id.msg)).getText().toString());
		// Confirming the dialog leads to room 32 being opened, which opened() then picks up.
		asked.findViewById(R.id.ok_sure).performClick();
		opened();
		assertEquals(32, BAApplication.showRoom.getRoomId());
		// Closing one's own room sends pos 0. Leaving someone else's room, in the next test, sends
		// -1.
		assertEquals(0, roomCommand().roomParam.pos.intValue());
	}

	@Test
	public void anotherRoomWhileSomeoneElsesFloatsLeavesItWithoutAsking() throws Exception {
		// Owner 9 is not the cached user 7, so no confirmation is expected.
		GridView grid = floatFirstOfTwoRooms(9);
		grid.performItemClick(null, 1, 1);
		opened();
		assertFalse(ShadowDialog.getShownDialogs().stream()
				.anyMatch(d -> d instanceof com.valtetor.peipei.activity.dialog.CloseRestRoomDialog));
		assertEquals(32, BAApplication.showRoom.getRoomId());
		assertEquals(-1, roomCommand().roomParam.pos.intValue());
	}

	/** The server's push of count roses from nick to room 31 (the room's owner, 31), over the long connection. */
	private void pushGift(String nick, int count, int seq) throws Exception {
		// A chat push from uid 11, carrying a gift-show payload of count roses from nick to 31.
		ChatResponse push = ChatJobsTest.chatPush(11, nick, AppConfig.MessageType.GOGIRL_DATA_TYPE_SHOW_GIFT_PUSH.getValue(),
				ChatJobsTest.giftShow("rose", 31, nick, count));
		// Every room-bound push in this class sets chatMode 2 and roomId 31 in its head.
		push.head.chatMode = BigInteger.valueOf(2);
		push.head.roomId = BigInteger.valueOf(31);
		// The seq values differ from push to push (5 and 6 in the queue test).
		server.push(28277, push, seq);
	}

	@Test
	public void aTextGoesToTheRoomAndShowsInItsChatAnEmptyOneIsNotSent() throws Exception {
		PeipeiShowActivity room = enterRoom();
		assertTrue(BAApplication.inShowRoom);
		// Send with empty input opens the gift panel and adds no chat row. The final count of 1
		// sent request proves that nothing was sent.
		room.findViewById(R.id.show_send_btn).performClick();
		// Idles the main looper so that posted visibility changes run before they are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, room.giftPanel.getVisibility());
		assertEquals(0, room.chatAdapter.getCount());

		room.findViewById(R.id.show_emoji_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, room.emojiPanel.getVisibility());

		((EditText) room.findViewById(R.id.show_input)).setText("hello room");
		// With text entered, the row is added to chatAdapter synchronously, before the server has
		// the request.
		room.findViewById(R.id.show_send_btn).performClick();
		assertEquals(1, room.chatAdapter.getCount());
		View row = room.chatAdapter.getView(0, null, room.chatListView);
		assertEquals("hello room", ((TextView) row.findViewById(R.id.tv_show_item_text_data)).getText().toString());
		assertTrue(StartJobsTest.await(() -> server.received.stream().anyMatch(c -> c.chatSendRequest != null)));
		Command sent = server.received.stream().filter(c -> c.chatSendRequest != null).findFirst().get();
		assertEquals("hello room", new String(sent.chatSendRequest.item.data));
		assertEquals(31, sent.chatSendRequest.toUid.intValue());
		assertEquals(1, server.received.stream().filter(c -> c.chatSendRequest != null).count());
	}

	@Test
	public void aGoldGiftBoughtWithItsQuantityIsGivenAndShowsInTheRoomsChat() throws Exception {
		GiftSelectEvent rose = new GiftSelectEvent();
		// Sets every public field: BigInteger fields to zero and all others to an empty byte
		// array. A field of any other type would make set throw IllegalArgumentException.
		for (java.lang.reflect.Field field : GiftSelectEvent.class.getFields()) {
			field.set(rose, field.getType() == BigInteger.class ? BigInteger.ZERO : new byte[0]);
		}
		rose.id = BigInteger.valueOf(12);
		rose.name = "rose".getBytes();
		rose.picKey = "rosekey".getBytes();
		rose.priceSilver = BigInteger.ZERO;
		// A price of 50 gold appears in the buy dialog's text as "rose  · 50 · 1".
		rose.priceGold = BigInteger.valueOf(50);
		rose.charmEffect = BigInteger.ONE;
		GiftInfo gifts = new GiftInfo();
		gifts.add(rose);
		// The gift list and the total_price of 880 are handed before entering, so the panel and
		// the balance load from them.
		server.hand(28481, "giftList", gifts);
		server.hand(5, "total_price", 880);
		// Owner 8 becomes the gift query's uid. The action's aucidTo is 31, the room id.
		PeipeiShowActivity room = enterRoom(8);
		// Send with empty input opens the gift panel. Its grid fills asynchronously, so the await
		// is needed.
		room.findViewById(R.id.show_send_btn).performClick();
		assertTrue(StartJobsTest.await(() -> room.giftAdapter.getCount() == 1));
		View cell = room.giftAdapter.getView(0, null, room.giftGrid);
		assertEquals("rose", ((TextView) cell.findViewById(R.id.item_show_gift_name)).getText().toString());

		room.giftGrid.performItemClick(cell, 0, 0);
		Dialog buy = ShadowDialog.getLatestDialog();
		assertEquals("rose  · 50 · 1", ((TextView) buy.findViewById(R.id.dialog_gift_text)).getText().toString());
		// Two taps on plus raise the quantity from 1 to 3, which the query then carries as count
		// 3.
		buy.findViewById(R.id.dialog_gift_buy_plus).performClick();
		buy.findViewById(R.id.dialog_gift_buy_plus).performClick();
		buy.findViewById(R.id.dialog_gift_buy_button).performClick();
		assertFalse(buy.isShowing());
		TextView balance = (TextView) room.findViewById(R.id.show_gift_balance);
		// The balance line ends with the handed total_price of 880 once the query's answer
		// arrives.
		assertTrue(StartJobsTest.await(() -> balance.getText().toString().endsWith(" 880")));
		ShowGiftMessages.GiftQueryRequest query = (ShowGiftMessages.GiftQueryRequest) server.receivedHttp.stream()
				.filter(m -> m instanceof ShowGiftMessages.GiftQueryRequest).findFirst().get();
		assertEquals(3, query.getCount());
		assertEquals(12, query.getCid());
		assertEquals(8, query.getUid());
		// the query's answer sends the gift; given, it shows in the room's chat and plays
		assertTrue(StartJobsTest.await(() -> room.chatAdapter.getCount() == 1));
		ShowGiftMessages.GiftActionRequest action = (ShowGiftMessages.GiftActionRequest) server.receivedHttp.stream()
				.filter(m -> m instanceof ShowGiftMessages.GiftActionRequest).findFirst().get();
		assertEquals(12, action.getCid());
		assertEquals(8, action.getUid());
		assertEquals(7, action.getAuidFrom());
		assertEquals(31, action.getAucidTo());
		View row = room.chatAdapter.getView(0, null, room.chatListView);
		assertEquals("向房主赠送rose", ((TextView) row.findViewById(R.id.tv_show_item_gift_data)).getText().toString());
		// The quantity 3 appears as "x3" in the chat row and as "3个" in the room's count view.
		assertEquals("x3", ((TextView) row.findViewById(R.id.tv_show_item_gift_num)).getText().toString());
		assertEquals("3个", room.countView.getText().toString());
	}

	@Test
	public void aSecondGiftWaitsUntilTheFirstHasPlayed() throws Exception {
		// These flags are static. Clearing them makes the await below wait for this test's own
		// chat acknowledgement, not one left by an earlier test.
		BAApplication.chatAcked = BAApplication.chatConnected = false;
		PeipeiShowActivity room = enterRoom();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		// both gifts are in before the looper runs (the app acks each push as it takes it), and frames
		// wait for the clock: a gift that starts to play holds what is posted after it until its frame
		ShadowChoreographer.setPaused(true);
		// A baseline count, so that the loop below waits for exactly two more acknowledgements.
		long acks = server.received.stream().filter(c -> c.chatAck != null).count();
		pushGift("anna", 3, 5);
		pushGift("bert", 5, 6);
		// Polls for up to 1000 × 10 ms. If the acknowledgements never come, the later await on the
		// chat count fails instead.
		for (int i = 0; i < 1000 && server.received.stream().filter(c -> c.chatAck != null).count() < acks + 2; i++) {
			Thread.sleep(10);
		}
		// the app acks a push before it takes it: time for the second to be handed to the room
		Thread.sleep(500);
		assertTrue(StartJobsTest.await(() -> room.chatAdapter.getCount() == 2));
		assertEquals("anna", room.nickView.getText().toString());
		assertEquals("3个", room.countView.getText().toString());
		// The queue still holds the playing gift at index 0, so bert's waiting gift is at index 1
		// and the size is 2.
		assertEquals(2, room.giftQueue.size());
		assertEquals("bert", room.giftQueue.get(1).nick);
		// The first gift's animations end; then the second one plays.
		ShadowChoreographer.setPaused(false);
		// With frames unpaused, 5 seconds of main-looper time let the first gift's animations end
		// and the second one start, which empties the queue.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("bert", room.nickView.getText().toString());
		assertTrue(room.giftQueue.isEmpty());
	}

	@Test
	public void aPushedVoiceClipShowsItsLengthAndATapPlaysIt() throws Exception {
		BAApplication.chatAcked = BAApplication.chatConnected = false;
		// voicePlayer is static. Stopping it first means isPlaying becomes true only through this
		// test's tap.
		BAApplication.voicePlayer.stopPlayback();
		PeipeiShowActivity room = enterRoom();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		// the room's clip 3-5 from Ann, 12 seconds long
		ChatResponse push = ChatJobsTest.chatPush(11, "Ann", AppConfig.MessageType.VOICE.getValue(), "amr".getBytes());
		push.head.chatMode = BigInteger.valueOf(2);
		push.head.roomId = BigInteger.valueOf(31);
		push.head.msgIdPrefix = BigInteger.valueOf(3);
		push.head.msgIdSuffix = BigInteger.valueOf(5);
		((AlbumInfo2) push.body.items.get(0)).dataInfo = BigInteger.valueOf(12);
		// The test expects the clip under directory 0, named by the prefix followed by the suffix:
		// 3 and 5 give "35".
		File clip = new File(PathManager.getInstance().getDir(0), "35");
		// Robolectric's media player needs info registered for a data source before it can play
		// it. Here the clip is 2000 ms long with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
		server.push(28277, push, 5);
		assertTrue(StartJobsTest.await(() -> room.voiceAdapter.getCount() == 1));
		View row = room.voiceAdapter.getView(0, null, room.voiceListView);
		assertEquals("12”", ((TextView) row.findViewById(R.id.tv_show_item_voice_time)).getText().toString());
		// The listen marker stays visible until the clip has been played.
		assertEquals(View.VISIBLE, row.findViewById(R.id.iv_show_item_voice_islisten).getVisibility());

		row.findViewById(R.id.ll_show_item_voice).performClick();
		assertTrue(StartJobsTest.await(() -> BAApplication.voicePlayer.isPlaying()));
		// The row is built again from the adapter, because the clicked view does not update; the
		// new view reflects the played state.
		row = room.voiceAdapter.getView(0, null, room.voiceListView);
		assertEquals(View.GONE, row.findViewById(R.id.iv_show_item_voice_islisten).getVisibility());
	}

	@Test
	public void minimisedRoomFloatsTapReopensLongPressCloses() throws Exception {
		PeipeiShowActivity room = enterRoom();
		room.findViewById(R.id.show_minimise_btn).performClick();
		// Minimising finishes the room activity. The room lives on in BAApplication.currentRoom
		// and the floating service.
		assertTrue(room.isFinishing());
		home.resume();
		assertTrue(StartJobsTest.await(() -> BAApplication.currentRoom != null));
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(PeipeiFloatingService.class.getName(), started.getComponent().getClassName());
		assertEquals(31, BAApplication.currentRoom.getId());
		assertNotNull(BAApplication.floatIcon);

		// Robolectric records the service start but does not run the service. It is built here and
		// kept in ball so that stop() destroys it.
		ball = Robolectric.buildService(PeipeiFloatingService.class).create();
		PeipeiFloatingService.floatIcon.performClick();
		Intent reopened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PeipeiShowActivity.class.getName(), reopened.getComponent().getClassName());
		// performLongClick returns true only when a long-click listener handled it.
		assertTrue(PeipeiFloatingService.floatIcon.performLongClick());
		// the room is left (the room command, -1) and forgotten: the next hall tap enters at once
		assertEquals(-1, roomCommand().roomParam.pos.intValue());
		assertNull(BAApplication.currentRoom);
		assertNull(BAApplication.showRoom);
		// The long press also stops the floating service.
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(PeipeiFloatingService.class.getName(), stopped.getComponent().getClassName());
	}

	/** The server's room info for room 31 over the long connection (posted as 75 and 77): the room is over. */
	private void pushRoomClose(int seq) throws Exception {
		// Only roomId 31 is set and ASN-encoded. The push body carries the encoded bytes.
		RoomInfo info = new RoomInfo();
		info.roomId = BigInteger.valueOf(31);
		AsnEncoder encoder = new AsnEncoder();
		info.encode(encoder);
		ChatResponse push = ChatJobsTest.chatPush(11, "Ann", AppConfig.MessageType.GOGIRL_DATA_TYPE_ROOM_INFO.getValue(),
				encoder.toByteArray());
		push.head.chatMode = BigInteger.valueOf(2);
		push.head.roomId = BigInteger.valueOf(31);
		server.push(28277, push, seq);
	}

	/** The dialogs up that say the room is over. */
	private static List<Dialog> finishAsked() {
		String finished = RuntimeEnvironment.getApplication().getString(R.string.str_show_room_is_finish);
		// getShownDialogs keeps dialogs after they are dismissed, so isShowing is checked as well
		// as the message text.
		return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.msg) != null
				&& finished.equals(((TextView) d.findViewById(R.id.msg)).getText().toString())).toList();
	}

	/** The services started so far (the ball's first start; the rooms of earlier tests may ask too) are let go. */
	private static void startedBefore() {
		// Idles first so that pending service starts are recorded before the queue is drained.
		shadowOf(Looper.getMainLooper()).idle();
		// Empties Robolectric's queue of started services, so the next one read comes only from
		// what follows.
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
			// passed over
		}
	}

	@Test
	public void aRoomClosedByTheServerAsksAndResetsTheShow() throws Exception {
		BAApplication.chatAcked = BAApplication.chatConnected = false;
		PeipeiShowActivity room = enterRoom();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		pushRoomClose(5);
		// The room activity finishes on its own, before the dialog is answered.
		assertTrue(StartJobsTest.await(() -> room.isFinishing()));
		shadowOf(Looper.getMainLooper()).idle();
		List<Dialog> asked = finishAsked();
		// Exactly one dialog, so the push is not reported twice.
		assertEquals(1, asked.size());
		Dialog dialog = asked.get(0);
		dialog.findViewById(R.id.ok_sure).performClick();
		assertFalse(dialog.isShowing());
		assertNull(BAApplication.showRoom);
		assertFalse(BAApplication.inShowRoom);
	}

	@Test
	public void aRoomClosedWhileMinimisedAsksOverTheBallCancelBringsItBackOkForgetsTheRoom() throws Exception {
		BAApplication.chatAcked = BAApplication.chatConnected = false;
		enterRoom().findViewById(R.id.show_minimise_btn).performClick();
		// Destroying the room activity makes the close be handled by what remains: the floating
		// ball and the home screen.
		shown.destroy();
		home.resume();
		// Both conditions are needed: the room must float, and the long connection must be
		// acknowledged before a push can arrive.
		assertTrue(StartJobsTest.await(() -> BAApplication.currentRoom != null && BAApplication.chatAcked));
		ball = Robolectric.buildService(PeipeiFloatingService.class).create();
		pushRoomClose(5);
		// the ball goes and the dialog asks over it
		assertTrue(StartJobsTest.await(() -> shadowOf(ball.get()).isStoppedBySelf() && finishAsked().size() == 1));
		// Drains earlier starts, so the service read after Cancel is the one that Cancel caused.
		startedBefore();
		finishAsked().get(0).findViewById(R.id.ok_cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel starts the floating service again, bringing the room back as a ball.
		Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(PeipeiFloatingService.class.getName(), back.getComponent().getClassName());

		ball.destroy();
		// The old ball is destroyed and a new one is built from the intent Cancel started, so the
		// second close is asked over it.
		ball = Robolectric.buildService(PeipeiFloatingService.class, back).create();
		// A new seq, 6, for the second close push.
		pushRoomClose(6);
		assertTrue(StartJobsTest.await(() -> shadowOf(ball.get()).isStoppedBySelf() && finishAsked().size() == 1));
		startedBefore();
		finishAsked().get(0).findViewById(R.id.ok_sure).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// OK starts no service and forgets the room.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertNull(BAApplication.currentRoom);
	}

	private static ProtocolState.MemberEntry member(int uid, int role, int gold) {
		// Each member's nick is "fan" followed by the uid. role and gold come from the arguments.
		return ProtocolState.MemberEntry.newBuilder().setRole(role).setGoldMoney(gold).setUser(ProtocolState.UserInfo
				.newBuilder().setUid(uid).setNick(Text.newBuilder().setData("fan" + uid))).build();
	}

	/** The text of view id in row position of list, as the list shows it now. */
	private static String text(ListView list, int position, int id) {
		// Builds a new row from the adapter on each call, so the text reflects the current data
		// and not an earlier view.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void theOwnerListsMembersAndContributorsAndSetsAndRemovesAVip() throws Exception {
		// Member 7 with role 1 and gold 0, and member 9 with role 3 and gold 120. The gold appears
		// as "120" in row 1.
		server.hand(13, "items", List.of(member(7, 1, 0), member(9, 3, 120)));
		// Owner 7 is the cached user, so the user owns room 31 and sees the VIP controls.
		PeipeiShowActivity room = enterRoom(7);
		ListView list = (ListView) room.findViewById(R.id.show_member_list);
		room.findViewById(R.id.show_devote_btn).performClick();
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() == 2));
		assertEquals("120", text(list, 1, R.id.item_devote_member_gold_money));
		// the request: me, the page, room 31, its owner, list type 1 (the contributors)
		PageRequest page = (PageRequest) server.receivedHttp.stream().filter(m -> m instanceof PageRequest).findFirst().get();
		assertEquals(List.of(7, 0, 50, 31, 7, 1), List.of(page.getUid(), page.getStart(), page.getCount(), page.getSort(),
				page.getReserved(), page.getType()));

		room.findViewById(R.id.show_members_btn).performClick();
		// The members button replaces the list's adapter, so both the adapter type and its count
		// are polled.
		assertTrue(StartJobsTest.await(() -> list.getAdapter() instanceof RoomMemberAdapter && list.getAdapter().getCount() == 2));
		assertEquals(room.getString(R.string.str_show_room_owner), text(list, 0, R.id.item_room_member_status));
		assertTrue(server.receivedHttp.stream().anyMatch(m -> m instanceof PageRequest
				&& ((PageRequest) m).getType() == 0 && ((PageRequest) m).getSort() == 31));
		String set = room.getString(R.string.str_show_room_set_vip);
		String remove = room.getString(R.string.str_show_delete_vip);
		assertEquals(set, text(list, 1, R.id.item_room_member_vip));
		// The click goes to a freshly built row's button, whose listener comes from getView. The
		// label flips from set to remove, and back on the second click.
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_room_member_vip).performClick();
		assertTrue(StartJobsTest.await(() -> remove.equals(text(list, 1, R.id.item_room_member_vip))));
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_room_member_vip).performClick();
		assertTrue(StartJobsTest.await(() -> set.equals(text(list, 1, R.id.item_room_member_vip))));
	}

	@Test
	public void theGiftHistoryReloadsAndPagesByTwenty() throws Exception {
		List<ProtocolState.GiftRecord> gifts = new ArrayList<ProtocolState.GiftRecord>();
		// 25 records: one full page of 20 and a second page of 5.
		for (int i = 0; i < 25; i++) {
			gifts.add(ProtocolState.GiftRecord.newBuilder().setNick(Text.newBuilder().setData("fan" + i))
					.setTime(1500000000).setCount(3).build());
		}
		server.hand(29, "list", gifts);
		PeipeiShowActivity room = enterRoom();
		room.findViewById(R.id.show_gift_history_btn).performClick();
		// The history button starts ShowGiftHistoryActivity. Its intent is built here with
		// setup().
		ShowGiftHistoryActivity history = Robolectric.buildActivity(ShowGiftHistoryActivity.class,
				shadowOf(room).getNextStartedActivity()).setup().get();
		PullToRefreshListView refresh = (PullToRefreshListView) history.findViewById(R.id.gift_history_list_lv);
		ListView list = refresh.getRefreshableView();
		// Only the first page of 20 is shown at first.
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() == 20));
		assertEquals("x3", text(list, 0, R.id.item_gift_history_num));
		// the room's history (its owner 31), not mine (7)
		ListRequest asked = (ListRequest) server.receivedHttp.stream().filter(m -> m instanceof ListRequest).findFirst().get();
		assertEquals(31, asked.getId());
		// pulled up at the end of the list, then down at its top
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		MineAlbumJobsTest.drag(refresh, 300, 0);
		// The second page adds the remaining 5, making 25, with fan24 last.
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() == 25));
		assertEquals("fan24", text(list, 24, R.id.item_gift_history_nick));
		// With all records loaded, only pulling from the start is left.
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, refresh.getMode());
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		MineAlbumJobsTest.drag(refresh, 0, 300);
		// A pull from the top reloads the first page, back to 20, and pulling in both directions
		// is allowed again.
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() == 20));
		assertEquals(PullToRefreshBase.Mode.BOTH, refresh.getMode());
	}
}
