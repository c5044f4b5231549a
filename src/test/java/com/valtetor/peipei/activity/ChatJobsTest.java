/*
 * Tests the messages tab and the chat screen against a StandInServer started anew for each test:
 * messagesTab caches user 7 and follows the launcher to MainActivity, pushes reach the app over
 * the long connection only after BAApplication.chatAcked turns true, and the assertions read the
 * session rows, ChatActivity's adapter, the stored records and the commands the server received.
 * BAApplication's static flags, the chat database and the message callback outlive one test, so
 * start and clearChatStore reset them first. StartJobsTest.await does the polling throughout, and
 * chatPush and giftShow build payloads without touching any instance.
 */
package com.valtetor.peipei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.activity.chat.ChatPagerAdapter;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.activity.main.MineMessageFragment;
import com.valtetor.peipei.activity.mine.MineJobsTest;
import com.valtetor.peipei.activity.mine.MineSettingActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.chat.BurnNotifier;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.storage.db.DatabaseHelper;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.data.GiftItem;
import com.valtetor.peipei.net.protocol.data.GiftShowInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.time.Duration;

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

/** The messages tab and the chat screen, reached from the launcher, with the stand-in server up. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		// These static flags survive from an earlier test; once reset, chatAcked only turns true
		// when this test's connection is acknowledged.
		BAApplication.currentUser = null;
		BAApplication.chatAcked = false;
		BAApplication.chatConnected = false;
		clearChatStore();
	}

	/** The store outlives one test's application: each test starts with none of it. */
	static void clearChatStore() {
		SQLiteDatabase db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
		db.delete("session", null, null);
		db.delete("receipt", null, null);
		// Tables named with the chat_ or group_ prefixes are dropped outright, whereas session and
		// receipt are kept and only emptied.
		Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND (name LIKE 'chat_%' OR name LIKE 'group_%')", null);
		while (tables.moveToNext()) {
			db.execSQL("DROP TABLE " + tables.getString(0));
		}
		tables.close();
		// an earlier test's chat screen, never destroyed, would still take the pushed messages
		ChatMessageManager.getInstance(RuntimeEnvironment.getApplication()).setCallback(null, 0, false);
	}

	@After
	public void stop() throws Exception {
		server.stop();
		// Drops NetTask's shared client along with the server it talked to.
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** The launcher with user 7 cached, followed to the home screen, its messages tab tapped. */
	static MainActivity messagesTab() throws Exception {
		// With user 7 cached, MainActivity is built from the intent the welcome screen started;
		// the tab's list and adapter appear asynchronously, hence the wait.
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
		Activity welcome = StartJobsTest.launch();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		main.findViewById(R.id.main_tab_message).performClick();
		StartJobsTest.await(() -> sessions(main) != null && sessions(main).getAdapter() != null);
		return main;
	}

	private static ListView sessions(Activity main) {
		return (ListView) main.findViewById(R.id.message_session_list);
	}

	private static String rowText(ListView list, int position, int id) {
		// A fresh row from getView with no recycled view, so it shows the adapter's current data
		// each time it is called.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** The open messages tab, where a text of uid (nick), pushed over the long connection, makes its session. */
	static MainActivity messagesTabWith(StandInServer server, int uid, String nick) throws Exception {
		MainActivity main = messagesTab();
		// Precondition for the push: the long connection must be acknowledged, or the test fails
		// here.
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		int count = sessions(main).getAdapter().getCount();
		server.push(28277, chatPush(uid, nick, AppConfig.MessageType.TEXT.getValue(), "hello".getBytes()), uid);
		// One new session row is the sign that the pushed text reached the list.
		assertTrue(StartJobsTest.await(() -> sessions(main).getAdapter().getCount() == count + 1));
		return main;
	}

	@Test
	public void twoUsersPushAndTheOpenTabListsBothSessionsAndDeletesOne() throws Exception {
		MainActivity main = messagesTabWith(server, 11, "Ann");
		server.push(28277, chatPush(11, "Ann", AppConfig.MessageType.TEXT.getValue(), "again".getBytes()), 3);
		// A second text from the same uid keeps one session and raises its unread count to 2.
		assertTrue(StartJobsTest.await(() -> "2".equals(rowText(sessions(main), 0, R.id.session_unread))));
		// Bob's message is the newer one, a clock tick later: the list shows the newest first
		Thread.sleep(5);
		server.push(28277, chatPush(12, "Bob", AppConfig.MessageType.TEXT.getValue(), "hi".getBytes()), 4);
		ListView list = sessions(main);
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() == 2));
		assertEquals("Bob", rowText(list, 0, R.id.session_nick));
		assertEquals("1", rowText(list, 0, R.id.session_unread));
		// The newer sender's row comes first with 1 unread; the older one follows with its 2.
		assertEquals("2", rowText(list, 1, R.id.session_unread));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		// A long press on row 0 asks for confirmation, and ok_sure deletes that newer session,
		// leaving the older one alone.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_sure).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Ann", rowText(list, 0, R.id.session_nick));
	}

	/** The chat opened from the first row of the messages tab. */
	private ChatActivity openChat(MainActivity main) throws Exception {
		ListView list = sessions(main);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next).setup().get();
		// The chat shows at most one page, read here as the first 10 stored records, so the wait
		// is for that many rows.
		int stored = ChatMessageDao.getInstance(chat, chat.targetId, false).query(0, 10).size();
		StartJobsTest.await(() -> chat.chatAdapter.getCount() == stored);
		return chat;
	}

	private static ChatMessageRecord lastRow(ChatActivity chat) {
		// The newest row is the adapter's last item.
		return (ChatMessageRecord) chat.chatAdapter.getItem(chat.chatAdapter.getCount() - 1);
	}

	private static View lastRowView(ChatActivity chat) {
		// Built with a null parent and no recycled view, so each call inflates a fresh row.
		return chat.chatAdapter.getView(chat.chatAdapter.getCount() - 1, null, null);
	}

	@Test
	public void chatFromTheTabSendsTextAndMarksItSentOnTheAnswer() throws Exception {
		ChatActivity chat = openChat(messagesTabWith(server, 11, "Ann"));
		// an empty input sends nothing: one row and one request are the text's below
		chat.findViewById(R.id.chat_send_btn).performClick();
		((EditText) chat.findViewById(R.id.chat_input)).setText("hi there");
		chat.findViewById(R.id.chat_send_btn).performClick();
		// Two rows: the pushed hello and the sent text.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2));
		assertEquals("hi there", lastRow(chat).getContent());
		assertTrue(StartJobsTest.await(() -> server.received.stream().anyMatch(c -> c.chatSendRequest != null)));
		// The row turns SUCCESS only after the server's answer, not when the request leaves.
		assertTrue(StartJobsTest.await(() -> lastRow(chat).getStatus() == AppConfig.MessageStatus.SUCCESS.getValue()));
		// Exactly one send request reached the server, carrying the typed text to uid 11.
		assertEquals(1, server.received.stream().filter(c -> c.chatSendRequest != null).count());
		assertEquals("hi there", new String(server.received.stream().filter(c -> c.chatSendRequest != null)
				.findFirst().get().chatSendRequest.item.data));
		assertEquals(11, server.received.stream().filter(c -> c.chatSendRequest != null)
				.findFirst().get().chatSendRequest.toUid.intValue());
		// The row's progress bar is hidden once the send succeeded, and the stored record has the
		// same status.
		assertEquals(View.GONE, lastRowView(chat).findViewById(R.id.chat_item_right_send_pb).getVisibility());
		ChatMessageRecord stored = (ChatMessageRecord) ChatMessageDao.getInstance(chat, 11, false).query(0, 1).get(0);
		assertEquals(AppConfig.MessageStatus.SUCCESS.getValue(), stored.getStatus());
	}

	/** The session line of the last pushed chat, as the messages tab showed it before it was opened. */
	public static String sessionLine;

	/**
	 * The chat of a message the server pushed: from the launcher to the messages tab with an empty
	 * store, the push over the long connection, then a tap on the session it made.
	 */
	public static ChatActivity pushedChat(StandInServer server, ChatResponse push) throws Exception {
		// Called from other test classes with their own server, so it resets the store and the
		// flags itself instead of relying on start().
		clearChatStore();
		BAApplication.chatAcked = false;
		BAApplication.chatConnected = false;
		MainActivity main = messagesTab();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		server.push(28277, push, 5);
		ListView list = sessions(main);
		// Each poll calls the fragment's refresh() before counting, until exactly one session row
		// exists.
		assertTrue(StartJobsTest.await(() -> {
			((MineMessageFragment) main.getSupportFragmentManager().findFragmentByTag("MineMessageFragment")).refresh();
			return list.getAdapter() != null && list.getAdapter().getCount() == 1;
		}));
		// Read before the chat opens, for callers that check how the tab summarised the push.
		sessionLine = rowText(list, 0, R.id.session_content);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** What the server pushes for a chat message from uid: its header and the one item. */
	public static ChatResponse chatPush(int uid, String nick, int type, byte[] data) {
		// Every header and item field gets a value, zero or empty bytes where the test has none.
		ChatResponse push = new ChatResponse();
		push.head.chatMode = BigInteger.ZERO;
		push.head.sex = BigInteger.ONE;
		push.head.nick = nick.getBytes();
		push.head.receiveName = "".getBytes();
		push.head.uid = BigInteger.valueOf(uid);
		push.head.roomId = BigInteger.ZERO;
		push.head.msgIdPrefix = BigInteger.ZERO;
		push.head.msgIdSuffix = BigInteger.ZERO;
		AlbumInfo2 item = new AlbumInfo2();
		item.type = BigInteger.valueOf(type);
		item.data = data;
		// dataInfo carries the payload length; dataId is "m" plus the type, so two pushes of one
		// type share an id, and the tests find stored files and burn receipts under that name.
		item.dataInfo = BigInteger.valueOf(data.length);
		item.dataId = ("m" + type).getBytes();
		item.revInt0 = BigInteger.ZERO;
		item.revInt1 = BigInteger.ZERO;
		item.revStr0 = "".getBytes();
		item.revStr1 = "".getBytes();
		push.body.items.add(item);
		return push;
	}

	/** The payload of a gift push: count gifts name given by nick (uid 11) in room (0 outside a room). */
	public static byte[] giftShow(String name, int room, String nick, int count) {
		// The sender is always uid 11 and the gift always id 5 with key rose, whatever nick is
		// passed; only name, room, count and nick vary.
		GiftItem gift = new GiftItem();
		gift.giftInfo.id = BigInteger.valueOf(5);
		gift.giftInfo.key = "rose".getBytes();
		gift.giftInfo.name = name.getBytes();
		gift.roomId = BigInteger.valueOf(room);
		gift.count = BigInteger.valueOf(count);
		gift.fromUid = BigInteger.valueOf(11);
		gift.nick = nick.getBytes();
		gift.sex = BigInteger.ONE;
		GiftShowInfo show = new GiftShowInfo();
		show.gifts.add(gift);
		show.series = BigInteger.ZERO;
		show.concurrency = BigInteger.ZERO;
		show.uid = BigInteger.valueOf(11);
		AsnEncoder encoder = new AsnEncoder();
		// The ASN-encoded GiftShowInfo becomes the data of a NEW_GIFT item in chatPush.
		show.encode(encoder);
		return encoder.toByteArray();
	}

	@Test
	public void pushedTextGiftAlbumAndPictureShowInTheOpenChatAndTheSessionList() throws Exception {
		MainActivity main = messagesTabWith(server, 11, "Ann");
		ChatActivity chat = openChat(main);
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		server.push(28277, chatPush(11, "Ann", AppConfig.MessageType.TEXT.getValue(), "hello back".getBytes()), 5);
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2));
		// Received text lands in the left-side view of the newest row.
		assertEquals("hello back", ((TextView) lastRowView(chat).findViewById(R.id.chat_item_content_text_left))
				.getText().toString());

		server.push(28277, chatPush(11, "Ann", AppConfig.MessageType.NEW_GIFT.getValue(), giftShow("Rose", 0, "Ann", 3)), 6);
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 3));
		// the gift's sender, and the session list tells it the same way
		String gift = String.format(chat.getString(R.string.chat_gift_context_message), "Ann");
		assertEquals(gift, ((TextView) lastRowView(chat).findViewById(R.id.chat_item_content_text)).getText().toString());
		assertTrue(StartJobsTest.await(() -> gift.equals(rowText(sessions(main), 0, R.id.session_content))));

		// a private album's row and a picture's session line by their kinds, not their raw content
		server.push(28277, chatPush(11, "Ann", AppConfig.MessageType.PRIVATE_ALBUM.getValue(), "200".getBytes()), 7);
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 4));
		// A private album row shows the private_album label rather than its data "200".
		assertEquals(chat.getString(R.string.private_album),
				((TextView) lastRowView(chat).findViewById(R.id.chat_item_content_text)).getText().toString());
		server.push(28277, chatPush(11, "Ann", AppConfig.MessageType.IMAGE.getValue(), png()), 8);
		assertTrue(StartJobsTest.await(() -> chat.getString(R.string.session_image)
				.equals(rowText(sessions(main), 0, R.id.session_content))));
	}

	private static long sends(StandInServer server, int type) {
		// Counts send requests by item content type.
		return server.received.stream().filter(c -> c.chatSendRequest != null
				&& c.chatSendRequest.item.type.intValue() == type).count();
	}

	@Test
	public void pictureFromAFileAndAStickerAreSentAndShown() throws Exception {
		ChatActivity chat = openChat(messagesTabWith(server, 11, "Ann"));
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The picture file arrives as the result for request code 1020, the way a picker would
		// return it.
		shadowOf(chat).callOnActivityResult(1020, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// One IMAGE send, then a second row whose right-side image block is visible.
		assertTrue(StartJobsTest.await(() -> sends(server, AppConfig.MessageContentType.IMAGE.getValue()) == 1));
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2));
		assertEquals(View.VISIBLE, lastRowView(chat).findViewById(R.id.ll_chat_right_image).getVisibility());

		chat.findViewById(R.id.chat_face_btn).performClick();
		ViewPager pager = (ViewPager) chat.findViewById(R.id.chat_face_pager);
		// Page 1 of the face pager is the sticker grid; tapping its first cell sends a smile-type
		// message whose content is "1".
		GridView stickers = (GridView) ((ChatPagerAdapter) pager.getAdapter()).items.get(1);
		stickers.performItemClick(null, 0, 0);
		assertTrue(StartJobsTest.await(() -> sends(server, AppConfig.MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue()) == 1));
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 3));
		assertEquals("1", lastRow(chat).getContent());
		assertEquals(View.VISIBLE, lastRowView(chat).findViewById(R.id.ll_chat_right_image).getVisibility());
		// a tap on the sticker's row sends it again
		lastRowView(chat).findViewById(R.id.chat_item_image_right_pic).performClick();
		assertTrue(StartJobsTest.await(() -> sends(server, AppConfig.MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue()) == 2));
	}

	/**
	 * The same 20 by 20 blank PNG as the file above, kept in memory for push payloads.
	 */
	static byte[] png() {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	@Test
	public void receivedBurnPictureCountsDownBurnsAndSendsItsReceipt() throws Exception {
		ChatActivity chat = openChat(messagesTabWith(server, 11, "Ann"));
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		server.push(28277, chatPush(11, "Ann", AppConfig.MessageType.BURN_IMAGE.getValue(), png()), 7);
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2));

		// the row shows the picture kept under its message id
		assertTrue(lastRowView(chat).findViewById(R.id.chat_item_content_iv_ll_left_burn_image).getBackground()
				instanceof android.graphics.drawable.BitmapDrawable);
		View picture = lastRowView(chat).findViewById(R.id.chat_item_content_pic_left_burn_image);
		// Long press to view, 1.2 s on the main looper, then a bare ACTION_UP at 0,0; the 11 s
		// idle that follows runs the countdown through to the burn.
		picture.performLongClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
		picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertTrue(StartJobsTest.await(() -> sends(server, AppConfig.MessageContentType.RECEIPT.getValue()) == 1));
		// The receipt is the only chat send in this test, so findFirst returns it, and its burnId
		// is the pushed dataId.
		assertEquals("m" + AppConfig.MessageType.BURN_IMAGE.getValue(), new String(server.received.stream()
				.filter(c -> c.chatSendRequest != null).findFirst().get().chatSendRequest.burnId));
		ChatMessageRecord stored = (ChatMessageRecord) ChatMessageDao.getInstance(chat, 11, false).query(0, 1).get(0);
		// The stored record of peer 11 ends as READED_BURN.
		assertEquals(AppConfig.MessageStatus.READED_BURN.getValue(), stored.getStatus());
	}

	@Test
	public void networkBackResendsAStoredReceipt() throws Exception {
		messagesTab();
		Context context = RuntimeEnvironment.getApplication();
		// A failed receipt for uid 11 and burn id b1 is recorded; the connectivity broadcast then
		// makes the app send it, with background data switched on beforehand.
		BurnNotifier.notifyReceiptFailed(context, 11, "b1", "Ann", 1);
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setBackgroundDataSetting(true);
		context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertTrue(StartJobsTest.await(() -> sends(server, AppConfig.MessageContentType.RECEIPT.getValue()) == 1));
		Command receipt = server.received.stream().filter(c -> c.chatSendRequest != null).findFirst().get();
		assertEquals("b1", new String(receipt.chatSendRequest.burnId));
		assertEquals(11, receipt.chatSendRequest.toUid.intValue());
	}

	private static void drag(View view, int action, float y) {
		// Touch at x 10 and the given y, dispatched straight to the list.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}

	@Test
	public void pullingDownLoadsOlderMessages() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		MainActivity main = messagesTabWith(server, 11, "Ann");
		// Fifteen system messages plus the pushed text make 16 stored records, of which the chat
		// first shows 10.
		for (int i = 0; i < 15; i++) {
			ChatMessageManager.createSystemMessage(context, 11, "message " + i, 1000 + i, false);
		}
		ChatActivity chat = openChat(main);
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 10));
		assertEquals("message 5", ((ChatMessageRecord) chat.chatAdapter.getItem(0)).getContent());

		View list = chat.findViewById(R.id.chat_list);
		// A downward drag of 390 px, from y 10 to 400 and released there; the pull then loads the
		// 6 older records so all 16 show.
		drag(list, MotionEvent.ACTION_DOWN, 10);
		drag(list, MotionEvent.ACTION_MOVE, 400);
		drag(list, MotionEvent.ACTION_MOVE, 400);
		drag(list, MotionEvent.ACTION_UP, 400);
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 16));
		assertEquals("message 0", ((ChatMessageRecord) chat.chatAdapter.getItem(1)).getContent());
	}

	@Test
	public void theMoreSheetClearsTheChatsHistoryAndLeavesAnotherChatsPictures() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		int image = AppConfig.MessageType.IMAGE.getValue();
		MainActivity main = messagesTabWith(server, 12, "Bob");
		server.push(28277, chatPush(12, "Bob", image, png()), 3);
		// Received pictures are stored as files named by dataId in a directory per peer and type.
		File bobs = new File(PathManager.getChatFileDir(context, 12, image), "m" + image);
		assertTrue(StartJobsTest.await(() -> bobs.exists()));
		// A later push for uid 11 puts that session first, so openChat opens it.
		Thread.sleep(5);
		server.push(28277, chatPush(11, "Ann", image, png()), 4);
		assertTrue(StartJobsTest.await(() -> "Ann".equals(rowText(sessions(main), 0, R.id.session_nick))));
		File anns = new File(PathManager.getChatFileDir(context, 11, image), "m" + image);
		assertTrue(anns.exists());
		ChatActivity chat = openChat(main);
		// Peer 11's chat holds just the picture.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 1));
		chat.findViewById(R.id.title_tv_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.more_clean_chat).performClick();
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 0));
		assertTrue(StartJobsTest.await(() -> !anns.exists()));
		assertTrue(bobs.exists());
		// Peer 11's history and its file are gone, peer 12's file stays, and the first session row
		// now reads no_message.
		assertEquals(0, ChatMessageDao.getInstance(chat, 11, false).query(0, 10).size());
		assertEquals(chat.getString(R.string.no_message),
				com.valtetor.peipei.storage.db.table.MessageStore.getInstance(chat).query().get(0).getContent());
	}

	@Test
	public void theMoreSheetPutsThePeerOnMyBlacklist() throws Exception {
		UserInfo ann = NetworkJobsTest.user(11);
		ann.nick = "Ann".getBytes();
		// The server knows uid 11's nick, so the blacklist page can show it.
		server.user(ann);
		MainActivity main = messagesTabWith(server, 11, "Ann");
		ChatActivity chat = openChat(main);
		chat.findViewById(R.id.title_tv_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.more_add_black).performClick();
		assertTrue(StartJobsTest.await(() -> server.received.stream().anyMatch(c -> c.blacklistAddReq != null)));
		Command request = server.received.stream().filter(c -> c.blacklistAddReq != null).findFirst().get();
		// Own uid 7, the cached user, blacklists peer 11.
		assertEquals(7, request.blacklistAddReq.selfUid.intValue());
		assertEquals(11, request.blacklistAddReq.blackUid.intValue());
		assertTrue(StartJobsTest.await(() -> chat.getString(R.string.str_set_success).equals(ShadowToast.getTextOfLatestToast())));

		// mine → settings → blacklist lists him; cleared there, the list asked again is empty and says so
		main.findViewById(R.id.main_tab_mine).performClick();
		MineSettingActivity setting = MineJobsTest.open(main, R.id.mine_setting);
		Activity blacklist = MineJobsTest.open(setting, R.id.setting_blacklist);
		ListView rows = ((PullToRefreshListView) blacklist.findViewById(R.id.blacklist_list)).getRefreshableView();
		// The adapter counts header and footer views too, so one entry means frame + 1.
		int frame = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
		assertTrue(StartJobsTest.await(() -> rows.getAdapter().getCount() == frame + 1));
		// Idling lets the list lay out its children, so getChildAt finds the first real row after
		// the headers.
		shadowOf(Looper.getMainLooper()).idle();
		View row = rows.getChildAt(rows.getHeaderViewsCount());
		assertEquals("Ann", ((TextView) row.findViewById(R.id.item_blacklist_tv_nick)).getText().toString());
		assertEquals(View.GONE, blacklist.findViewById(R.id.blacklist_empty_tv).getVisibility());
		// Clearing the list asks for confirmation; afterwards only the frame views remain.
		blacklist.findViewById(R.id.title_tv_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_sure).performClick();
		assertTrue(StartJobsTest.await(() -> rows.getAdapter().getCount() == frame));
		Activity again = MineJobsTest.open(setting, R.id.setting_blacklist);
		// Reopened with no entries, the clear button is no longer clickable and the empty text
		// shows.
		assertTrue(StartJobsTest.await(() -> !again.findViewById(R.id.title_tv_right).isClickable()));
		TextView empty = (TextView) again.findViewById(R.id.blacklist_empty_tv);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals(again.getString(R.string.str_blacklist_empty), empty.getText().toString());
	}
}
