/*
 * Tests creating and editing skill offers under Robolectric, against a StandInServer on port 28000
 * with user ME cached. To create, the mine page opens SkillCreateActivity. Submitting without a
 * title shows a toast and sends nothing. Otherwise a reward gift is picked, a count is chosen on a
 * wheel, and submitting sends a topicGift command and finishes with RESULT_OK. To edit, a skill
 * owned by ME is opened from a skill link, edited from its detail, sent as an itemParam command
 * and saved to PreferenceStore. Returning to the detail asks for the skill again. stop() clears
 * the server, the shared client and the cached user.
 */
package com.valtetor.peipei.activity.skill;

import static com.valtetor.peipei.activity.StartJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.dialog.GiftPickerDialog;
import com.valtetor.peipei.activity.harem.HaremJobsTest;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.activity.mine.MineJobsTest;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.vender.wheelview.WheelView;

import java.math.BigInteger;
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

/** A skill offer: create it from the mine page with a reward gift and a count; edit it from its detail. */
@RunWith(RobolectricTestRunner.class)
public class SkillCreateJobsTest {
	/**
	 * Cached as the user and expected as the uid in offers. It also names the PreferenceStore
	 * checked after an edit.
	 */
	private static final int ME = 7;
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(ME));
	}

	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	private Command awaitRequest(Predicate<Command> which) throws InterruptedException {
		// The await's result is ignored. If it times out, orElse gives null and the caller's
		// dereference fails.
		await(() -> server.received.stream().anyMatch(which));
		return server.received.stream().filter(which).findFirst().orElse(null);
	}

	private static GiftSelectEvent gift(int id, int gold, String name) throws Exception {
		GiftSelectEvent gift = HaremJobsTest.filled(GiftSelectEvent.class);
		// Only id, name and priceGold are set on the filled event.
		gift.id = BigInteger.valueOf(id);
		gift.name = name.getBytes();
		gift.priceGold = BigInteger.valueOf(gold);
		return gift;
	}

	@Test
	public void aSkillIsCreatedWithARewardGiftAndACountButNotWithoutATitle() throws Exception {
		GiftInfo gifts = new GiftInfo();
		gifts.add(gift(3, 10, "rose"));
		// Two gifts at the same price of 10. The picker lists only one, and rose's id, 3, goes
		// into the offer.
		gifts.add(gift(60, 10, "car"));
		server.hand(28047, "giftList", gifts);
		MainActivity main = MineJobsTest.mine();
		main.findViewById(R.id.mine_skill).performClick();
		SkillCreateActivity create = Robolectric.buildActivity(SkillCreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		((EditText) create.findViewById(R.id.edt_skill_describe)).setText("an hour of guitar lessons");
		create.findViewById(R.id.btn_skill_submit).performClick();
		// The description is set but the title is empty, so the submit shows this toast instead of
		// sending an offer.
		assertEquals(create.getString(R.string.str_skill_name_not_empty), ShadowToast.getTextOfLatestToast());

		((EditText) create.findViewById(R.id.edt_skill_title)).setText("guitar");
		create.findViewById(R.id.tv_gifts_type).performClick();
		assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof GiftPickerDialog));
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select_gift);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);
		assertEquals("rose", ((TextView) create.findViewById(R.id.tv_gifts_type)).getText().toString());

		create.findViewById(R.id.tv_gifts_count).performClick();
		Dialog count = ShadowDialog.getLatestDialog();
		((WheelView) count.findViewById(R.id.wheelview)).setCurrentItem(4);
		// The count view updates only after the dialog is dismissed, so its text is polled.
		count.dismiss();
		TextView countText = (TextView) create.findViewById(R.id.tv_gifts_count);
		assertTrue(await(() -> "5".equals(countText.getText().toString())));

		create.findViewById(R.id.btn_skill_submit).performClick();
		Command offer = awaitRequest(c -> c.topicGift != null);
		assertEquals(5, offer.topicGift.giftNum.intValue());
		assertEquals("guitar", new String(offer.topicGift.title));
		assertEquals("an hour of guitar lessons", new String(offer.topicGift.desc));
		assertEquals(3, offer.topicGift.giftId.intValue());
		assertEquals(ME, offer.topicGift.uid.intValue());
		assertTrue(await(create::isFinishing));
		// The create screen finishes with RESULT_OK once the offer is sent.
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(create).getResultCode());
	}

	@Test
	public void anEditedSkillIsSentAndKept() throws Exception {
		// my skill 40, reached by a skill message's link: its host edits it from its detail
		SkillDealInfo mine = SkillJobsTest.skill();
		// Owned by ME, so the detail offers the edit button, with the gift set to id 3 and count
		// 5.
		mine.skillUid = BigInteger.valueOf(ME);
		mine.skillInfo.giftId = BigInteger.valueOf(3);
		mine.skillInfo.giftNum = BigInteger.valueOf(5);
		server.hand(28381, "skillDeal", mine);
		SkillDetailActivity detail = SkillJobsTest.openFromSkillLink(server);
		TextView editButton = (TextView) detail.findViewById(R.id.title_tv_right);
		assertEquals(detail.getString(R.string.str_edit_skill), editButton.getText().toString());
		editButton.performClick();
		// Started for result. The intent is kept so the result can be delivered back to the
		// detail.
		Intent intent = shadowOf(detail).getNextStartedActivityForResult().intent;
		SkillCreateActivity edit = Robolectric.buildActivity(SkillCreateActivity.class, intent).setup().get();
		assertEquals("an hour of guitar lessons", ((EditText) edit.findViewById(R.id.edt_skill_describe)).getText().toString());
		assertEquals(edit.getString(R.string.str_edit_skill), ((TextView) edit.findViewById(R.id.title_tv_mid)).getText().toString());
		((EditText) edit.findViewById(R.id.edt_skill_title)).setText("piano");
		edit.findViewById(R.id.btn_skill_submit).performClick();
		Command update = awaitRequest(c -> c.itemParam != null);
		// num carries the skill's id, 40, and detail carries the new title.
		assertEquals(40, update.itemParam.num.intValue());
		assertEquals("piano", new String(update.itemParam.detail));
		assertTrue(await(edit::isFinishing));
		// The new title is kept under skill_title in the store named by ME's uid.
		assertEquals("piano", PreferenceStore.getInstance(edit, "" + ME).getString("skill_title"));
		// back on the detail, the skill loads again
		shadowOf(detail).receiveResult(intent, Activity.RESULT_CANCELED, null);
		assertTrue(await(() -> server.received.stream().filter(c -> c.skillDealRef != null).count() == 2));
	}
}
