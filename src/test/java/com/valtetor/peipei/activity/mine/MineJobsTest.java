/*
 * Drives the mine tab of the home screen under Robolectric against a StandInServer on port 28000,
 * with user 7 saved as the cached user before each test. Tests prime answers with server.hand,
 * keyed by a number and a field name, and then reach a screen through open(), which clicks a view
 * and builds the activity from the intent that click started. Assertions read the screen's views
 * and the commands the app sent, which the server keeps in server.received. The helpers filled,
 * picture and text build protocol records, PNG files and label strings. After each test the
 * server, the shared network client and the static current user are torn down.
 */
package com.valtetor.peipei.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.StartJobsTest;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.activity.dialog.SilverGiftDialog;
import com.valtetor.peipei.activity.main.FriendsJobsTest;
import com.valtetor.peipei.activity.main.HallJobsTest;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.activity.space.SpaceCustomDetailActivity;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.net.protocol.BlackListEntry;
import com.valtetor.peipei.net.protocol.BlackListResponse;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.net.protocol.ItemList3;
import com.valtetor.peipei.net.protocol.TaskInfo;
import com.valtetor.peipei.net.protocol.TopicFollowRecord;
import com.valtetor.peipei.net.protocol.TopicFollowRecordList;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.storage.session.DynamicStorage;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.view.SideBar;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.time.Duration;

import standin.StandInServer;

/** The mine tab and the screens it opens, from the launcher, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
	/**
	 * Made anew for each test in start() and stopped in stop(). Tests prime its answers before the
	 * screen that asks for them opens, and read what the app sent from its received list.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		// start() returns the server itself, so the field holds the running instance that stop()
		// later shuts down.
		server = new StandInServer(28000).start();
		// The mine page's "ID: 7" check and every uid 7 asserted in sent commands rest on this
		// saved user.
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
	}

	@After
	public void stop() throws Exception {
		// The server is stopped first, then the shared client is closed. BAApplication.currentUser
		// is static, so it is cleared here rather than left for the next test.
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** The home screen with the mine tab shown. */
	public static MainActivity mine() throws Exception {
		// HallJobsTest.home() gives the home screen, and the tab click switches it to the mine
		// page in the same activity.
		MainActivity main = HallJobsTest.home();
		main.findViewById(R.id.main_tab_mine).performClick();
		return main;
	}

	/** The screen that a tap on the view of the given id in the activity starts. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T open(Activity from, int id) throws Exception {
		// getNextStartedActivity pops the intent the click started; if the click starts nothing,
		// next is null and the next line throws NullPointerException. The class is loaded by the
		// intent's component name and built with that same intent, so its extras reach the screen.
		// setup() runs it to the resumed state. The unchecked cast means the caller's T must match
		// the started class, or the assignment throws ClassCastException.
		from.findViewById(id).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next)
				.setup().get();
	}

	/**
	 * getFields() covers only public fields, inherited ones included. BigInteger fields become
	 * ZERO and byte[] fields become empty arrays; every other type is left as it is. Because
	 * nested records are not filled, callers call filled on them separately, as with
	 * record.followShowInfo or entry.relevantinfo. The same object is returned so a call can wrap
	 * a constructor.
	 */
	static <T> T filled(T record) throws IllegalAccessException {
		for (Field field : record.getClass().getFields()) {
			if (field.getType() == BigInteger.class) {
				field.set(record, BigInteger.ZERO);
			} else if (field.getType() == byte[].class) {
				field.set(record, new byte[0]);
			}
		}
		return record;
	}

	/**
	 * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
	 * is absent from the activity.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The size is part of the name, so picture(100) and picture(101) are separate files. A second
	 * call with the same size rewrites the same file, and later assertions call picture again to
	 * get the bytes they compare against the uploaded ones.
	 */
	static File picture(int size) throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + size + ".png");
		FileOutputStream out = new FileOutputStream(file);
		// The bitmap is size by size pixels in ARGB_8888. PNG is lossless, so the quality argument
		// of 100 has no effect on the output.
		Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	@Test
	public void minePageShowsTheUserAndEachEntryOpensItsScreen() throws Exception {
		MainActivity main = mine();
		// The mine container is shown and the hall is hidden, which proves the tab click switched
		// pages.
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_mine).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.main_hall).getVisibility());
		assertEquals("ID: 7", text(main, R.id.mine_id));
		// entries and screens are parallel arrays of 14 each: entries[i] must start screens[i].
		// Any entry added or moved needs the same change at the same index in both arrays.
		int[] entries = { R.id.mine_nick, R.id.mine_dynamic, R.id.mine_broadcast, R.id.mine_write, R.id.mine_missions,
				R.id.mine_identify, R.id.mine_follower, R.id.mine_invite, R.id.mine_setting, R.id.mine_album,
				R.id.mine_harem, R.id.mine_redpacket, R.id.mine_consumption, R.id.mine_integral };
		Class<?>[] screens = { MineSettingUserInfoActivity.class, MineDynamicActivity.class,
				MineWriteBroadCastActivity.class, MineWriteActivity.class, MineMissionsActivity.class,
				UploadIdentifyActivity.class, MineFollowerActivity.class, MineInviteFriendH5Activity.class,
				MineSettingActivity.class, com.valtetor.peipei.activity.space.SpaceActivity.class,
				com.valtetor.peipei.activity.harem.MyHaremActivity.class,
				com.valtetor.peipei.activity.redpacket.RedPacketReceiverAndDeliverActivity.class,
				com.valtetor.peipei.activity.store.ConsumptionRecordActivity.class,
				com.valtetor.peipei.activity.store.IntegralRecordActivity.class };
		// Every click happens on the same main activity, and each started intent is compared with
		// the expected class name by StartJobsTest.nextStarted.
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), StartJobsTest.nextStarted(main));
		}
	}

	@Test
	public void settingsShowTheCacheSizeThenClearIt() throws Exception {
		// Marks external storage as mounted so the settings screen can reach files under
		// Environment.getExternalStorageDirectory().
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the app's files, in the sub-folders that PathManager gives them (the test's own storage,
		// which PathManager, made once, may not name)
		File root = new File(Environment.getExternalStorageDirectory(), "PeiPei");
		// Two files of 1024 bytes each give 2048 bytes, which the label shows as "2.0KB". After
		// clearing, both are gone and the label reads "0.0KB".
		File[] files = { new File(root, "file/0/clip.amr"), new File(root, "image/cached.jpg") };
		for (File file : files) {
			file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			out.write(new byte[1024]);
			out.close();
		}
		MineSettingActivity setting = open(mine(), R.id.mine_setting);
		// StartJobsTest.await polls until the condition holds, and the test relies on it because
		// the size label is read after setup rather than at once.
		assertTrue(StartJobsTest.await(() -> "2.0KB".equals(text(setting, R.id.setting_cache_size))));
		setting.findViewById(R.id.setting_clear_cache).performClick();
		assertTrue(StartJobsTest.await(() -> "0.0KB".equals(text(setting, R.id.setting_cache_size))));
		assertFalse(files[0].exists() || files[1].exists());
	}

	@Test
	public void aboutOffersTheNewerVersionFromTheServer() throws Exception {
		// Four answers are primed under 28109: version 9, level 1, a download address and a
		// description. In the description, '#' reaches the dialog as a line break, so
		// "faster#fewer faults" is shown as "faster\nfewer faults".
		server.hand(28109, "latestAppVer", 9);
		server.hand(28109, "updateLevel", 1);
		server.hand(28109, "updateUrl", "http://web.example/peipei.apk".getBytes());
		server.hand(28109, "updateDesc", "faster#fewer faults".getBytes());
		MineSettingActivity setting = open(mine(), R.id.mine_setting);
		// each time About opens
		for (int i = 0; i < 3; i++) {
			// The latest dialog is kept before About opens so the await can tell the new dialog
			// from the one left by the previous pass.
			Dialog before = ShadowDialog.getLatestDialog();
			MineSettingAboutActivity about = open(setting, R.id.setting_about);
			assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() != before
					&& ShadowDialog.getLatestDialog().isShowing()));
			Dialog update = ShadowDialog.getLatestDialog();
			assertEquals("faster\nfewer faults", ((TextView) update.findViewById(R.id.msg)).getText().toString());
			// Opening About stores the offered version, 9, under "update_ver".
			assertEquals(9, PreferenceStore.getInstance(about).getInt("update_ver"));
			// The confirm button starts an activity whose data is the primed updateUrl.
			update.findViewById(R.id.ok_sure).performClick();
			assertEquals("http://web.example/peipei.apk", shadowOf(about).getNextStartedActivity().getDataString());
		}
	}

	/** 1990-03-15 picked as my birthday in my profile, kept in my cached profile once the server answers. */
	private static int pickBirthday(MineSettingUserInfoActivity info) throws Exception {
		// DatePickerDialog months start at 0, so updateDate(1990, 2, 15) picks March 15, which is
		// shown as "1990-03-15".
		info.findViewById(R.id.userinfo_birthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(1990, 2, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the work posted by the positive button before the label is
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("1990-03-15", text(info, R.id.userinfo_birthday));
		// The value DateUtil.parseDate gives for "19900315", cast to int, is what both the cached
		// user and the sent request must carry. It is returned for callers that compare it with
		// the request.
		int birthday = (int) com.valtetor.peipei.util.DateUtil.parseDate("19900315");
		assertTrue(StartJobsTest.await(() -> UserCache.getInstance(info).getUser().birthday.intValue() == birthday));
		return birthday;
	}

	@Test
	public void profileSetsTheBirthdayAndCropsAHeadPictureRefusingASmallOne() throws Exception {
		MineSettingUserInfoActivity info = open(mine(), R.id.mine_nick);
		int birthday = pickBirthday(info);
		// sent with my uid (UserProfile2)
		Command sent = server.received.stream().filter(c -> c.userProfileReq != null).findFirst().get();
		assertEquals(7, sent.userProfileReq.uid.intValue());
		assertEquals(birthday, sent.userProfileReq.birthday.intValue());

		// The head tap must start an ACTION_PICK intent. The picked image's result then makes the
		// profile start ClipViewActivity, whose intent is popped next.
		info.findViewById(R.id.userinfo_head).performClick();
		Intent pick = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// An 850-pixel square PNG is fed in as the picked image.
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(850))));
		Intent clipIntent = shadowOf(info).getNextStartedActivity();
		ClipViewActivity clip = Robolectric.buildActivity(ClipViewActivity.class, clipIntent).setup().get();
		// The clip screen reports a width of 850, which matches the source picture.
		assertTrue(StartJobsTest.await(() -> clip.imageWidth == 850));
		// The right title button confirms the crop and finishes the clip screen. Its result intent
		// is handed back to the profile with the same intent that started it.
		clip.findViewById(R.id.title_tv_right).performClick();
		assertTrue(StartJobsTest.await(() -> clip.isFinishing()));
		Intent result = shadowOf(clip).getResultIntent();
		shadowOf(info).receiveResult(clipIntent, Activity.RESULT_OK, result);
		assertNotNull(((ImageView) info.findViewById(R.id.userinfo_head)).getDrawable());
		// the crop goes out as the head upload
		assertTrue(StartJobsTest.await(() -> info.getString(R.string.str_set_success).equals(ShadowToast.getTextOfLatestToast())));
		// The bytes under "result_bitmap_data" must equal the icon of the first modifyInfo
		// command, so the crop is sent as the head picture unchanged.
		assertTrue(java.util.Arrays.equals(result.getByteArrayExtra("result_bitmap_data"),
				server.received.stream().filter(c -> c.modifyInfo != null).findFirst().get().modifyInfo.icon));
		// The head view shows a bitmap 425 pixels wide, half of the 850-pixel source.
		assertEquals(425, ((android.graphics.drawable.BitmapDrawable) ((ImageView) info.findViewById(R.id.userinfo_head))
				.getDrawable()).getBitmap().getWidth());

		// Built directly with a 300-pixel picture, the clip screen finishes by itself with a
		// toast, whereas the 850-pixel one above was accepted.
		ClipViewActivity small = Robolectric.buildActivity(ClipViewActivity.class,
				new Intent().setData(Uri.fromFile(picture(300)))).setup().get();
		assertTrue(StartJobsTest.await(() -> small.isFinishing()));
		assertEquals("图片太小，请重新上传", ShadowToast.getTextOfLatestToast());
	}

	/** The private-chat price set in my profile to the rose's 20; its answer fetches my profile again. */
	private void setPrice(MineSettingUserInfoActivity info) throws Exception {
		// The list holds two gifts: index 0 is all zeros, and index 1 is the rose with id 3, price
		// 100, loyalty effect 20 and charm effect 5.
		GiftInfo gifts = new GiftInfo();
		gifts.add(filled(new GiftSelectEvent()));
		GiftSelectEvent rose = filled(new GiftSelectEvent());
		rose.id = BigInteger.valueOf(3);
		rose.priceSilver = BigInteger.valueOf(100);
		rose.loyaltyEffect = BigInteger.valueOf(20);
		rose.charmEffect = BigInteger.valueOf(5);
		gifts.add(rose);
		// Primed before the click so the dialog's list request gets these two gifts.
		server.hand(28047, "giftList", gifts);
		info.findViewById(R.id.userinfo_private_chat).performClick();
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof SilverGiftDialog));
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_silver_gift);
		// Row 1's description contains "+20", the rose's loyaltyEffect, and that is the value the
		// price becomes.
		assertTrue(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_item_select_gift_describe)).getText().toString().contains("+20"));
		// Clicks position 1 with a null view and id 1. This sets the price, which ends as
		// currentUser.chatThreshold 20 once the profile is fetched again.
		list.performItemClick(null, 1, 1);
		assertTrue(StartJobsTest.await(() -> info.getString(R.string.str_set_success).equals(ShadowToast.getTextOfLatestToast())));
		assertTrue(StartJobsTest.await(() -> BAApplication.currentUser.chatThreshold.intValue() == 20));
	}

	@Test
	public void aSilverGiftSetsThePrivateChatPrice() throws Exception {
		MainActivity main = mine();
		MineSettingUserInfoActivity info = open(main, R.id.mine_nick);
		// The birthday is set first so that the profile fetched after the price can be checked for
		// it.
		pickBirthday(info);
		setPrice(info);
		// The first thresholdReq sent carries 20, the rose's loyalty effect.
		assertEquals(20, server.received.stream().filter(c -> c.thresholdReq != null).findFirst().get().thresholdReq.threshold.intValue());
		// my profile opened again, fetched after the price: the birthday is there
		assertEquals("1990-03-15", text(open(main, R.id.mine_nick), R.id.userinfo_birthday));
		// opened again, the row of the price set is the one checked
		Dialog before = ShadowDialog.getLatestDialog();
		// This is the first profile screen, info, not the one opened again on the line above.
		info.findViewById(R.id.userinfo_private_chat).performClick();
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof SilverGiftDialog));
		ListView again = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_silver_gift);
		// Row 1's check mark is visible, so the stored price of 20 is matched back to the rose's
		// row.
		assertEquals(View.VISIBLE, again.getAdapter().getView(1, null, again).findViewById(R.id.iv_select_gift).getVisibility());
	}

	@Test
	public void followersComeInTwoPagesOfTen() throws Exception {
		// The first page answers ten records, "a0" to "a9", with isEnd 0, so more pages may
		// follow.
		server.hand(28127, "followShowList", followers("a"));
		server.hand(28127, "isEnd", 0);
		MineFollowerActivity followers = open(mine(), R.id.mine_follower);
		assertTrue(StartJobsTest.await(() -> followers.adapter.getCount() == 10));
		// Item 0 is "a9", the last record of the page, so each page is shown in reverse order.
		assertEquals("a9", new String(((FollowerItem) followers.adapter.getItem(0)).nickName));

		// The second page, "b0" to "b9", comes with isEnd 1.
		server.hand(28127, "followShowList", followers("b"));
		server.hand(28127, "isEnd", 1);
		// pulled up at the end of the list
		followers.listView.getRefreshableView().setSelection(followers.listView.getRefreshableView().getCount() - 1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		MineAlbumJobsTest.drag(followers.listView, 370, 0);
		assertTrue(StartJobsTest.await(() -> followers.adapter.getCount() == 20));
		// Item 10 is "b9": the second page is reversed too and added after the first ten.
		assertEquals("b9", new String(((FollowerItem) followers.adapter.getItem(10)).nickName));
		// After isEnd 1 the list is left pulling only from the start, so no further page is asked
		// for from the end.
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, followers.listView.getMode());
	}

	/**
	 * Builds one page of ten records whose nickName is the page letter followed by 0 to 9.
	 * followShowInfo must already be non-null, since filled calls getClass on it.
	 */
	private static TopicFollowRecordList followers(String page) throws Exception {
		TopicFollowRecordList list = new TopicFollowRecordList();
		for (int i = 0; i < 10; i++) {
			TopicFollowRecord record = filled(new TopicFollowRecord());
			filled(record.followShowInfo);
			record.topicInfo = filled(new FollowerItem());
			record.topicInfo.nickName = (page + i).getBytes();
			list.add(record);
		}
		return list;
	}

	@Test
	public void invitePageLoadsAndSharesToTheChosenTarget() throws Exception {
		// 28513 answers the share image address and the share text, and handBody serves a 64-pixel
		// PNG at "/share/invite.png".
		server.hand(28513, "url", "http://server.example/share/invite.png".getBytes());
		server.hand(28513, "sharetxt", "http://server.example/share/7".getBytes());
		server.handBody("/share/invite.png", java.nio.file.Files.readAllBytes(picture(64).toPath()));
		MineInviteFriendH5Activity invite = open(mine(), R.id.mine_invite);
		// The web view loads the invite page with uid=7, taken from the cached user.
		assertEquals("http://web.example/share/receiveawards.php?uid=7",
				shadowOf((WebView) invite.findViewById(R.id.faq_webview)).getLastLoadedUrl());
		invite.findViewById(R.id.title_tv_right).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		// Choosing this target on the share sheet ends in the toast from
		// R.string.str_wetchat_install.
		sheet.findViewById(R.id.share_weixin).performClick();
		assertTrue(StartJobsTest.await(() -> invite.getString(R.string.str_wetchat_install).equals(ShadowToast.getTextOfLatestToast())));
		// The served image is saved in PathManager's image folder under the last segment of its
		// address, "invite.png".
		assertTrue(new File(PathManager.getInstance().getImageDir(), "invite.png").exists());
	}

	@Test
	public void blacklistRemovesOneEntry() throws Exception {
		// Two entries for uids 31 and 32, nicknamed "user31" and "user32", with a total of 2.
		BlackListResponse list = new BlackListResponse();
		for (int uid = 31; uid <= 32; uid++) {
			BlackListEntry entry = filled(new BlackListEntry());
			filled(entry.relevantinfo);
			entry.userinfo = NetworkJobsTest.user(uid);
			entry.userinfo.nick = ("user" + uid).getBytes();
			list.add(entry);
		}
		server.hand(28345, "info", list);
		server.hand(28345, "total", 2);
		MineSettingActivity setting = open(mine(), R.id.mine_setting);
		MineBlackListActivity blacklist = open(setting, R.id.setting_blacklist);
		assertTrue(StartJobsTest.await(() -> blacklist.adapter.getCount() == 2));
		ListView rows = ((PullToRefreshListView) blacklist.findViewById(R.id.blacklist_list)).getRefreshableView();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// getHeaderViewsCount() skips the pull-to-refresh header rows to reach the first data row,
		// user31. The looper is idled first so the rows are laid out.
		View first = rows.getChildAt(rows.getHeaderViewsCount());
		assertEquals("user31", ((TextView) first.findViewById(R.id.item_blacklist_tv_nick)).getText().toString());
		// Deleting user31's row leaves a single item, whose uid is 32.
		first.findViewById(R.id.item_blacklist_btn_del).performClick();
		assertTrue(StartJobsTest.await(() -> blacklist.adapter.getCount() == 1));
		assertEquals(32, ((BlackListEntry) blacklist.adapter.getItem(0)).userinfo.uid.intValue());
	}

	@Test
	public void dynamicsAreListedNewOnesMarkedThenCleared() throws Exception {
		// Both flags are static, so they are cleared for the await below to wait for this test's
		// own connection to be acknowledged.
		BAApplication.chatAcked = BAApplication.chatConnected = false;
		Activity app = mine();
		// An unread time of 5000 is stored in the preferences named "7" for the current user.
		PreferenceStore.getInstance(app, "7").putLong(5000L, "peipei_dynamic_unread_time");
		// three topic feeds pushed on the long connection, each a topic written i * 3 seconds in
		assertTrue(StartJobsTest.await(() -> BAApplication.chatAcked));
		// Each pass pushes one TOPIC_FEED chat message whose payload is an encoded FollowerItem:
		// user 40+i, nickname "fan"+i, topic 100+i, createTime i*3 and one text entry.
		for (int i = 1; i <= 3; i++) {
			FollowerItem topic = filled(new FollowerItem());
			topic.userId = BigInteger.valueOf(40 + i);
			topic.nickName = ("fan" + i).getBytes();
			topic.createTime = BigInteger.valueOf(i * 3);
			topic.topicId = BigInteger.valueOf(100 + i);
			com.valtetor.peipei.net.protocol.AlbumInfo2 text = filled(new com.valtetor.peipei.net.protocol.AlbumInfo2());
			text.type = BigInteger.valueOf(AppConfig.MessageContentType.TEXT.getValue());
			text.data = ("liked your photo " + i).getBytes();
			topic.topicContentList.add(text);
			com.asn.codec.AsnEncoder encoder = new com.asn.codec.AsnEncoder();
			topic.encode(encoder);
			server.push(28277, com.valtetor.peipei.activity.ChatJobsTest.chatPush(40 + i, "fan" + i,
					AppConfig.MessageType.GOGIRL_DATA_TYPE_TOPIC_FEED.getValue(), encoder.toByteArray()), 10 + i);
			// count copies i because the lambda below needs an effectively final value. Waiting
			// until storage holds i items stores the pushes one at a time.
			int count = i;
			assertTrue(StartJobsTest.await(() -> DynamicStorage.getInstance(app).count() == count));
		}
		MineDynamicActivity dynamics = open(app, R.id.mine_dynamic);
		ListView rows = ((PullToRefreshListView) dynamics.findViewById(R.id.dynamic_listview)).getRefreshableView();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Subtracting header and footer rows leaves the 3 stored dynamics.
		assertEquals(3, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
		int first = rows.getHeaderViewsCount();
		// The newest, fan3, is first.
		assertEquals("fan3", ((TextView) rows.getChildAt(first).findViewById(R.id.dynamic_list_chat_name)).getText().toString());
		// fan3 and fan2, created at 9 and 6, show the header text, while fan1, created at 3, has
		// it invisible, which splits the rows against the stored 5000.
		assertEquals(View.VISIBLE, rows.getChildAt(first).findViewById(R.id.dynamic_list_header_text).getVisibility());
		assertEquals(View.VISIBLE, rows.getChildAt(first + 1).findViewById(R.id.dynamic_list_header_text).getVisibility());
		assertEquals(View.INVISIBLE, rows.getAdapter().getView(first + 2, null, rows).findViewById(R.id.dynamic_list_header_text).getVisibility());

		// Tapping fan3's row opens the topic detail with topicid 103, which is 100 + 3.
		rows.performItemClick(rows.getChildAt(first), first, 0);
		Intent detail = shadowOf(dynamics).getNextStartedActivity();
		assertEquals(SpaceCustomDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(103, detail.getIntExtra("topicid", 0));

		// The right title button asks for confirmation, and the confirm empties both
		// DynamicStorage and the list.
		dynamics.findViewById(R.id.title_tv_right).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_sure).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(0, DynamicStorage.getInstance(app).count());
		assertEquals(0, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
	}

	/** The write screen's @: the follows page, the side bar's B, a tap on bob (uid 12), back to the write screen. */
	private void pickBob(MineWriteBroadCastActivity write) throws Exception {
		// The @ button's intent is kept so that the picker's result can be delivered against it at
		// the end.
		write.findViewById(R.id.broadcast_at_btn).performClick();
		Intent request = shadowOf(write).getNextStartedActivity();
		BroadFollersActivity picker = Robolectric.buildActivity(BroadFollersActivity.class, request).setup().get();
		picker.findViewById(R.id.tv_follower).performClick();
		// The follows tab must list two rows, amy and bob, from the answer primed under 28095.
		assertTrue(StartJobsTest.await(() -> picker.secondListView.getCount() == 2));
		// Touching the side bar at index 2 selects position 1, which is bob's row.
		FriendsJobsTest.touch((SideBar) picker.findViewById(R.id.sidebar), 2);
		assertEquals(1, picker.secondListView.getSelectedItemPosition());
		View row = picker.secondListView.getChildAt(1);
		// In this picker, rows show neither a delete button nor a letter header.
		assertEquals(View.GONE, row.findViewById(R.id.item_fans_btn_del).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.item_fans_letter).getVisibility());
		row.findViewById(R.id.item_attention_iv_layout).performClick();
		assertTrue(picker.isFinishing());
		// The picker's result code and intent are delivered to the write screen as the answer to
		// the original request.
		shadowOf(write).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/** A woman's (user 7's) picker: slim and flower, effects 3 and 4; the flower is picked. */
	@Test
	public void broadcastToAPickedUserOverFortyStoppedCooldownThenHisAtDeleted() throws Exception {
		// FriendsJobsTest.records(11, "amy", "bob") primes the follows list. Bob's uid 12 is what
		// touids must carry.
		server.hand(28095, "followList", FriendsJobsTest.records(11, "amy", "bob"));
		MineWriteBroadCastActivity write = open(mine(), R.id.mine_broadcast);
		pickBob(write);
		android.widget.GridView effects = (android.widget.GridView) write.findViewById(R.id.broadcast_specific_grid);
		// populateItems makes the grid's child views so item 1 can be clicked. That item is the
		// flower, sent as animationid 4.
		shadowOf(effects).populateItems();
		effects.performItemClick(effects.getChildAt(1), 1, 1);
		EditText content = (EditText) write.findViewById(R.id.broadcast_content);
		assertEquals("@bob ", content.getText().toString());
		// Appending 41 characters after "@bob " shows "41/40", and "@bob hello" below shows
		// "5/40". The counter therefore leaves out the "@bob " mention, and sending over 40 only
		// gives a toast.
		content.append("0123456789012345678901234567890123456789x");
		assertEquals("41/40", text(write, R.id.broadcast_count));
		write.findViewById(R.id.title_tv_right).performClick();
		assertEquals("广播最多40个字", ShadowToast.getTextOfLatestToast());

		content.setText("@bob hello");
		assertEquals("5/40", text(write, R.id.broadcast_count));
		write.findViewById(R.id.title_tv_right).performClick();
		assertTrue(StartJobsTest.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast())));
		Command sent = server.received.stream().filter(c -> c.broadcastTextReq != null).findFirst().get();
		assertEquals("@bob hello", new String(sent.broadcastTextReq.broadcasttxt));
		assertEquals(java.util.List.of(BigInteger.valueOf(12)), sent.broadcastTextReq.touids);
		assertEquals(4, sent.broadcastTextReq.animationid.intValue());
		assertEquals(7, sent.broadcastTextReq.uid.intValue());

		// A second send right after success is refused with a toast, and the received count stays
		// at 1.
		content.setText("again");
		write.findViewById(R.id.title_tv_right).performClick();
		assertEquals("请60秒后再发", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.received.stream().filter(c -> c.broadcastTextReq != null).count());

		// Advancing the main looper clock by 60 seconds lets the next send through.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		// Picking bob again puts "@bob " before the text already there, giving "@bob again".
		pickBob(write);
		assertEquals("@bob again", content.getText().toString());
		// Deleting the first 4 characters removes "@bob" and leaves " again". The text is sent as
		// "  again" with empty touids, so removing the mention also drops bob as a recipient.
		content.getText().delete(0, 4);
		write.findViewById(R.id.title_tv_right).performClick();
		assertTrue(StartJobsTest.await(() -> server.received.stream().filter(c -> c.broadcastTextReq != null).count() == 2));
		sent = server.received.stream().filter(c -> c.broadcastTextReq != null).skip(1).findFirst().get();
		assertEquals("  again", new String(sent.broadcastTextReq.broadcasttxt));
		assertEquals(java.util.List.of(), sent.broadcastTextReq.touids);
	}

	@Test
	public void dynamicWithTwoPicturesIsPostedThroughMultiImageMessageSender() throws Exception {
		// bcs.dir points the object storage at a folder in the cache so uploaded files can be read
		// back below.
		System.setProperty("bcs.dir", RuntimeEnvironment.getApplication().getCacheDir() + "/bcs");
		MineWriteActivity write = open(mine(), R.id.mine_write);
		((EditText) write.findViewById(R.id.write_content)).setText("my day");
		// Each pass taps the picture button and answers the pick with a 100- and then a 101-pixel
		// PNG, and the label reports two pictures.
		for (int i = 0; i < 2; i++) {
			write.findViewById(R.id.write_pictures).performClick();
			shadowOf(write).receiveResult(shadowOf(write).getNextStartedActivity(), Activity.RESULT_OK,
					new Intent().setData(Uri.fromFile(picture(100 + i))));
		}
		assertEquals("已选2张图片", text(write, R.id.write_pictures));
		write.findViewById(R.id.title_tv_right).performClick();
		assertTrue(StartJobsTest.await(() -> write.isFinishing()));
		// The first userLocationFeed holds 3 entries: the text at index 0, then one image key for
		// each picture.
		Command sent = server.received.stream().filter(c -> c.userLocationFeed != null).findFirst().get();
		assertEquals(7, sent.userLocationFeed.uid.intValue());
		assertEquals(3, sent.userLocationFeed.topicContentList.size());
		com.valtetor.peipei.net.protocol.AlbumInfo2 text =
				(com.valtetor.peipei.net.protocol.AlbumInfo2) sent.userLocationFeed.topicContentList.get(0);
		assertEquals("my day", new String(text.data));
		// each picture is in the object storage under the key sent for it
		for (int i = 0; i < 2; i++) {
			com.valtetor.peipei.net.protocol.AlbumInfo2 entry =
					(com.valtetor.peipei.net.protocol.AlbumInfo2) sent.userLocationFeed.topicContentList.get(1 + i);
			assertEquals(AppConfig.MessageContentType.IMAGE_KEY.getValue(), entry.type.intValue());
			String key = new String(entry.data);
			assertTrue(key.startsWith("bcs.example/peipei/"));
			assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picture(100 + i).toPath()), java.nio.file.Files
					.readAllBytes(new File(System.getProperty("bcs.dir") + "/peipei", key.substring("bcs.example/peipei/".length())).toPath())));
		}
	}

	@Test
	public void missionsListTheTasks() throws Exception {
		// Task i has reward i*10, finishNum i and standardNum 3.
		ItemList3 tasks = new ItemList3();
		for (int i = 1; i <= 2; i++) {
			TaskInfo task = filled(new TaskInfo());
			task.desc = ("task " + i).getBytes();
			task.rewardGoldCoin = BigInteger.valueOf(i * 10);
			task.finishNum = BigInteger.valueOf(i);
			task.standardNum = BigInteger.valueOf(3);
			tasks.add(task);
		}
		server.hand(28223, "taskList", tasks);
		MineMissionsActivity missions = open(mine(), R.id.mine_missions);
		ListView rows = (ListView) missions.findViewById(R.id.missions_listview);
		assertTrue(StartJobsTest.await(() -> rows.getAdapter().getCount() == 2));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// The second row shows task 2's description, reward "20" and progress "2/3", which is
		// finishNum over standardNum.
		assertEquals("task 2", ((TextView) rows.getChildAt(1).findViewById(R.id.item_mission_content)).getText().toString());
		assertEquals("20", ((TextView) rows.getChildAt(1).findViewById(R.id.item_mission_monkey)).getText().toString());
		assertEquals("2/3", ((TextView) rows.getChildAt(1).findViewById(R.id.item_mission_hint)).getText().toString());
	}

	@Test
	public void identityPhotoIsUploadedAndTheStatusPageShowsIt() throws Exception {
		// Object storage goes to the cache folder so that the identify photo can be checked as a
		// file.
		System.setProperty("bcs.dir", RuntimeEnvironment.getApplication().getCacheDir() + "/bcs");
		MainActivity main = mine();
		// no photo sent yet: the upload
		UploadIdentifyActivity upload = open(main, R.id.mine_identify);
		upload.findViewById(R.id.upload_identify_photo).performClick();
		Intent pick = shadowOf(upload).getNextStartedActivity();
		// A 1280-pixel PNG is answered to the upload screen's pick.
		shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(1280))));
		assertTrue(StartJobsTest.await(() -> upload.isFinishing()));
		Intent shown = shadowOf(upload).getNextStartedActivity();
		assertEquals(UploadingIdentifyActivity.class.getName(), shown.getComponent().getClassName());
		// The default passed is true, so the extra must have been set to false explicitly.
		assertFalse(shown.getBooleanExtra("isIdentify", true));
		// The photo is stored as peipei/identify_7, named after uid 7, and the contentRequest
		// carries the same key.
		assertTrue(new File(System.getProperty("bcs.dir"), "peipei/identify_7").exists());
		// the server heard the photo's key
		assertEquals("bcs.example/peipei/identify_7",
				new String(server.received.stream().filter(c -> c.contentRequest != null).findFirst().get().contentRequest.content));

		// my profile fetched again (the price's answer): the server kept the photo's key
		setPrice(open(main, R.id.mine_nick));
		// opened again from the mine page: the status, waiting, with that photo
		UploadingIdentifyActivity status = open(main, R.id.mine_identify);
		assertEquals(status.getString(R.string.indentify_uploading_content), text(status, R.id.identify_uploading_text));
		// The status screen receives the stored key as its "authKey" extra.
		assertEquals("bcs.example/peipei/identify_7", status.getIntent().getStringExtra("authKey"));
	}
}
