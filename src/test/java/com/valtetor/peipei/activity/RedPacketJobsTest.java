/*
 * Drives the red packet screens against a StandInServer on port 28000: sending from group chat 30,
 * opening a packet pushed into a chat from user 11, and browsing sent and received records down to
 * one packet's detail. Each test starts with a fresh server, no current user and an empty chat
 * store, and stop closes the server and NetTask's shared client. Replies are set with server.hand
 * before the tap that sends the request. StartJobsTest.await then pumps the main looper until the
 * reply shows on screen. Screens are reached through the chat menu or the intent an activity
 * started.
 */
package com.valtetor.peipei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.asn.codec.AsnEncoder;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.activity.dialog.RedPacketDialog;
import com.valtetor.peipei.activity.dialog.ResultDialog;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.activity.redpacket.RedPacketDetailActivity;
import com.valtetor.peipei.activity.redpacket.RedPacketReceiverAndDeliverActivity;
import com.valtetor.peipei.activity.redpacket.SendRedPacketActivity;
import com.valtetor.peipei.activity.store.StoreH5RechargeActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.ReceivedRedPacketItem;
import com.valtetor.peipei.net.protocol.RecordList3;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.net.protocol.RedPacketList;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigInteger;

import standin.StandInServer;

/** Red packets: sent from a group chat, opened in a chat, their records and one's detail. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobsTest {
	/**
	 * Recreated in start for every test; stop stops whichever server start made.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		// Reset before and after each test so no logged-in user carries over between tests run in
		// the same JVM.
		BAApplication.currentUser = null;
		// Starting from an empty chat store keeps row positions and counts, such as getCount() ==
		// 1, counting only this test's messages.
		ChatJobsTest.clearChatStore();
	}

	@After
	public void stop() throws Exception {
		server.stop();
		// Closing the shared client after stopping the server keeps the next test's client from
		// reusing this test's connection.
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** A wire message with every number 0 and every text empty, its nested messages too. */
	static <T> T zeroed(T message) throws IllegalAccessException {
		// Only public fields are visited. A BigInteger field is set to zero and a byte[] field to
		// an empty array. Any other field is zeroed in place by recursion, but only when it is
		// non-null, not a Vector and not static. Null nested fields, Vector lists and fields of
		// other types stay as they were.
		for (Field field : message.getClass().getFields()) {
			if (field.getType() == BigInteger.class) {
				field.set(message, BigInteger.ZERO);
			} else if (field.getType() == byte[].class) {
				field.set(message, new byte[0]);
			} else if (field.get(message) != null && !(field.get(message) instanceof java.util.Vector)
					&& !java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
				// The nested message is changed in place, so the outer message sees the zeroed
				// values without a reassignment.
				zeroed(field.get(message));
			}
		}
		// The same object is returned, so a call can wrap a constructor, as in zeroed(new
		// RedPacketInfo()).
		return message;
	}

	/** The screen that activity started last, built and shown. */
	private static <T extends Activity> T next(Activity activity, Class<T> type) {
		// Takes the activity's next started intent from Robolectric's queue and checks its class
		// before building that screen with the same intent, so its extras reach the new screen.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Group 30's chat ("Harem"), opened from the messages tab once a group message was pushed to it (user 7 with gold). */
	private ChatActivity groupChat(int gold) throws Exception {
		// The push comes from sender 30 with the text "hi all". It then gets chatMode 1 and
		// receiver name Harem before pushedChat delivers it and opens the chat.
		ChatResponse push = ChatJobsTest.chatPush(30, "Ann", AppConfig.MessageType.TEXT.getValue(), "hi all".getBytes());
		push.head.chatMode = BigInteger.ONE;
		push.head.receiveName = "Harem".getBytes();
		ChatActivity chat = ChatJobsTest.pushedChat(server, push);
		// Gold is set on the current user only after the chat is open, so the send screen's
		// balance check sees exactly this amount; 0 leads to the not-enough-gold dialog.
		BAApplication.currentUser.wealth = BigInteger.valueOf(gold);
		return chat;
	}

	/** The chat's menu (its more button) and a tap on its item of that label. */
	private static void menuItem(ChatActivity chat, String label) {
		// The grid is opened through the more button first. Items are matched by adapter item
		// equal to the label, and every matching position is clicked, not only the first.
		chat.findViewById(R.id.chat_more_btn).performClick();
		android.widget.GridView menu = (android.widget.GridView) chat.findViewById(R.id.chat_menu_grid);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			if (label.equals(menu.getAdapter().getItem(i))) {
				menu.performItemClick(null, i, 0);
			}
		}
	}

	/**
	 * Set by sendScreen so the send test can hand the send screen's result back to the same chat
	 * afterwards.
	 */
	private ChatActivity groupChat;

	/** The send screen as the group chat's red packet item (发红包) starts it. */
	private SendRedPacketActivity sendScreen(int gold) throws Exception {
		groupChat = groupChat(gold);
		menuItem(groupChat, "发红包");
		// The chat starts the send screen for a result. The group id extra must be 30 before the
		// screen is built with that intent.
		Intent intent = shadowOf(groupChat).getNextStartedActivityForResult().intent;
		assertEquals(30, intent.getIntExtra("str_group_id", 0));
		return Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
	}

	/** The position of the chat's red packet row, -1 while there is none. */
	private static int packetRow(ChatActivity chat) {
		for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
			// Rows are matched on content type 29, the same value the send test expects as the
			// stored record's type; the first match is returned.
			if (((ChatMessageRecord) chat.chatAdapter.getItem(i)).getContentType() == 29) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Types the share count and the total gold into the send dialog as text, e.g. "3" and "30",
	 * then taps its send button.
	 */
	private static void fill(Dialog dialog, String count, String money) {
		((EditText) dialog.findViewById(R.id.et_redpacket_count)).setText(count);
		((EditText) dialog.findViewById(R.id.et_redpacket_money)).setText(money);
		dialog.findViewById(R.id.btn_send_redpacket).performClick();
	}

	@Test
	public void sendsThreeSharesOfThirtyGoldInTheGroup() throws Exception {
		// With 100 gold the 30 being sent passes the balance check that stops the zero-gold test.
		SendRedPacketActivity send = sendScreen(100);
		// The input dialog opened by the send screen's setup is taken now, before any later dialog
		// becomes the latest.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// 77 is handed as the 28347 reply's redPacket.id before the tap, so it is in place when
		// the request arrives; the result intent and the stored record below must carry 77.
		server.hand(28347, "redPacket.id", 77);
		fill(dialog, "3", "30");
		// await pumps the main looper until the send screen finishes itself after the reply.
		assertTrue(StartJobsTest.await(send::isFinishing));
		Command sent = server.received.stream().filter(c -> c.cardQuery != null).findFirst().get();
		// The values typed and chosen above, 30, 30 and 3, are expected in cardQuery's page, size
		// and type.
		assertEquals(30, sent.cardQuery.page.intValue());
		assertEquals(30, sent.cardQuery.size.intValue());
		assertEquals(3, sent.cardQuery.type.intValue());
		assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
		assertEquals(77, shadowOf(send).getResultIntent().getIntExtra("str_redpacketid", 0));
		// Reads one row from the start of chat 30's stored messages. It must be type 29 with
		// "id":"77" in its JSON content.
		ChatMessageRecord stored = (ChatMessageRecord) ChatMessageDao.getInstance(send, 30, true).query(0, 1).get(0);
		assertEquals(29, stored.getType());
		assertTrue(stored.getContent().contains("\"id\":\"77\""));

		// back in the chat: the packet is a row of mine, its tap opens its detail, and the input is back
		shadowOf(groupChat).receiveResult(send.getIntent(), Activity.RESULT_OK, shadowOf(send).getResultIntent());
		assertTrue(StartJobsTest.await(() -> packetRow(groupChat) >= 0));
		// With no recycled view or parent passed, getView inflates a fresh row for the packet's
		// position.
		android.view.View row = groupChat.chatAdapter.getView(packetRow(groupChat), null, null);
		assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.ll_chat_right_text).getVisibility());
		assertEquals(android.view.View.GONE, row.findViewById(R.id.ll_chat_left_text_content).getVisibility());
		row.findViewById(R.id.ll_chat_right_text).performClick();
		RedPacketDetailActivity detail = next(groupChat, RedPacketDetailActivity.class);
		assertEquals(77, detail.getIntent().getIntExtra("str_redpacketid", 0));
		// One second of looper time lets tasks posted with up to that delay run before the input
		// panel's visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertEquals(android.view.View.VISIBLE, groupChat.inputPanel.getVisibility());
		// Opening the menu again must start the send screen once more, read from the next intent
		// started for a result.
		menuItem(groupChat, "发红包");
		assertEquals(SendRedPacketActivity.class.getName(), shadowOf(groupChat).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void withNoGoldTheResultDialogLeadsToRecharge() throws Exception {
		// With zero gold the send is refused before any request. No cardQuery reaches the server,
		// and a ResultDialog becomes the latest dialog.
		SendRedPacketActivity send = sendScreen(0);
		fill(ShadowDialog.getLatestDialog(), "3", "30");
		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result instanceof ResultDialog);
		assertEquals(send.getString(R.string.str_gold_is_not_enough),
				((TextView) result.findViewById(R.id.msg)).getText().toString());
		assertFalse(server.received.stream().anyMatch(c -> c.cardQuery != null));
		// Confirming the dialog starts the recharge screen, whose web view must load the pay URL
		// with uid 7, the user groupChat logs in.
		result.findViewById(R.id.ok_sure).performClick();
		StoreH5RechargeActivity recharge = next(send, StoreH5RechargeActivity.class);
		assertEquals("http://web.example/pay/recharge.php?uid=7", shadowOf((android.webkit.WebView) recharge.findViewById(R.id.store_webview)).getLastLoadedUrl());
	}

	@Test
	public void opensAReceivedPacketThenSaysAlreadyReceived() throws Exception {
		// user 11's red packet, pushed over the long connection as the server sends it, its chat opened from the messages tab
		RedPacketInfo packet = zeroed(new RedPacketInfo());
		// Only id 5, creator 11 and the description are set; zeroed fills every other number and
		// text so the message can be encoded.
		packet.id = BigInteger.valueOf(5);
		packet.createUid = BigInteger.valueOf(11);
		packet.desc = "Luck".getBytes();
		// The packet is encoded with AsnEncoder, and its bytes become the body of a
		// CREATEREDPACKET push from sender 11.
		AsnEncoder encoder = new AsnEncoder();
		packet.encode(encoder);
		ChatActivity chat = ChatJobsTest.pushedChat(server,
				ChatJobsTest.chatPush(11, "Ann", AppConfig.MessageType.CREATEREDPACKET.getValue(), encoder.toByteArray()));
		// Waiting until the pushed packet is the chat's only row makes position 0 below that
		// packet.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 1));
		// The records reply holds one item with intData 8; the opened dialog must show 8 as the
		// money received.
		RecordList3 records = new RecordList3();
		ReceivedRedPacketItem item = zeroed(new ReceivedRedPacketItem());
		item.intData = BigInteger.valueOf(8);
		records.add(item);
		server.hand(28351, "redPacket.records", records);
		// A packet from someone else is drawn on the left, so the tap goes to the left content of
		// a freshly built row 0.
		chat.chatAdapter.getView(0, null, null).findViewById(R.id.ll_chat_left_text_content).performClick();
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog));
		Dialog opened = ShadowDialog.getLatestDialog();
		assertEquals(chat.getString(R.string.str_congratulations_to_you), ((TextView) opened.findViewById(R.id.tv_name)).getText().toString());
		assertEquals("8", ((TextView) opened.findViewById(R.id.tv_get_redpacket_money)).getText().toString());
		// GiftManager.receiveGift hands the packet and its sender on in GetItemRequest's second and third places
		Command asked = server.received.stream().filter(c -> c.getItem != null).findFirst().get();
		assertEquals(5, asked.getItem.uid.intValue());
		assertEquals(11, asked.getItem.style.intValue());

		// Handing retCode -28059 changes the reply for the next tap. The same row tapped again
		// must open a new RedPacketDialog, told apart from the first by identity, showing the
		// already-received text.
		server.hand(28351, "retCode", -28059);
		chat.chatAdapter.getView(0, null, null).findViewById(R.id.ll_chat_left_text_content).performClick();
		assertTrue(StartJobsTest.await(() -> ShadowDialog.getLatestDialog() != opened
				&& ShadowDialog.getLatestDialog() instanceof RedPacketDialog));
		assertEquals(chat.getString(R.string.str_have_get_redpacket),
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());
	}

	/**
	 * Builds a packet of mine (creator 7, nick Me, 30 gold) with the given share counts. The
	 * records row shows received over total shares, e.g. packet(1, 3, 1) shows 2/3 and packet(2,
	 * 3, 0) shows 3/3.
	 */
	private static RedPacketInfo packet(int id, int total, int left) throws IllegalAccessException {
		RedPacketInfo info = zeroed(new RedPacketInfo());
		info.id = BigInteger.valueOf(id);
		info.createUid = BigInteger.valueOf(7);
		info.createNick = "Me".getBytes();
		info.totalGoldCoin = BigInteger.valueOf(30);
		info.totalPortionNum = BigInteger.valueOf(total);
		info.leftPortionNum = BigInteger.valueOf(left);
		return info;
	}

	private static String text(ListView list, int position, int id) {
		// The row is built through the list's adapter with the list as parent, and the TextView of
		// that id is read from it.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void recordsOfSentAndReceivedPacketsAndOnesDetail() throws Exception {
		// User 7 is cached before MineJobsTest.mine builds the main screen, so the records belong
		// to uid 7.
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
		MainActivity main = com.valtetor.peipei.activity.mine.MineJobsTest.mine();
		RedPacketList sent = new RedPacketList();
		sent.add(packet(1, 3, 1));
		sent.add(packet(2, 3, 0));
		// Packets 1 and 2 are handed as the 28377 reply's items before the mine page's red packet
		// row is tapped.
		server.hand(28377, "items", sent);
		main.findViewById(R.id.mine_redpacket).performClick();
		RedPacketReceiverAndDeliverActivity records = next(main, RedPacketReceiverAndDeliverActivity.class);
		assertEquals(records.getString(R.string.str_my_send_red_packet), records.subTitleView.getText().toString());
		ListView list = (ListView) ((com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView)
				records.findViewById(R.id.plv_redpacket_detail)).getRefreshableView();
		// Waits for both rows. By then the latest dialog, the one shown while loading, must no
		// longer be showing.
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() > 1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// the page is shown newest last: reversed
		assertEquals("3/3", text(list, 0, R.id.tv_count));
		assertEquals(records.getString(R.string.str_redpacketget_complete), text(list, 0, R.id.tv_redpacket_status));
		assertEquals("2/3", text(list, 1, R.id.tv_count));

		RecordList3 who = new RecordList3();
		ReceivedRedPacketItem item = zeroed(new ReceivedRedPacketItem());
		item.intData = BigInteger.valueOf(12);
		item.strData = "Ann".getBytes();
		who.add(item);
		// One receiver, Ann with 12 gold, is handed as the 28349 reply before row 1, packet 1, is
		// tapped.
		server.hand(28349, "redPacketInfo.records", who);
		// The row view, position 1 and id 0 are passed so the list's item listener opens packet
		// 1's detail.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		RedPacketDetailActivity detail = next(records, RedPacketDetailActivity.class);
		ListView receivers = (ListView) ((com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView)
				detail.findViewById(R.id.plv_redpacket_detail)).getRefreshableView();
		assertTrue(StartJobsTest.await(() -> receivers.getAdapter().getCount() > 0));
		assertEquals("Ann", text(receivers, 0, R.id.tv_get_redpacket_username));
		assertEquals("12", text(receivers, 0, R.id.tv_get_redpacket_coin));
		// The first removeReq sent must carry packetId 1, the packet whose detail was opened.
		assertEquals(1, server.received.stream().filter(c -> c.removeReq != null).findFirst().get().removeReq.packetId.intValue());

		// my received packets: the mine page's second red packet row
		RedPacketList got = new RedPacketList();
		got.add(packet(3, 5, 2));
		// Received packets come from their own reply code 28491; receivedGiftListRequest below
		// shows the request that was sent for them.
		server.hand(28491, "items", got);
		main.findViewById(R.id.mine_redpacket_received).performClick();
		RedPacketReceiverAndDeliverActivity mine = next(main, RedPacketReceiverAndDeliverActivity.class);
		assertEquals(mine.getString(R.string.str_my_receiver_red_packet), mine.subTitleView.getText().toString());
		ListView gotList = (ListView) ((com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView)
				mine.findViewById(R.id.plv_redpacket_detail)).getRefreshableView();
		assertTrue(StartJobsTest.await(() -> gotList.getAdapter().getCount() > 0));
		assertTrue(server.received.stream().anyMatch(c -> c.receivedGiftListRequest != null));
	}
}
