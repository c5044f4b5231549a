/*
 * Robolectric tests of pages opened from a space: my album and its paging, every gift a user
 * received, and picking local photos to upload. Each test restarts the static
 * SpaceJobsTest.server, which all the handed answers and received-command checks here go through.
 * mySpace caches user 7 and opens that user's space from the mine tab. pickTwoAndUpload writes two
 * files under external storage and registers PictureIndex so the folder and photo pages can list
 * them, then picks and uploads them. drag sends the touch sequence that HallJobsTest also uses for
 * pull-ups.
 */
package com.valtetor.peipei.activity.mine;

import static com.valtetor.peipei.activity.StartJobsTest.await;
import static com.valtetor.peipei.activity.space.SpaceJobsTest.filled;
import static com.valtetor.peipei.activity.space.SpaceJobsTest.openSpaceFromRank;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.activity.space.SpaceActivity;
import com.valtetor.peipei.activity.space.SpaceJobsTest;
import com.valtetor.peipei.app.constant.upload.UploadStatus;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.entity.PhotoEntity;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GiftMessage;
import com.valtetor.peipei.net.protocol.GiftMessageList;
import com.valtetor.peipei.net.protocol.PhotoInfo;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.storage.database.upload.UploadStore;
import com.valtetor.peipei.view.PullToRefreshHeaderGridView;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The pages of the mine area that a space opens: my album, all the gifts a user received, the local photos to pick. */
@RunWith(RobolectricTestRunner.class)
public class MineAlbumJobsTest {

	@Before
	public void start() throws Exception {
		// currentUser is cleared before the test as well as after, so no user set earlier decides
		// who is logged in.
		SpaceJobsTest.server = new StandInServer(28000).start();
		BAApplication.currentUser = null;
	}

	@After
	public void stop() throws Exception {
		SpaceJobsTest.server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/**
	 * Sends a down, ten moves in equal steps and an up, all at x 10 and one millisecond apart. For
	 * example, drag(v, 400, 0) moves y through 360, 320 and so on down to 0.
	 */
	public static void drag(View view, float fromY, float toY) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 11, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	/** Logged in as user 7, my space from the launcher's mine tab. */
	static Activity mySpace() throws Exception {
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
		MainActivity main = MineJobsTest.mine();
		// The album entry of the mine tab starts SpaceActivity, which is built here from that
		// intent.
		main.findViewById(R.id.mine_album).performClick();
		return Robolectric.buildActivity(SpaceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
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
		Activity space = mySpace();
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
		// Only requests for uid 7 with page size 9 are kept. Their query values must be 0 for the
		// first page and -9 for the next.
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
		// getView builds a fresh cell for position 0, and clicking its item_space_grid_secreat
		// button opens the all-gifts page for user 9.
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
		// The latest dealRecord command sent must ask for uid 9.
		Command asked = SpaceJobsTest.server.received.stream().filter(c -> c.dealRecord != null).reduce((a, b) -> b).get();
		assertEquals(9, asked.dealRecord.uid.intValue());
	}

	/** The device's picture index for the run: the picture files under external storage, as MediaStore.Images lists them. */
	public static class PictureIndex extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			MatrixCursor cursor = new MatrixCursor(projection);
			String part = args[0].replace("%", "");
			List<File> files = new ArrayList<File>();
			collect(Environment.getExternalStorageDirectory(), files);
			for (File file : files) {
				if (file.getPath().contains(part)) {
					cursor.addRow(new Object[] { files.indexOf(file) + 1, file.getName(), file.getPath() });
				}
			}
			return cursor;
		}

		/**
		 * Depth-first walk that adds every plain file under dir, including files in nested
		 * folders. dir must be an existing directory, because the result of listFiles is iterated
		 * directly.
		 */
		static void collect(File dir, List<File> into) {
			for (File file : dir.listFiles()) {
				if (file.isDirectory()) {
					collect(file, into);
				} else {
					into.add(file);
				}
			}
		}

		/**
		 * Only reads are served: the remaining operations change nothing and return null or zero.
		 */
		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** From my space's upload cell: the folder Trip, its two photos picked (b then a), uploaded. */
	static GridView pickTwoAndUpload(Activity space) throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Trip");
		// Each file's content is its own name, so a picture that was sent can be matched to its
		// file by its bytes.
		folder.mkdirs();
		for (String name : new String[] { "a.jpg", "b.jpg" }) {
			Files.write(new File(folder, name).toPath(), name.getBytes());
		}
		// Registers PictureIndex under "media", the authority that MediaStore URIs use, so the
		// pages' image queries reach it.
		Robolectric.setupContentProvider(PictureIndex.class, "media");
		AdapterView<?> strip = (AdapterView<?>) space.findViewById(R.id.space_photos);
		// Cell 0 of the photo strip holds the upload button.
		strip.getAdapter().getView(0, null, strip).findViewById(R.id.btn_uploadphoto).performClick();
		MineDirctorySdcPhotosListActivity folders = Robolectric.buildActivity(MineDirctorySdcPhotosListActivity.class,
				shadowOf(space).getNextStartedActivity()).setup().get();
		ListView list = (ListView) folders.findViewById(R.id.sdc_photos_listview);
		assertTrue(await(() -> list.getAdapter().getCount() == 1));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Trip", ((TextView) row.findViewById(R.id.item_sdc_photos_tv_name)).getText().toString());
		// There is one folder row, Trip, counting its two files.
		assertEquals("2", ((TextView) row.findViewById(R.id.item_sdc_photos_tv_count)).getText().toString());

		list.performItemClick(row, 0, 0);
		MineAllSdcPhotosActivity photos = Robolectric.buildActivity(MineAllSdcPhotosActivity.class,
				shadowOf(folders).getNextStartedActivity()).setup().get();
		GridView grid = (GridView) photos.findViewById(R.id.sdc_photos_grid);
		assertEquals(2, grid.getAdapter().getCount());
		// The item at position 1 is picked first, and until position 0 is picked only its check
		// mark shows. The upload then sends both.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.item_sdc_photo_grid_ivcheck).getVisibility());
		assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_sdc_photo_grid_ivcheck).getVisibility());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		photos.findViewById(R.id.sdc_photos_upload).performClick();
		return grid;
	}

	@Test
	public void pickTwoLocalPhotosFromAFolderAndUploadThemToMyAlbum() throws Exception {
		Activity space = mySpace();
		GridView grid = pickTwoAndUpload(space);

		// both answered: my upload queue has them as uploaded
		UploadStore queue = UploadStore.getInstance(space, "7");
		assertTrue(await(() -> queue.queryByStatus(UploadStatus.SUCCESS.getValue()).size() == 2));
		// The request flagged isLastOne 1 carries the bytes of the file at grid position 1 (the
		// one picked first) and album id 0.
		Command last = SpaceJobsTest.server.received.stream().filter(c -> c.albumPicReq != null && c.albumPicReq.isLastOne.intValue() == 1).findFirst().get();
		assertEquals(new String(Files.readAllBytes(new File(((PhotoEntity) grid.getAdapter().getItem(1)).getPath()).toPath())), new String(last.albumPicReq.pic));
		assertEquals(0, last.albumPicReq.albumId.intValue());
		// The album then lists the two uploaded photos.
		space.findViewById(R.id.space_my_album).performClick();
		MineAlbumActivity album = Robolectric.buildActivity(MineAlbumActivity.class, shadowOf(space).getNextStartedActivity()).setup().get();
		GridView albumGrid = ((PullToRefreshHeaderGridView) album.findViewById(R.id.mine_album_grid)).getRefreshableView();
		assertTrue(await(() -> albumGrid.getAdapter().getCount() == 2));
	}

	@Test
	public void photosTheServerRefusesAreFailedAndNotInMyAlbum() throws Exception {
		// A retcode of -1 for the upload answer makes both queue entries end as failures.
		SpaceJobsTest.server.hand(28517, "retcode", -1);
		Activity space = mySpace();
		pickTwoAndUpload(space);
		UploadStore queue = UploadStore.getInstance(space, "7");
		assertTrue(await(() -> queue.queryByStatus(UploadStatus.FAILURE.getValue()).size() == 2));
		space.findViewById(R.id.space_my_album).performClick();
		MineAlbumActivity album = Robolectric.buildActivity(MineAlbumActivity.class, shadowOf(space).getNextStartedActivity()).setup().get();
		// Waits for the album's first page request, then lets half a second of main-thread time
		// pass so a late answer would have had time to show, before checking that the grid is
		// empty.
		assertTrue(await(() -> SpaceJobsTest.server.received.stream().filter(c -> c.statRequest != null && c.statRequest.pageSize.intValue() == 9).count() == 1));
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
		assertEquals(0, ((PullToRefreshHeaderGridView) album.findViewById(R.id.mine_album_grid)).getRefreshableView().getAdapter().getCount());
	}
}
