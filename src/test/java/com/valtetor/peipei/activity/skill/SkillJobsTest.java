/*
 * Drives the skill detail screen end to end under Robolectric against a StandInServer, checking
 * both what the screens show and which commands the server received. Each test caches user ME,
 * registers the skill reply, then opens the detail screen through the clickable link of a chat
 * message pushed from HOST. The first test plays the guest leaving an interest message, then sets
 * BAApplication.currentUser to HOST and rebuilds the same screen from the guest's intent to order
 * that guest. The second test rates the skill. The reply must be registered in start before any
 * screen asks for it.
 */
package com.valtetor.peipei.activity.skill;

import static com.valtetor.peipei.activity.StartJobsTest.await;
import static com.valtetor.peipei.activity.harem.HaremJobsTest.filled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.ChatJobsTest;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.data.AppConfig;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.ActivityParticipant;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.net.protocol.SkillInterestItem;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserProfile;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;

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

/** A skill's detail: a guest shows interest with a message, which its host sees and orders; rate it with stars. */
@RunWith(RobolectricTestRunner.class)
public class SkillJobsTest {
	/**
	 * The viewer's uid: the guest who leaves the interest message and is later ordered by the
	 * host.
	 */
	private static final int ME = 7;
	/**
	 * Owner of the skill; it is both the deal's skillUid and the sender of the pushed chat
	 * message.
	 */
	private static final int HOST = 9;
	private StandInServer server;

	@Before
	public void start() throws Exception {
		// A new server per test, started before anything can connect to it.
		server = new StandInServer(28000).start();
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(ME));
		// Registered before any screen is built, so the detail screen opened later gets skill() as
		// its deal. openFromSkillLink encodes a separate copy with id 40 for the chat message
		// only.
		server.hand(28381, "skillDeal", skill());
	}

	@After
	public void stop() throws Exception {
		server.stop();
		// The shared client is closed with the server, so the next test's new server gets a fresh
		// connection.
		NetTask.closeSharedClient();
		// currentUser is static and the first test sets it to HOST, so it is cleared here.
		BAApplication.currentUser = null;
	}

	/** Skill 40 of the host, with one interested guest. */
	@SuppressWarnings("unchecked")
	static SkillDealInfo skill() throws Exception {
		SkillDealInfo deal = filled(SkillDealInfo.class);
		deal.skillUid = BigInteger.valueOf(HOST);
		deal.skillInfo = filled(UserProfile.class);
		deal.skillInfo.title = "guitar".getBytes();
		deal.skillInfo.desc = "an hour of guitar lessons".getBytes();
		SkillInterestItem guest = filled(SkillInterestItem.class);
		// Uid 11 is a third user, distinct from ME and HOST.
		guest.participantUserInfo = NetworkJobsTest.user(11);
		guest.participantInfo = filled(ActivityParticipant.class);
		// This single participant is why openFromSkillLink expects the guest grid to hold exactly
		// one cell.
		deal.skillInfo.participantList.add(guest);
		return deal;
	}

	/**
	 * Polls with StartJobsTest.await until some received command matches, then returns the first
	 * match. The result of await is ignored, so a request that never arrives comes back as null.
	 */
	private Command awaitRequest(Predicate<Command> which) throws InterruptedException {
		await(() -> server.received.stream().anyMatch(which));
		return server.received.stream().filter(which).findFirst().orElse(null);
	}

	/** The skill's screen, opened by the link of the host's skill message pushed to my chat (type 32). */
	static SkillDetailActivity openFromSkillLink(StandInServer server) throws Exception {
		// Id 40 and nick Hal are set only on the copy that travels in the chat message. The detail
		// screen's own content comes from the reply registered in start.
		SkillDealInfo deal = skill();
		deal.id = BigInteger.valueOf(40);
		deal.skillNick = "Hal".getBytes();
		// The chat message's content is the deal encoded as ASN bytes.
		AsnEncoder encoder = new AsnEncoder();
		deal.writeTo(encoder);
		ChatActivity chat = ChatJobsTest.pushedChat(server, ChatJobsTest.chatPush(HOST, "Hal", AppConfig.MessageType.SKILLDEALINFO.getValue(), encoder.toByteArray()));
		// The pushed message must appear as exactly one row before its view is inflated.
		assertTrue(await(() -> chat.chatAdapter.getCount() == 1));
		TextView link = (TextView) chat.chatAdapter.getView(0, null, null).findViewById(R.id.chat_item_content_text_left);
		// The row text is the interest format string filled with the nick and title from the
		// encoded deal: "Hal" and "guitar".
		assertEquals(String.format(chat.getString(R.string.str_skill_intergerin_success), "Hal", "guitar"), link.getText().toString());
		// The session line recorded by ChatJobsTest must hold the same text as the row.
		assertEquals(link.getText().toString(), ChatJobsTest.sessionLine);
		((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
		// Clicking the span only records the started intent; the test builds the detail activity
		// from it.
		Intent intent = shadowOf(chat).getNextStartedActivity();
		SkillDetailActivity detail = Robolectric.buildActivity(SkillDetailActivity.class, intent).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.tv_skill_detail_title);
		GridView guests = (GridView) detail.findViewById(R.id.gv_skill_detail_guest);
		// The title comes from the server's reply ("guitar"), and the one guest from skill()'s
		// participant list.
		assertTrue(await(() -> "guitar".equals(title.getText().toString()) && guests.getCount() == 1));
		// Proves the id 40 carried in the link reaches the detail request sent to the server.
		assertTrue(await(() -> server.received.stream().anyMatch(c -> c.skillDealRef != null && c.skillDealRef.skillDealId.intValue() == 40)));
		return detail;
	}

	@Test
	public void aGuestShowsInterestWithAMessageAndTheHostOrders() throws Exception {
		// Giving ME the nick Bea on the server is what lets the host's interest row later show
		// "Bea".
		UserInfo me = NetworkJobsTest.user(ME);
		me.nick = "Bea".getBytes();
		server.user(me);
		SkillDetailActivity detail = openFromSkillLink(server);
		detail.findViewById(R.id.btn_skill_detail_interest).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// OK with nothing typed must only show the not-empty toast.
		dialog.findViewById(R.id.ok_sure).performClick();
		assertEquals(detail.getString(R.string.str_leave_messave_not_empty), ShadowToast.getTextOfLatestToast());

		((EditText) dialog.findViewById(R.id.edt_interestin_skill_content)).setText("teach me");
		// "teach me" is 8 characters, so the counter reads typed length over the limit of 20.
		assertEquals("8/20", ((TextView) dialog.findViewById(R.id.tv_interestin_limit)).getText().toString());
		dialog.findViewById(R.id.ok_sure).performClick();
		// The interest goes out as a leave-message request whose room is the deal id 40, addressed
		// to HOST.
		Command interest = awaitRequest(c -> c.leaveMessageReq != null);
		assertEquals(40, interest.leaveMessageReq.roomId.intValue());
		assertEquals(HOST, interest.leaveMessageReq.toId.intValue());
		assertEquals("teach me", new String(interest.leaveMessageReq.message));
		String done = detail.getString(R.string.str_leave_message_success);
		assertTrue(await(() -> done.equals(ShadowToast.getTextOfLatestToast())));

		// Switching the static current user to HOST and rebuilding from the guest's own intent
		// shows the same skill as its host sees it.
		BAApplication.currentUser = NetworkJobsTest.user(HOST);
		SkillDetailActivity host = Robolectric.buildActivity(SkillDetailActivity.class, detail.getIntent()).setup().get();
		ListView interests = (ListView) host.findViewById(R.id.lv_skill_detail_interest);
		assertTrue(await(() -> interests.getCount() == 1));
		View guest = interests.getAdapter().getView(0, null, interests);
		// The host's row prefixes the guest's message with the leave-message label.
		assertEquals(host.getString(R.string.str_leave_message) + "teach me",
				((TextView) guest.findViewById(R.id.tv_message)).getText().toString());
		assertEquals("Bea", ((TextView) guest.findViewById(R.id.tv_username)).getText().toString());
		guest.findViewById(R.id.btn_skill_order_item).performClick();
		// The order needs a confirmation in a dialog before anything is sent.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_sure).performClick();
		// The order names the guest ME as the participant.
		assertEquals(ME, awaitRequest(c -> c.skillParticipation != null).skillParticipation.participateUid.intValue());
		ListView orders = (ListView) host.findViewById(R.id.lv_skill_detail_order);
		assertTrue(await(() -> orders.getCount() == 1));
		// The order row's text ends with the ordered guest's nick.
		assertTrue(((TextView) orders.getAdapter().getView(0, null, orders).findViewById(R.id.item_skill_order_content)).getText().toString().endsWith("Bea"));
	}

	@Test
	public void aGuestRatesTheSkillWithStars() throws Exception {
		SkillDetailActivity detail = openFromSkillLink(server);
		detail.findViewById(R.id.btn_skill_detail_mark).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((RatingBar) dialog.findViewById(R.id.rb_dialog_ratingbar)).setRating(3.5f);
		// A rating of 3.5 stars is confirmed through the dialog's OK button.
		dialog.findViewById(R.id.ok_sure).performClick();
		Command mark = awaitRequest(c -> c.userStateRequest != null);
		// The rating request carries 40, the skill's id, as its state.
		assertEquals(40, mark.userStateRequest.state.intValue());
		// The rating is sent as stars times ten: 3.5 becomes 35.
		assertEquals(35, mark.userStateRequest.extra.intValue());
		String done = detail.getString(R.string.str_mark_success);
		assertTrue(await(() -> done.equals(ShadowToast.getTextOfLatestToast())));
	}
}
