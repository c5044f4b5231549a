/*
 * Opens user spaces the way a user does: from the launcher to the home screen's rank tab, then a
 * tap on a row. The tests then check what SpaceActivity and its album, photo, voice, group, remark
 * and report flows show and send. Replies are registered on the server with hand before the screen
 * that asks for them is opened, and several handers may be chained. The server field is static so
 * the static helpers can reach it, and it is replaced in each start.
 */
package com.valtetor.peipei.activity.space;

import static com.valtetor.peipei.activity.StartJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.ImageDetailActivity;
import com.valtetor.peipei.activity.StartJobsTest;
import com.valtetor.peipei.activity.dialog.HaremJoinDialog;
import com.valtetor.peipei.activity.dialog.VoiceRecordDialog;
import com.valtetor.peipei.activity.harem.HaremJobsTest;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.vender.micode.soundrecorder.SoundRecorder;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;
import com.valtetor.peipei.view.PullToRefreshHeaderGridView;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A user's space from a rank row, with the stand-in server answering. */
@RunWith(RobolectricTestRunner.class)
public class SpaceJobsTest {
	/**
	 * Static because openSpaceFromRank and playVoiceIntro are static. A caller from another class
	 * must have set it to a started server first.
	 */
	public static StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		// Each test begins with no current user; openSpaceFromRank caches user 7 later.
		BAApplication.currentUser = null;
	}

	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** An instance of type with every public BigInteger, byte[] and nested message field set, as a reply carries it. */
	public static <T> T filled(Class<T> type) throws Exception {
		// The type needs a public no-argument constructor. getFields lists public fields only,
		// including inherited ones.
		T value = type.getDeclaredConstructor().newInstance();
		for (Field field : type.getFields()) {
			// Only exact BigInteger and byte[] fields are set; int, String and other library types
			// keep their defaults.
			if (field.getType() == BigInteger.class) {
				field.set(value, BigInteger.ZERO);
			} else if (field.getType() == byte[].class) {
				field.set(value, new byte[0]);
			} else if (field.getType().getName().startsWith("com.valtetor") && !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
				field.set(value, filled(field.getType()));
			}
		}
		return value;
	}

	public static Activity openSpaceFromRank(int uid, String nick) throws Exception {
		// Uses an empty voice key.
		return openSpaceFromRank(uid, nick, "");
	}

	/** Logged in as user 7, from the launcher to the home screen's rank tab, and a tap on the row of user uid. */
	public static Activity openSpaceFromRank(int uid, String nick, String voiceKey) throws Exception {
		UserInfo user = NetworkJobsTest.user(uid);
		user.nick = nick.getBytes();
		user.voiceDescKey = voiceKey.getBytes();
		// The cover key that anotherUsersSpaceShowsNameCoverPhotosAndGifts expects to be loaded
		// into the cover image.
		user.showPicKey = "COVER".getBytes();
		user.birthday = BigInteger.valueOf(-1);
		UserInfoList rank = new UserInfoList();
		rank.add(user);
		// The rank reply is a one-row list holding this user, registered before the launch that
		// asks for it.
		server.hand(28093, "userList", rank);
		// User 7 is cached as the logged-in user, so openSpaceFromRank(7, ...) opens one's own
		// space.
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
		Activity welcome = StartJobsTest.launch();
		// The launcher's next intent is the one that opens the home screen.
		Intent home = shadowOf(welcome).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		main.findViewById(R.id.main_tab_rank).performClick();
		// the rank tab asks for its first page a moment after it is made
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		ListView rows = ((PullToRefreshListView) main.findViewById(R.id.rank_new_listview)).getRefreshableView();
		// Waits until the adapter holds at least one row past the header views.
		assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getHeaderViewsCount()));
		// a tap on the tab already shown keeps its rows
		main.findViewById(R.id.tv_rank_new_female).performClick();
		assertTrue(rows.getAdapter().getCount() > rows.getHeaderViewsCount());
		// The first data row comes right after the header views, and its index is used as both
		// position and id.
		int row = rows.getHeaderViewsCount();
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
		Intent space = shadowOf(main).getNextStartedActivity();
		// The tap must start SpaceActivity and no other screen.
		assertEquals(SpaceActivity.class.getName(), space.getComponent().getClassName());
		return Robolectric.buildActivity(SpaceActivity.class, space).setup().get();
	}

	@Test
	public void anotherUsersSpaceShowsNameCoverPhotosAndGifts() throws Exception {
		com.valtetor.peipei.net.protocol.PhotoInfoList photos = new com.valtetor.peipei.net.protocol.PhotoInfoList();
		// Two photos, with ids 1 and 2 and keys P1 and P2.
		for (int i = 1; i <= 2; i++) {
			com.valtetor.peipei.net.protocol.PhotoInfo photo = filled(com.valtetor.peipei.net.protocol.PhotoInfo.class);
			photo.id = BigInteger.valueOf(i);
			photo.key = ("P" + i).getBytes();
			photos.add(photo);
		}
		com.valtetor.peipei.net.protocol.GiftMessageList received = new com.valtetor.peipei.net.protocol.GiftMessageList();
		received.add(filled(com.valtetor.peipei.net.protocol.GiftMessage.class));
		// Replies for the photo list, the received gifts and raw image bytes, chained on the same
		// server.
		server.hand(28017, "items", photos).hand(28063, "giftResult", received).hand(28029, "bytes", new byte[] { 1, 2, 3 });
		Activity space = openSpaceFromRank(9, "Ann");

		assertEquals("Ann", ((TextView) space.findViewById(R.id.space_nick)).getText().toString());
		AdapterView<?> strip = (AdapterView<?>) space.findViewById(R.id.space_photos);
		AdapterView<?> gifts = (AdapterView<?>) space.findViewById(R.id.space_gifts);
		// Both counts must match the handed lists: two photos and one gift.
		assertTrue(await(() -> strip.getAdapter().getCount() == 2 && gifts.getAdapter().getCount() == 1));
		// The cover becomes a BitmapDrawable only once the image bytes have loaded.
		assertTrue(await(() -> space.findViewById(R.id.space_cover).getBackground() instanceof BitmapDrawable));
		// Another user's space offers remark and report, but not one's own album.
		assertEquals(View.VISIBLE, space.findViewById(R.id.space_remark).getVisibility());
		assertEquals(View.VISIBLE, space.findViewById(R.id.space_report).getVisibility());
		assertEquals(View.GONE, space.findViewById(R.id.space_my_album).getVisibility());
	}

	@Test
	public void ownSpaceShowsItsOwnControls() throws Exception {
		// Uid 7 is the cached user, so this space is one's own and the controls flip.
		Activity space = openSpaceFromRank(7, "Me");
		assertEquals(View.VISIBLE, space.findViewById(R.id.space_my_album).getVisibility());
		assertEquals(View.GONE, space.findViewById(R.id.space_remark).getVisibility());
		assertEquals(View.GONE, space.findViewById(R.id.space_report).getVisibility());
		AdapterView<?> strip = (AdapterView<?>) space.findViewById(R.id.space_photos);
		// the upload cell
		View cell = strip.getAdapter().getView(0, null, strip);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.btn_uploadphoto).getVisibility());
		assertNotNull(strip);
	}

	@Test
	public void albumsThenOneAlbumsPhotosThenOnePhotoFullScreen() throws Exception {
		// One album, with id 5 and the name "Trip".
		com.valtetor.peipei.net.protocol.AlbumItem albums = new com.valtetor.peipei.net.protocol.AlbumItem();
		com.valtetor.peipei.net.protocol.AlbumInfo album = filled(com.valtetor.peipei.net.protocol.AlbumInfo.class);
		album.albumId = BigInteger.valueOf(5);
		album.name = "Trip".getBytes();
		albums.add(album);
		com.valtetor.peipei.net.protocol.PhotoInfoList photos = new com.valtetor.peipei.net.protocol.PhotoInfoList();
		for (int i = 1; i <= 3; i++) {
			com.valtetor.peipei.net.protocol.PhotoInfo photo = filled(com.valtetor.peipei.net.protocol.PhotoInfo.class);
			photo.key = ("P" + i).getBytes();
			photos.add(photo);
		}
		// Replies for the album list, the photo list and a total of 3 photos.
		server.hand(28011, "item", albums).hand(28017, "items", photos).hand(28017, "total", 3);
		Activity space = openSpaceFromRank(9, "Ann");
		space.findViewById(R.id.space_album).performClick();
		SpaceAlbumActivity albumScreen = Robolectric.buildActivity(SpaceAlbumActivity.class,
				shadowOf(space).getNextStartedActivity()).setup().get();
		GridView albumGrid = (GridView) albumScreen.findViewById(R.id.photos_gvw);
		// The album screen must list exactly the one handed album.
		assertTrue(await(() -> albumGrid.getAdapter().getCount() == 1));
		// Ann's albums, asked for by her uid
		assertEquals(9, server.received.stream().filter(c -> c.detailRequest != null).findFirst().get().detailRequest.targetUid.intValue());
		View albumCell = albumGrid.getAdapter().getView(0, null, albumGrid);
		assertEquals("Trip", ((TextView) albumCell.findViewById(R.id.item_photo_abum_tv_albumname)).getText().toString());

		albumGrid.performItemClick(albumCell, 0, 0);
		Intent open = shadowOf(albumScreen).getNextStartedActivity();
		// The tapped album's id 5 is passed to the photo list screen as an extra.
		assertEquals(5, open.getIntExtra("albumactivity_albumid", -1));
		SpaceNetPhotosListActivity photoScreen = Robolectric.buildActivity(SpaceNetPhotosListActivity.class, open).setup().get();
		GridView photoGrid = ((PullToRefreshHeaderGridView) photoScreen.findViewById(R.id.photolist_gvw)).getRefreshableView();
		// All three handed photos fill the grid.
		assertTrue(await(() -> photoGrid.getAdapter() != null && photoGrid.getAdapter().getCount() == 3));
		// The title joins the public-photo label with the count; the 3 follows the handed total.
		assertEquals(photoScreen.getString(R.string.photo_public) + "(3张)",
				((TextView) photoScreen.findViewById(R.id.title_tv_mid)).getText().toString());

		// Taps the second photo, at position 1.
		photoGrid.performItemClick(photoGrid.getAdapter().getView(1, null, photoGrid), 1, 1);
		Intent full = shadowOf(photoScreen).getNextStartedActivity();
		assertEquals(ImageDetailActivity.class.getName(), full.getComponent().getClassName());
		ImageDetailActivity detail = Robolectric.buildActivity(ImageDetailActivity.class, full).setup().get();
		// The index is the one-based position over the count: position 1 of 3 shows "2/3".
		assertEquals("2/3", ((TextView) detail.findViewById(R.id.image_detail_index)).getText().toString());
		// The pager holds every photo of the list, not just the tapped one.
		assertEquals(3, ((ViewPager) detail.findViewById(R.id.image_detail_pager)).getAdapter().getCount());
	}

	@Test
	public void remarkNameOverEightCharactersIsRefusedAndAShortOneIsSet() throws Exception {
		Activity space = openSpaceFromRank(9, "Ann");
		space.findViewById(R.id.space_remark).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edittext_remark)).setText("123456789");
		// "123456789" is nine characters, one over the limit of eight, so only the toast appears.
		dialog.findViewById(R.id.ok_sure).performClick();
		assertEquals(space.getString(R.string.toast_remark_long), ShadowToast.getTextOfLatestToast());
		// A pause gives any wrongly sent request time to arrive, since absence cannot be awaited.
		Thread.sleep(200);
		assertFalse(server.received.stream().anyMatch(c -> c.signatureUpdate != null));

		space.findViewById(R.id.space_remark).performClick();
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edittext_remark)).setText("Annie");
		// "Annie" is five characters, so it is accepted.
		dialog.findViewById(R.id.ok_sure).performClick();
		TextView nick = (TextView) space.findViewById(R.id.space_nick);
		// The remark replaces the nick shown on the space.
		assertTrue(await(() -> "Annie".equals(nick.getText().toString())));
		Command sent = server.received.stream().filter(c -> c.signatureUpdate != null).findFirst().get();
		// The remark goes out as a signature update holding the text, with type 9, the target's
		// uid.
		assertEquals("Annie", new String(sent.signatureUpdate.content));
		assertEquals(9, sent.signatureUpdate.type.intValue());
	}

	@Test
	public void twoUsersVoiceIntrosEachPlayTheirOwnClip() throws Exception {
		SoundRecorder.getInstance().stopPlayback(); // one player for the process: an earlier test may have left it playing
		// The two users have different clip lengths, and their keys share the same last path part,
		// so their local files differ only by uid.
		playVoiceIntro(9, "amr-nine", 3000, "1/3\"");
		playVoiceIntro(10, "amr-ten", 5000, "1/5\"");
	}

	/** User uid's space, whose intro (key server.example/voice/<uid>/intro.amr, the same last part for all) is clip of millis. */
	private static void playVoiceIntro(int uid, String clip, int millis, String shown) throws Exception {
		// The server serves the clip bytes at this user's intro path.
		server.handBody("/voice/" + uid + "/intro.amr", clip.getBytes());
		Activity space = openSpaceFromRank(uid, "Ann", "server.example/voice/" + uid + "/intro.amr");
		// The expected local file is the voice key with every slash replaced by an underscore, in
		// PathManager's path 0.
		File file = new File(PathManager.getInstance().getPath(0), "server.example_voice_" + uid + "_intro.amr");
		// Deleting the file first means the content check below proves the clip was downloaded for
		// this call.
		file.delete();
		// Gives the media player this clip's duration for the file's path, so the dialog can show
		// its total time.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
		assertEquals(View.VISIBLE, space.findViewById(R.id.space_voice).getVisibility());
		space.findViewById(R.id.space_voice).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof VoiceRecordDialog);
		// The play control inside the dialog starts playback.
		dialog.findViewById(R.id.task_voice_webview).performClick();
		assertTrue(await(() -> SoundRecorder.getInstance().isPlaying()));
		// The file holds this user's clip; a file left from the other user would fail here.
		assertEquals(clip, new String(Files.readAllBytes(file.toPath())));
		// One second of main-looper time passes while the clip plays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Elapsed seconds over total seconds: 1 second into a 3000 ms clip shows "1/3\"", and into
		// a 5000 ms clip "1/5\"".
		assertEquals(shown, ((TextView) dialog.findViewById(R.id.tv_voice_time)).getText().toString());
		// Dismissed before the next user's space is opened.
		dialog.dismiss();
	}

	@Test
	public void anotherUsersGroupsAreListedAndARowAsksToJoin() throws Exception {
		// A group list built by HaremJobsTest, registered before the space is opened.
		server.hand(28315, "groupList", HaremJobsTest.groups(30, 9));
		Activity space = openSpaceFromRank(9, "Ann");
		ListView groups = (ListView) space.findViewById(R.id.space_groups);
		assertTrue(await(() -> groups.getCount() == 1));
		// The group list request asks for Ann's uid 9.
		assertEquals(9, server.received.stream().filter(c -> c.groupListReq != null).findFirst().get().groupListReq.uid.intValue());
		groups.performItemClick(groups.getAdapter().getView(0, null, groups), 0, 0);
		// Tapping a group row opens the join dialog.
		assertTrue(ShadowDialog.getLatestDialog() instanceof HaremJoinDialog);
	}

	@Test
	public void reportAUserWithAReason() throws Exception {
		Activity space = openSpaceFromRank(9, "Ann");
		space.findViewById(R.id.space_report).performClick();
		// Picks the report_ad reason in the report dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.report_ad).performClick();
		// Compares the toast against the literal text the screen shows on success.
		assertTrue(await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
		Command sent = server.received.stream().filter(c -> c.tipoff != null).findFirst().get();
		// The report names the user 9 as its channel and 2 as the reason for that choice.
		assertEquals(9, sent.tipoff.channelId.intValue());
		assertEquals(2, sent.tipoff.reason.intValue());
	}
}
