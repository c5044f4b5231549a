/*
 * Drives the integral store and the coin and integral record screens under Robolectric against a
 * local server that answers with whatever values a test hands it and keeps every command it
 * receives. Each test starts with a fresh server and a cached user 7. Each test ends by stopping
 * the server, closing the shared network client and clearing the current user, so no connection or
 * login carries into the next test. The store is reached only through a pushed system notice in a
 * chat, whose button must start the store activity. The record tests build their activities
 * directly and check both the rows shown and the queries sent.
 */
package com.valtetor.peipei.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.ChatActivity;
import com.valtetor.peipei.activity.store.ConsumptionRecordActivity;
import com.valtetor.peipei.activity.store.IntegralRecordActivity;
import com.valtetor.peipei.activity.store.StoreIntegralActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.GiftRecord;
import com.valtetor.peipei.net.protocol.GiftRecordSequenceOf;
import com.valtetor.peipei.net.protocol.data.SystemNotifyInfo;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

/** The integral store, reached from a system notice in a chat, and the coin and integral records. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
	/**
	 * Created in start and stopped in stop; its received list is what the assertions read to see
	 * which requests the screens made.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		// Cleared so the app takes the user from the cache saved on the next line rather than one
		// left over from an earlier test.
		BAApplication.currentUser = null;
		UserCache.getInstance(RuntimeEnvironment.getApplication()).saveUser(NetworkJobsTest.user(7));
	}

	@After
	public void stop() throws Exception {
		server.stop();
		// The network client is shared between screens, so it is closed here; the next test then
		// connects afresh to its own server instead of reusing this one.
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** The store, opened by the button of a system notice of type 0 that the server pushed (type 49, from user 12). */
	private StoreIntegralActivity store() throws Exception {
		// The notice is built and encoded with the protocol's own encoder, so the chat decodes the
		// pushed bytes as it would any system notice.
		SystemNotifyInfo info = new SystemNotifyInfo();
		info.type = BigInteger.ZERO;
		info.title = "Points".getBytes();
		info.detail = "Exchange them".getBytes();
		info.coverPicKey = new byte[0];
		AsnEncoder encoder = new AsnEncoder();
		info.encode(encoder);
		ChatActivity chat = ChatJobsTest.pushedChat(server, ChatJobsTest.chatPush(12, "System", AppConfig.MessageType.SYSTEMNOTIFYINFO.getValue(), encoder.toByteArray()));
		// Waits until the push has reached the chat adapter, since building row 0 before then
		// would find no item.
		assertTrue(StartJobsTest.await(() -> chat.chatAdapter.getCount() == 1));
		android.view.View row = chat.chatAdapter.getView(0, null, null);
		assertEquals("Points", ((TextView) row.findViewById(R.id.tv_systemnotify_title)).getText().toString());
		// The chat helper records the session list's line for this chat, and it is expected to
		// show the notice's title.
		assertEquals("Points", ChatJobsTest.sessionLine);
		assertEquals("Exchange them", ((TextView) row.findViewById(R.id.tv_systemnotify_content)).getText().toString());
		// The row's button is expected to start the store; getNextStartedActivity takes that
		// intent, which then builds the store activity with its extras.
		row.findViewById(R.id.ok_cancel).performClick();
		Intent next = shadowOf(chat).getNextStartedActivity();
		assertEquals(StoreIntegralActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(StoreIntegralActivity.class, next).setup().get();
	}

	@Test
	public void integralStoreLoadsThePageTheServerNames() throws Exception {
		// Primed before the store is built, because the store asks for its page as it starts.
		server.hand(28145, "url", "http://web.example/store/exchange.php?uid=7");
		StoreIntegralActivity store = store();
		WebView page = (WebView) store.findViewById(R.id.store_webview);
		assertTrue(StartJobsTest.await(() -> shadowOf(page).getLastLoadedUrl() != null));
		assertEquals("http://web.example/store/exchange.php?uid=7", shadowOf(page).getLastLoadedUrl());
		// The first received command that carries only a uid must name user 7, the user cached in
		// start.
		assertEquals(7, server.received.stream().filter(c -> c.uidOnly != null).findFirst().get().uidOnly.uid.intValue());
	}

	@Test
	public void integralStoreShowsTheServersRefusal() throws Exception {
		// Two fields under the same key: with a nonzero retCode, the url field holds a message
		// that the store shows as a toast instead of loading it.
		server.hand(28145, "retCode", -28100).hand(28145, "url", "not enough points");
		StoreIntegralActivity store = store();
		assertTrue(StartJobsTest.await(() -> "not enough points".equals(ShadowToast.getTextOfLatestToast())));
		// A refused store never loads a page, so the web view has no last URL.
		assertEquals(null, shadowOf((WebView) store.findViewById(R.id.store_webview)).getLastLoadedUrl());
	}

	/** count records of a change of -30 each, and the list's total. */
	private void handRecords(int count, int total) throws Exception {
		// Each record goes from 100 to 70, so its row shows a change of 100 minus 70, that is -30.
		GiftRecordSequenceOf page = new GiftRecordSequenceOf();
		for (int i = 0; i < count; i++) {
			GiftRecord record = RedPacketJobsTest.zeroed(new GiftRecord());
			record.log = "gift".getBytes();
			record.fromNum = BigInteger.valueOf(100);
			record.toNum = BigInteger.valueOf(70);
			page.add(record);
		}
		// Both values go under one key, so the next record query is answered with this page and
		// this total.
		server.hand(28091, "item", page).hand(28091, "total", total);
	}

	private static ListView list(Activity activity, int id) {
		// The pull-to-refresh wrapper holds the real ListView, whose adapter the tests count and
		// whose rows they build.
		return (ListView) ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	private List<Command> recordRequests() {
		// Only commands with a recordQuery are kept, so any other request made while a screen
		// starts is left out of the counts and indices.
		return server.received.stream().filter(c -> c.recordQuery != null).collect(Collectors.toList());
	}

	@Test
	public void consumptionRecordsGoldThenSilverTab() throws Exception {
		handRecords(2, 2);
		ConsumptionRecordActivity records = Robolectric.buildActivity(ConsumptionRecordActivity.class).setup().get();
		ListView gold = list(records, R.id.record_consumption_gold_list);
		assertTrue(StartJobsTest.await(() -> gold.getAdapter().getCount() == 2));
		assertEquals("-30", ((TextView) gold.getAdapter().getView(0, null, gold).findViewById(R.id.record_item_num)).getText().toString());
		// The query's limit field carries the coin type, gold for the first tab.
		assertEquals(AppConfig.CoinType.GOLD_COIN.getValue(), recordRequests().get(0).recordQuery.limit.intValue());
		// The first gold query starts at -1, unlike the integral screen's first query, which
		// starts at 0.
		assertEquals(-1, recordRequests().get(0).recordQuery.start.intValue());

		// Re-primed before the tab switch, so the silver query is answered with a single record.
		handRecords(1, 1);
		records.findViewById(R.id.record_silver_btn).performClick();
		ListView silver = list(records, R.id.record_consumption_silver_list);
		assertTrue(StartJobsTest.await(() -> silver.getAdapter().getCount() == 1));
		assertEquals(AppConfig.CoinType.SILVER_COIN.getValue(), recordRequests().get(1).recordQuery.limit.intValue());
		// Filling the silver list leaves the gold list's two rows in place.
		assertEquals(2, gold.getAdapter().getCount());

		// back on the gold tab, its loaded list stays: nothing more is asked
		records.findViewById(R.id.record_gold_btn).performClick();
		// The count covers both tabs, one query each, so a third would mean the gold tab had
		// reloaded.
		assertEquals(2, recordRequests().size());
	}

	@Test
	public void integralRecordsLoadPageAfterPageUpToTheTotal() throws Exception {
		// Every page answers with 30 records and a total of 60, so the screen keeps asking until
		// it holds 60 rows: 30 from the first query and 30 from the second.
		handRecords(30, 60);
		IntegralRecordActivity records = Robolectric.buildActivity(IntegralRecordActivity.class).setup().get();
		ListView list = (ListView) records.findViewById(R.id.record_integral_list);
		assertTrue(StartJobsTest.await(() -> list.getAdapter().getCount() == 60));
		List<Command> asked = recordRequests();
		assertEquals(2, asked.size());
		// The limit field carries the score type here.
		assertEquals(AppConfig.CoinType.SCORE.getValue(), asked.get(0).recordQuery.limit.intValue());
		assertEquals(0, asked.get(0).recordQuery.start.intValue());
		// The second page starts where the first ended, at 30; the test expects the request to
		// carry an end of 50.
		assertEquals(30, asked.get(1).recordQuery.start.intValue());
		assertEquals(50, asked.get(1).recordQuery.end.intValue());
	}
}
