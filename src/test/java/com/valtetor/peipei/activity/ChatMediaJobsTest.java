/*
 * Drives the chat screens end to end under Robolectric against a local server listening on port
 * 28000. Most tests open a chat as a user does, from a row on the messages tab, then push messages
 * over the long connection or set canned answers with hand(). They then tap views and check both
 * the adapter's rows and the requests the server received. Setup resets the logged-in user, the
 * chat connection flags and the chat store, and teardown stops the server and closes the shared
 * network client, so no test inherits another's state. The helpers share the server field:
 * received() and sent() read what it got, and menu(), pickPicture() and pickVideo() replay the
 * menu's flows.
 */
package com.valtetor.peipei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.activity.chat.ChatPagerAdapter;
import com.valtetor.peipei.activity.chat.MessageVisitorActivity;
import com.valtetor.peipei.activity.chat.SelectVedioActivity;
import com.valtetor.peipei.activity.chat.ChatSelectPrivateAlbumActivity;
import com.valtetor.peipei.activity.space.SpaceJobsTest;
import com.valtetor.peipei.net.protocol.AlbumInfo;
import com.valtetor.peipei.net.protocol.AlbumItem;
import com.valtetor.peipei.vender.wheelview.WheelView;
import com.valtetor.peipei.model.chat.message.VideoMessage;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.activity.main.MainActivity;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.activity.dialog.FingerGuessDialog;
import com.valtetor.peipei.activity.dialog.FingerWinDialog;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.activity.dialog.VoicePlayDialog;
import com.valtetor.peipei.vender.micode.soundrecorder.SoundRecorder;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.net.protocol.FingerGuessing;
import com.valtetor.peipei.net.protocol.data.ChatSendRequest;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.net.protocol.BlackListEntry;
import com.valtetor.peipei.net.protocol.BlackListResponse;
import com.valtetor.peipei.net.protocol.ReceivedRedPacketItem;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.storage.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

/** Chat, part 2 (pictures, video, voice, visitors, the finger guess), from the launcher with the stand-in server up. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaJobsTest {
	/**
	 * A new instance per test; its received list holds the requests the app sent, and sent() and
	 * the assertions read it.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		// No user and both flags false, so the app logs in and acks the chat connection again;
		// waiting on chatAcked only proves something if it starts false.
		BAApplication.currentUser = null;
		BAApplication.chatAcked = false;
		BAApplication.chatConnected = false;
		ChatJobsTest.clearChatStore();
	}

	@After
	public void stop() throws Exception {
		// The network client is shared static state: closing it keeps the next test from reusing a
		// client tied to this stopped server.
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/**
	 * Takes the intent the activity last started (and consumes it), checks it names the expected
	 * class, then builds that activity with the same intent so its extras arrive as in the app.
	 * setup() runs it through create, start and resume. If nothing was started, the intent is null
	 * and the call throws.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * A visitor entry for uid, nicknamed "user" plus the uid. Each public field of the relevant
	 * info is set by reflection: BigInteger fields get zero and all others get an empty byte
	 * array, so a field of any other type would make set() throw. seconds is an epoch time in
	 * seconds, as the visitors test passes lastLook plus or minus 60.
	 */
	private static BlackListEntry visit(int uid, long seconds) throws IllegalAccessException {
		BlackListEntry entry = new BlackListEntry();
		entry.userinfo = NetworkJobsTest.user(uid);
		entry.userinfo.nick = ("user" + uid).getBytes();
		ReceivedRedPacketItem info = new ReceivedRedPacketItem();
		for (java.lang.reflect.Field field : ReceivedRedPacketItem.class.getFields()) {
			field.set(info, field.getType() == BigInteger.class ? BigInteger.ZERO : new byte[0]);
		}
		info.createTime = BigInteger.valueOf(seconds);
		entry.relevantinfo = info;
		return entry;
	}

	/** A message from peer 11 of this type, pushed over the long connection into the open chat: its row. */
	private int received(ChatActivity chat, int type, byte[] data) throws Exception {
		// The count before the push is the new row's index once the adapter grows by one: with one
		// stored row, count is 1 and the pushed message becomes row 1.
		int count = chat.chatAdapter.getCount();
		server.push(28277, ChatJobsTest.chatPush(11, "Ann", type, data), 9);
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == count + 1));
		return count;
	}

	/**
	 * The application context, for chat file paths needed before any chat activity exists.
	 */
	private static android.content.Context chatContext() {
		return RuntimeEnvironment.getApplication();
	}

	/** The chat with peer 11 ("Ann"), opened from its row on the messages tab. */
	private ChatActivity chatWithAnn() throws Exception {
		// messagesTabWith seeds a session with peer 11; tapping its row starts the chat.
		MainActivity main = ChatJobsTest.messagesTabWith(server, 11, "Ann");
		ListView list = (ListView) main.findViewById(R.id.message_session_list);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		ChatActivity chat = next(main, ChatActivity.class);
		// The chat loads its rows on a background task, so this waits until it shows as many rows
		// as peer 11's table holds (the first hundred), before a test relies on row indexes.
		int stored = ChatMessageDao.getInstance(RuntimeEnvironment.getApplication(), 11, false).query(0, 100).size();
		StartJobsTest.await(() -> chat.chatAdapter.getCount() == stored);
		return chat;
	}

	/**
	 * The index of the first row with this content type, or -1 when no row has it.
	 */
	private static int rowOf(ChatActivity chat, int contentType) {
		for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
			if (((ChatMessageRecord) chat.chatAdapter.getItem(i)).getContentType() == contentType) {
				return i;
			}
		}
		return -1;
	}

	/** The picture an image view shows once its file is read (not a placeholder's resource). */
	private static boolean shows(ImageView view) {
		// Robolectric records -1 as the resource id of a drawable that was not built from a
		// resource, so a placeholder taken from resources fails this test and a decoded file
		// passes.
		return view.getDrawable() != null && shadowOf(view.getDrawable()).getCreatedFromResId() == -1;
	}

	/** A tap on a row's picture opens the pager at it, which shows it. */
	private static void opensInThePager(ChatActivity chat, View picture) throws Exception {
		// The tap starts the detail activity; next() fails if another screen opened.
		picture.performClick();
		ImageDetailActivity detail = next(chat, ImageDetailActivity.class);
		// a chat row hands on its one picture
		assertEquals("1/1", ((TextView) detail.findViewById(R.id.image_detail_index)).getText().toString());
		// The pager's first child is the page for position 0, the only one here.
		ImageView page = (ImageView) ((ViewGroup) detail.findViewById(R.id.image_detail_pager)).getChildAt(0);
		assertTrue(StartJobsTest.await(() -> shows(page)));
	}

	/** A picture picked from the menu's "照片", handed back as the gallery hands it. */
	private static void pickPicture(ChatActivity chat) throws Exception {
		// The menu item starts the gallery for a result; peek leaves that record in place so
		// receiveResult below can match it to its request code.
		menu(chat, "照片");
		Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
		Files.write(picture.toPath(), ChatJobsTest.png());
		// RESULT_OK with a file Uri reaches the chat's onActivityResult under the request code the
		// menu used, where a picked picture is sent from its Uri.
		shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
	}

	@Test
	public void aReceivedAndASentPictureShowInTheirRowsAndInThePager() throws Exception {
		// One stored row (row 0), then the received picture is row 1, then mine is row 2: row + 2
		// rows in all.
		ChatActivity chat = chatWithAnn();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		// The long connection must be acked before a push can reach the open chat.
		int row = received(chat, AppConfig.MessageType.IMAGE.getValue(), ChatJobsTest.png());
		ImageView left = (ImageView) chat.chatAdapter.getView(row, null, null).findViewById(R.id.chat_item_left_image_pic);
		assertTrue(StartJobsTest.await(() -> shows(left)));
		opensInThePager(chat, left);

		pickPicture(chat);
		// With row 1 for the received picture, the count must reach 3 once my sent picture is
		// added.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == row + 2));
		ImageView right = (ImageView) chat.chatAdapter.getView(row + 1, null, null).findViewById(R.id.chat_item_image_right_pic);
		assertTrue(StartJobsTest.await(() -> shows(right)));
		opensInThePager(chat, right);
	}

	@Test
	public void myBurnPictureShowsItsRow() throws Exception {
		ChatActivity chat = chatWithAnn();
		// The menu item switches burn mode on before the pick, so the picture goes out as a
		// BURN_IMAGE message.
		menu(chat, "阅后即焚");
		pickPicture(chat);
		assertTrue(StartJobsTest.await(() -> sent(AppConfig.MessageType.BURN_IMAGE.getValue()).size() == 1));
		// The seeded row plus my burn picture.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2));
		View row = chat.chatAdapter.getView(1, null, null);
		// A burn row draws its picture as the container's background, a decoded bitmap rather than
		// a resource.
		assertTrue(row.findViewById(R.id.chat_item_content_iv_ll_right_burn_image).getBackground() instanceof BitmapDrawable);
		// held (on the row the list shows: a hold repeats only on a view in the window), it opens full screen
		ListView rows = (ListView) ((ViewGroup) chat.findViewById(R.id.chat_list)).findViewById(android.R.id.list);
		View held = null;
		// The last shown burn picture among the list's children is the one held.
		for (int i = 0; i < rows.getChildCount(); i++) {
			View picture = rows.getChildAt(i).findViewById(R.id.chat_item_content_pic_right_burn_image);
			held = picture != null && picture.isShown() ? picture : held;
		}
		held.performLongClick();
		// Lets the hold's repeat fire on the main looper; the first repeat opens the picture full
		// screen.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		ImageDetailActivity detail = next(chat, ImageDetailActivity.class);
		ImageView page = (ImageView) ((ViewGroup) detail.findViewById(R.id.image_detail_pager)).getChildAt(0);
		assertTrue(StartJobsTest.await(() -> shows(page)));
	}

	@Test
	public void aGroupChatSendsItsTextPictureStickerAndResendThroughTheGroupStack() throws Exception {
		MainActivity main = ChatJobsTest.messagesTab();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		// chatMode 1 with a receive name makes this push a group message from 30, so the session
		// row and the chat it opens are a group's.
		ChatResponse push = ChatJobsTest.chatPush(30, "Ann", AppConfig.MessageType.TEXT.getValue(), "hello all".getBytes());
		push.head.chatMode = BigInteger.ONE;
		push.head.receiveName = "Harem".getBytes();
		server.push(28277, push, 9);
		ListView list = (ListView) main.findViewById(R.id.message_session_list);
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() == 1));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		ChatActivity chat = next(main, ChatActivity.class);
		// Only the pushed group message is in the chat at first.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 1));
		((EditText) chat.findViewById(R.id.chat_input)).setText("hi all");
		chat.findViewById(R.id.chat_send_btn).performClick();
		pickPicture(chat);
		int text = AppConfig.MessageContentType.TEXT.getValue();
		int image = AppConfig.MessageContentType.IMAGE.getValue();
		// Both sends go through the group stack: each request must carry chat mode 1 and the
		// group's id 30 as its target.
		assertTrue(StartJobsTest.await(() -> sent(text).size() == 1 && sent(image).size() == 1));
		for (ChatSendRequest request : new ChatSendRequest[] { sent(text).get(0), sent(image).get(0) }) {
			assertEquals(1, request.chatMode.intValue());
			assertEquals(30, request.toUid.intValue());
		}
		// Rows: the pushed message, my text, then my picture at index 2, which must reach SUCCESS
		// once its send is answered.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 3 && ((ChatMessageRecord) chat.chatAdapter
				.getItem(2)).getStatus() == AppConfig.MessageStatus.SUCCESS.getValue()));
		ImageView picture = (ImageView) chat.chatAdapter.getView(2, null, null).findViewById(R.id.chat_item_image_right_pic);
		assertTrue(StartJobsTest.await(() -> shows(picture)));
		// a sticker of the face panel goes to the group too
		chat.findViewById(R.id.chat_face_btn).performClick();
		ViewPager faces = (ViewPager) chat.findViewById(R.id.chat_face_pager);
		((GridView) ((ChatPagerAdapter) faces.getAdapter()).items.get(1)).performItemClick(null, 0, 0);
		int sticker = AppConfig.MessageContentType.GOGIRL_DATA_TYPE_SMILE.getValue();
		assertTrue(StartJobsTest.await(() -> sent(sticker).size() == 1));
		assertEquals(1, sent(sticker).get(0).chatMode.intValue());
		assertEquals(30, sent(sticker).get(0).toUid.intValue());
		// a text that failed is sent again to the group from its row
		server.hand(28485, "retCode", 5);
		((EditText) chat.findViewById(R.id.chat_input)).setText("again");
		chat.findViewById(R.id.chat_send_btn).performClick();
		// Rows by then: pushed message, text, picture, sticker, and "again" at index 4.
		int last = 4;
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 5 && ((ChatMessageRecord) chat.chatAdapter
				.getItem(last)).getStatus() == AppConfig.MessageStatus.FAILED.getValue()));
		// Code 0 again, so the resend from the row's send flag succeeds.
		server.hand(28485, "retCode", 0);
		chat.chatAdapter.getView(last, null, null).findViewById(R.id.chat_item_right_sendflag_ibtn).performClick();
		// Three texts in all: "hi all", the failed "again", and its resend, which must also go to
		// group 30 with chat mode 1.
		assertTrue(StartJobsTest.await(() -> sent(text).size() == 3));
		assertEquals(1, sent(text).get(2).chatMode.intValue());
		assertEquals(30, sent(text).get(2).toUid.intValue());
	}

	/** The item of the chat's menu with this label, tapped. */
	private static void menu(ChatActivity chat, String label) {
		// Opens the menu grid first; the grid's adapter items are the labels compared below.
		chat.findViewById(R.id.chat_more_btn).performClick();
		GridView grid = (GridView) chat.findViewById(R.id.chat_menu_grid);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (label.equals(grid.getAdapter().getItem(i))) {
				// A null view is enough: the click listener works from the position.
				grid.performItemClick(null, i, i);
				return;
			}
		}
		// A label that no item has fails the test with that label as its message.
		throw new AssertionError(label);
	}

	/**
	 * Send requests of one item type, in the order of the server's received list. Both
	 * content-type and message-type values are passed in, since both are compared with the item's
	 * type.
	 */
	private List<ChatSendRequest> sent(int type) {
		return server.received.stream().filter(c -> c.chatSendRequest != null
				&& c.chatSendRequest.item.type.intValue() == type).map(c -> c.chatSendRequest)
				.collect(Collectors.toList());
	}

	@Test
	public void aFingerGuessWithABetGoesToThePeerAndItsResultShowsWhenThePeerAnswers() throws Exception {
		ChatActivity chat = chatWithAnn();
		menu(chat, "猜拳");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof FingerGuessDialog);
		// Picks the bet of 1000 and scissors, then confirms.
		dialog.findViewById(R.id.dialog_finger_1000).performClick();
		dialog.findViewById(R.id.dialog_finger_scissors).performClick();
		dialog.findViewById(R.id.ok_sure).performClick();
		int finger = AppConfig.MessageType.FINGER.getValue();
		assertTrue(StartJobsTest.await(() -> sent(finger).size() == 1));
		FingerGuessing game = new FingerGuessing();
		// The request's data is the encoded game; decoding it shows my move, the bet and peer 11
		// as target.
		game.decode(new AsnDecoder(sent(finger).get(0).item.data));
		assertEquals(AppConfig.GuessChoice.SCISSORS.getValue(), game.finger1.intValue());
		assertEquals(1000, game.bet.intValue());
		assertEquals(11, sent(finger).get(0).toUid.intValue());
		// Row 0 is the seeded one; the game is row 1 and must reach SUCCESS.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2 && ((ChatMessageRecord) chat.chatAdapter
				.getItem(1)).getStatus() == AppConfig.MessageStatus.SUCCESS.getValue()));

		// the peer's move comes back, on the long connection: stone beats my scissors
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		game.finger2 = BigInteger.valueOf(AppConfig.GuessChoice.STONE.getValue());
		game.fingerUid2 = BigInteger.valueOf(11);
		game.fingerNick2 = "Ann".getBytes();
		// Ann (11) wins, so I (uid 7) lose: the dialog must show the lose picture.
		game.fingerWinId = BigInteger.valueOf(11);
		AsnEncoder encoder = new AsnEncoder();
		game.encode(encoder);
		ChatResponse push = new ChatResponse();
		// Each head field is set, zeros where nothing is meant, so the push encodes completely.
		push.head.chatMode = push.head.roomId = push.head.msgIdPrefix = push.head.msgIdSuffix = BigInteger.ZERO;
		push.head.sex = BigInteger.ONE;
		push.head.uid = BigInteger.valueOf(11);
		push.head.nick = "Ann".getBytes();
		push.head.receiveName = "".getBytes();
		AlbumInfo2 item = new AlbumInfo2();
		item.type = BigInteger.valueOf(finger);
		item.data = encoder.toByteArray();
		item.dataInfo = item.revInt0 = item.revInt1 = BigInteger.ZERO;
		item.dataId = "g-1".getBytes();
		item.revStr0 = item.revStr1 = "".getBytes();
		// One item carries the answered game; its data is the re-encoded game with both moves.
		push.body.items.add(item);
		server.push(28277, push, 5);
		// The chat shows the result only for a game whose second player is set, which this push
		// has.
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof FingerWinDialog));
		ImageView outcome = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.chat_item_finger_winner_image);
		assertEquals(R.drawable.message_results_lose, shadowOf(outcome.getDrawable()).getCreatedFromResId());
	}

	/** Picks the video of this path on the chat's video list, as the user does from the menu. */
	private static void pickVideo(ChatActivity chat, File video) throws InterruptedException {
		menu(chat, "视频");
		// Peek keeps the for-result record so receiveResult can route the picker's answer to the
		// video request code; next() then opens the picker itself.
		Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
		SelectVedioActivity picker = next(chat, SelectVedioActivity.class);
		GridView grid = (GridView) picker.findViewById(R.id.video_grid);
		StartJobsTest.await(() -> grid.getAdapter().getCount() > 0);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Clicks the grid entry whose path equals the video's; clicking finishes the picker
			// with the path as its result.
			if (video.getPath().equals(((VideoMessage) grid.getAdapter().getItem(i)).getPath())) {
				grid.performItemClick(null, i, i);
			}
		}
		assertTrue(picker.isFinishing());
		// The picker's result intent carries the path under "path", which the chat reads to send
		// the video.
		shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
	}

	@Test
	public void aPickedVideoIsUploadedOnceAndSent() throws Exception {
		// Video paths need external storage mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File storage = Files.createTempDirectory("bcs").toFile();
		// Points the storage the upload writes to at a temp folder, so the uploaded object can be
		// read back from disk below.
		System.setProperty("bcs.dir", storage.getPath());
		// The key is the name without .mp4: clip7.
		File video = new File(PathManager.getInstance().getVideoDir(), "clip7.mp4");
		Files.write(video.toPath(), "frames".getBytes());
		ChatActivity chat = chatWithAnn();
		int type = AppConfig.MessageContentType.VIDEO.getValue();
		pickVideo(chat, video);
		assertTrue(StartJobsTest.await(() -> sent(type).size() == 1));
		File uploaded = new File(storage, AppConfig.bcsBucket + "/clip7");
		// The upload stored the file's bytes under the bucket and the key.
		assertEquals("frames", new String(Files.readAllBytes(uploaded.toPath())));
		// The message's data is the key, not the video bytes.
		assertEquals("clip7", new String(sent(type).get(0).item.data));
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2 && ((ChatMessageRecord) chat.chatAdapter
				.getItem(1)).getStatus() == AppConfig.MessageStatus.SUCCESS.getValue()));
		// Once sent, the row hides its sending progress bar.
		assertEquals(View.GONE, chat.chatAdapter.getView(1, null, null).findViewById(R.id.chat_item_right_send_pb).getVisibility());
		// The session list shows a fixed video label as the last message's text.
		assertEquals(chat.getString(R.string.session_video),
				com.valtetor.peipei.storage.db.table.MessageStore.getInstance(chat).query().get(0).getContent());

		// the same key again: the object on the storage stays as it is
		Files.write(uploaded.toPath(), "kept".getBytes());
		pickVideo(chat, video);
		assertTrue(StartJobsTest.await(() -> sent(type).size() == 2));
		// It stays "kept": the object for an existing key is not uploaded again, though the
		// message is still sent.
		assertEquals("kept", new String(Files.readAllBytes(uploaded.toPath())));
	}

	@Test
	public void aReceivedBurnVoicePlaysAndItsReceiptGoesOutWhenTheDialogCloses() throws Exception {
		SoundRecorder.getInstance().stopPlayback(); // one player for the process: an earlier test may have left it playing
		int burnVoice = AppConfig.MessageType.BURN_VOICE.getValue();
		// the pushed clip is kept under its message id ("m" + type, ChatJobsTest.chatPush)
		File clip = new File(PathManager.getChatFileDir(chatContext(), 11, burnVoice), "m" + burnVoice);
		// Registers a 2000 ms clip for that path so the shadow player can prepare and play it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
		ChatActivity chat = chatWithAnn();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		int row = received(chat, burnVoice, "amr".getBytes());
		// A received burn voice's tap opens the play dialog instead of playing in the row.
		chat.chatAdapter.getView(row, null, null).findViewById(R.id.chat_item_burn_voice_left_iv).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof VoicePlayDialog);
		dialog.findViewById(R.id.chat_item_left_voice).performClick();
		assertTrue(SoundRecorder.getInstance().isPlaying());
		// Playing alone sends nothing: the receipt waits for the dialog to close.
		assertTrue(server.received.stream().noneMatch(c -> c.chatSendRequest != null));
		dialog.findViewById(R.id.btn_grade_ok).performClick();
		assertTrue(StartJobsTest.await(() -> server.received.stream().anyMatch(c -> c.chatSendRequest != null)));
		ChatSendRequest receipt = server.received.stream().filter(c -> c.chatSendRequest != null).findFirst().get().chatSendRequest;
		assertEquals(AppConfig.MessageContentType.RECEIPT.getValue(), receipt.item.type.intValue());
		// The receipt names the burned message's id and goes back to its sender, 11.
		assertEquals("m" + burnVoice, new String(receipt.item.data));
		assertEquals(11, receipt.toUid.intValue());
		// The row and Ann's stored record are both marked read and burned.
		assertEquals(AppConfig.MessageStatus.READED_BURN.getValue(), ((ChatMessageRecord) chat.chatAdapter.getItem(row)).getStatus());
		// in Ann's table too
		assertEquals(AppConfig.MessageStatus.READED_BURN.getValue(), ((ChatMessageRecord) ChatMessageDao
				.getInstance(chat, 11, false).query(0, 1).get(0)).getStatus());
		// Closing the dialog stops the clip.
		assertTrue(!SoundRecorder.getInstance().isPlaying());
		// burned, its row plays no more
		chat.chatAdapter.getView(row, null, null).findViewById(R.id.chat_item_burn_voice_left_iv).performClick();
		assertTrue(ShadowDialog.getLatestDialog() == dialog);
	}

	@Test
	public void aReceivedAndARecordedClipShowTheirLengthAndPlay() throws Exception {
		ChatActivity chat = chatWithAnn();
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		int voice = AppConfig.MessageContentType.VOICE.getValue();
		ChatResponse clip = ChatJobsTest.chatPush(11, "Ann", voice, "amr".getBytes());
		((AlbumInfo2) clip.body.items.get(0)).dataInfo = BigInteger.valueOf(3);
		String received = new File(PathManager.getChatFileDir(chatContext(), 11, voice), "m" + voice).getPath();
		// The received clip's path, registered as a 3000 ms clip so it can play.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(received), new ShadowMediaPlayer.MediaInfo(3000, 0));
		server.push(28277, clip, 9);
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2));
		View left = chat.chatAdapter.getView(1, null, null);
		assertEquals("3", ((TextView) left.findViewById(R.id.chat_item_voice_left_text_length)).getText().toString());
		left.findViewById(R.id.chat_item_voice_left).performClick();
		assertTrue(SoundRecorder.getInstance().isPlaying());

		View button = chat.findViewById(R.id.chat_voice_btn);
		// Pressing the voice button starts the recorder; letting go stops it and sends the clip.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertTrue(SoundRecorder.getInstance().isRecording());
		// the microphone's sound, as the recorder would have written it, a second long
		Files.write(SoundRecorder.getInstance().getRecordFile().toPath(), "amr-clip".getBytes());
		// Just over a second held, so the recorded length reads 1, as the sent row's length text
		// shows.
		Thread.sleep(1100);
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(StartJobsTest.await(() -> sent(voice).size() == 1));
		// The sent data is the record file's bytes as written above.
		assertEquals("amr-clip", new String(sent(voice).get(0).item.data));
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 3 && ((ChatMessageRecord) chat.chatAdapter
				.getItem(2)).getStatus() == AppConfig.MessageStatus.SUCCESS.getValue()));
		View right = chat.chatAdapter.getView(2, null, null);
		assertEquals(View.GONE, right.findViewById(R.id.chat_item_right_send_pb).getVisibility());
		assertEquals("1", ((TextView) right.findViewById(R.id.chat_item_voice_right_text_length)).getText().toString());
		// A sent clip is played from its target's id and its local id, joined by an underscore, in
		// the voice folder: 11_ plus the row's local id.
		String sentClip = new File(PathManager.getChatFileDir(chatContext(), 11, voice), "11_"
				+ ((ChatMessageRecord) chat.chatAdapter.getItem(2)).getLocalId()).getPath();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sentClip), new ShadowMediaPlayer.MediaInfo(1000, 0));
		right.findViewById(R.id.chat_item_right_voice).performClick();
		assertTrue(SoundRecorder.getInstance().isPlaying());
		// The recorder is one per process: stopping it keeps the next test from finding it
		// playing.
		SoundRecorder.getInstance().stopPlayback();
	}

	@Test
	public void aPrivateAlbumIsSentAtThePriceTheWheelShows() throws Exception {
		// One album, id 5, named "Trip", with the other fields filled, handed back as the album
		// list.
		AlbumItem albums = new AlbumItem();
		AlbumInfo album = SpaceJobsTest.filled(AlbumInfo.class);
		album.albumId = BigInteger.valueOf(5);
		album.name = "Trip".getBytes();
		albums.add(album);
		server.hand(28011, "item", albums);
		ChatActivity chat = chatWithAnn();
		menu(chat, "私密相册");
		Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
		ChatSelectPrivateAlbumActivity picker = next(chat, ChatSelectPrivateAlbumActivity.class);
		GridView grid = (GridView) picker.findViewById(R.id.photos_gvw);
		assertTrue(StartJobsTest.await(() -> grid.getAdapter().getCount() == 1));
		// my albums (my uid 7 as the target)
		assertEquals(7, server.received.stream().filter(c -> c.detailRequest != null).findFirst().get().detailRequest.targetUid.intValue());
		grid.performItemClick(null, 0, 0);
		// Tapping the album starts the price wheel for a result from the picker.
		assertTrue(StartJobsTest.await(() -> shadowOf(picker).peekNextStartedActivity() != null));
		Intent price = shadowOf(picker).peekNextStartedActivityForResult().intent;
		WheelActivity wheel = next(picker, WheelActivity.class);
		// the wheel untouched: the price it shows goes out
		WheelView prices = (WheelView) wheel.findViewById(R.id.wheelview);
		String shown = ((TextView) prices.getViewAdapter().getItem(prices.getCurrentItem(), null, null)
				.findViewById(R.id.text)).getText().toString();
		assertEquals("50", shown);
		// Tapping the wheel's root confirms the price it shows and finishes the wheel with it.
		wheel.findViewById(R.id.wheel_rel_root).performClick();
		// The wheel's result goes back to the picker, which finishes with the album id and price
		// for the chat.
		shadowOf(picker).receiveResult(price, 10, shadowOf(wheel).getResultIntent());
		assertTrue(picker.isFinishing());
		shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		int type = AppConfig.MessageType.PRIVATE_ALBUM.getValue();
		assertTrue(StartJobsTest.await(() -> sent(type).size() == 1));
		// dataId is the album's id and data the price, both as text: "5" and "50".
		assertEquals("5", new String(sent(type).get(0).item.dataId));
		assertEquals(shown, new String(sent(type).get(0).item.data));
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 2 && ((ChatMessageRecord) chat.chatAdapter
				.getItem(1)).getStatus() == AppConfig.MessageStatus.SUCCESS.getValue()));
	}

	@Test
	public void visitorsFromTheMessagesTabMarkTheVisitsSinceTheLastLook() throws Exception {
		// Last look an hour ago, in seconds; it is stored in milliseconds under the preferences of
		// user 7.
		long lastLook = System.currentTimeMillis() / 1000 - 3600;
		PreferenceStore.getInstance(RuntimeEnvironment.getApplication(), "7").putLong(lastLook * 1000, "peipei_interested");
		BlackListResponse visitors = new BlackListResponse();
		// Visitor 21 came a minute after the last look and visitor 22 a minute before it.
		visitors.add(visit(21, lastLook + 60));
		visitors.add(visit(22, lastLook - 60));
		server.hand(28265, "visitorList", visitors);
		MainActivity main = ChatJobsTest.messagesTab();
		main.findViewById(R.id.message_visitor_entry).performClick();
		MessageVisitorActivity page = next(main, MessageVisitorActivity.class);
		ListView list = (ListView) page.findViewById(R.id.main_message_lvw);
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() == 2));
		// the answer's order is reversed: the older visit first
		View older = list.getAdapter().getView(0, null, list);
		View newer = list.getAdapter().getView(1, null, list);
		assertEquals("user22", ((TextView) older.findViewById(R.id.message_list_chat_name)).getText().toString());
		// Only a visit after the last look shows the header mark: visible for 21, invisible for
		// 22.
		assertEquals(View.INVISIBLE, older.findViewById(R.id.message_list_header_text).getVisibility());
		assertEquals("user21", ((TextView) newer.findViewById(R.id.message_list_chat_name)).getText().toString());
		assertEquals(View.VISIBLE, newer.findViewById(R.id.message_list_header_text).getVisibility());
		// The messages tab also asked for the chat history, 100 at a time.
		assertTrue(server.received.stream().anyMatch(c -> c.chatHistoryRequest != null
				&& c.chatHistoryRequest.num.intValue() == 100));
	}
}
