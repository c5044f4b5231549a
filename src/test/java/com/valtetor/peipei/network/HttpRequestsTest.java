/*
 * Tests each protobuf-over-HTTP request class from call to callback, against a StandInServer that
 * each test primes with hand (a number, a field name and a value) or with handBody (a path and raw
 * reply bytes). A fresh server and Robolectric activity are built before every test, and both the
 * server and NetTask's shared client are closed after it. Each test starts all its requests first
 * and only then awaits the values their callbacks stored in AtomicReferences. It then compares
 * those values with what was primed or passed in.
 */
package com.valtetor.peipei.network;

import static com.valtetor.peipei.network.NetworkJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valtetor.peipei.model.request.ApiRequest;
import com.valtetor.peipei.model.request.ApiRequest2;
import com.valtetor.peipei.model.request.DetailModel2;
import com.valtetor.peipei.model.request.HttpCid1Model;
import com.valtetor.peipei.model.request.HttpCid31Model;
import com.valtetor.peipei.model.request.ItemsModel;
import com.valtetor.peipei.model.request.ListModel;
import com.valtetor.peipei.model.request.MediaListModel;
import com.valtetor.peipei.model.request.MediaListModel2;
import com.valtetor.peipei.model.request.NoticeRequest;
import com.valtetor.peipei.model.request.PacketRequest;
import com.valtetor.peipei.model.request.PageModel;
import com.valtetor.peipei.model.request.PageRequest;
import com.valtetor.peipei.model.request.PagedListModel;
import com.valtetor.peipei.model.request.PayloadRequest;
import com.valtetor.peipei.model.request.StatusRequest3;
import com.valtetor.peipei.model.request.VoiceSendRequest;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.protocol.model.ShowRoomInfo;
import com.valtetor.peipei.protocol.ApiProto;
import com.valtetor.peipei.protocol.AppMessages;
import com.valtetor.peipei.protocol.api.Text;
import com.valtetor.peipei.protocol.proto.Item;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The protobuf-over-HTTP requests, each through its request class, NetTask and the stand-in server's port 80. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestsTest {
	/**
	 * Every request in this class except ApiRequest.send uses these same session bytes.
	 */
	private static final byte[] KEY = "session".getBytes();
	private StandInServer server;
	private Activity activity;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		// Built up to setup() so it can be handed to the requests that take an Activity.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() throws Exception {
		server.stop();
		// Closed after the server so the next test opens a new client against its new server, not
		// one left from this test.
		NetTask.closeSharedClient();
	}

	@Test
	public void itemsPagesDetailAndList() throws Exception {
		List<Item> two = List.of(Item.getDefaultInstance(), Item.getDefaultInstance());
		List<ShowRoomInfo> rooms = List.of(ShowRoomInfo.getDefaultInstance(), ShowRoomInfo.getDefaultInstance());
		// Calls can be chained, since each hand returns the server. A number primed with only a
		// total, such as 29, replies with no list.
		server.hand(3, "list", rooms).hand(9, "list", two).hand(9, "total", 40).hand(29, "total", 7);
		AtomicReference<String> items = new AtomicReference<String>();
		// Each callback flattens its result into a string so that one assertEquals checks all of
		// it.
		new ItemsModel().requestItems(KEY, 1, 5, 6, 8, (code, list) -> items.set(code + " " + list.size()));
		AtomicReference<String> paged = new AtomicReference<String>();
		new PagedListModel().requestPaged(KEY, 1, 0, 20, 7, 0, 1, 4,
				(code, total, type, list) -> paged.set(code + " " + total + " " + type + " " + list.size()));
		AtomicReference<Object> detail = new AtomicReference<Object>();
		new DetailModel2().requestDetail(KEY, 1, 7, 0, 20, (code, d) -> detail.set(d));
		AtomicReference<String> list = new AtomicReference<String>();
		new ListModel().requestList(KEY, 1, 0, 20, 7, 2, (code, total, l) -> list.set(code + " " + total + " " + l.size()));
		// "0 2" means code 0 and the two items handed under 9.
		assertEquals("0 2", await(items));
		// The 40 and the two entries are the values handed under 9, and the 4 is the last argument
		// passed to requestPaged.
		assertEquals("0 40 4 2", await(paged));
		assertTrue(await(detail) != null);
		// The 7 matches the total handed under 29, and the 0 means an empty list, since nothing
		// was handed a list there.
		assertEquals("0 7 0", await(list));
	}

	@Test
	public void applicationApiOfCid1And31() throws Exception {
		server.hand(31, "seq", 12).hand(31, "retmsg", Text.newBuilder().setData("ok").build());
		AtomicReference<String> item = new AtomicReference<String>();
		new HttpCid1Model().request(KEY, 7, 2, (code, i) -> item.set(code + " " + (i != null)));
		AtomicReference<String> app = new AtomicReference<String>();
		// The expected "0 12 ok" is the seq and the retmsg text handed under 31.
		new HttpCid31Model().request(KEY, 7, 2, (code, seq, msg, remark) -> app.set(code + " " + seq + " " + msg));
		assertEquals("0 true", await(item));
		assertEquals("0 12 ok", await(app));
	}

	@Test
	public void voiceAndStatus() throws Exception {
		server.hand(7, "voice_path", "voice/b.amr");
		ShowChatEntity chat = new ShowChatEntity();
		AtomicReference<AppMessages.VoiceInfo> voice = new AtomicReference<AppMessages.VoiceInfo>();
		new VoiceSendRequest().sendVoice(KEY, 1, 7, 9, 2, "voice/a.amr", 3, 4, new byte[] {1, 2, 3, 4}, "", 3, 1, 5,
				chat, (code, session, info) -> voice.set(code == 0 && session == 5 ? info : null));
		AtomicReference<Integer> status = new AtomicReference<Integer>();
		new StatusRequest3().sendStatus(KEY, 1, 7, 2, 3000, status::set);
		// The reply still carries the path that was sent.
		assertEquals("voice/a.amr", await(voice).getPath().toStringUtf8());
		// the show's voice (chat type 2) is kept under the server's name, and the entity and the data point at it
		assertEquals("voice/b.amr", voice.get().getVoiceData(0).getData().toStringUtf8());
		assertEquals("voice/b.amr " + 3, chat.voiceFile + " " + chat.voiceLength);
		// The saved file holds exactly the four bytes passed to sendVoice.
		assertEquals(4, new java.io.File(PathManager.getInstance().getDir(0), "b.amr").length());
		assertEquals(Integer.valueOf(0), await(status));
		// Inspects what the server received rather than the reply, and checks that the port passed
		// to sendStatus, 3000, reached it.
		assertTrue(server.receivedHttp.stream().anyMatch(m -> m instanceof AppMessages.StatusRequest
				&& ((AppMessages.StatusRequest) m).getPort() == 3000 && ((AppMessages.StatusRequest) m).getHeader().getCid() == 21));
	}

	@Test
	public void noticePageAndBusinessRequest() throws Exception {
		server.hand(17, "content", "Welcome back");
		AtomicReference<String> notice = new AtomicReference<String>();
		new NoticeRequest().sendNoticeRequest(KEY, 1, 3, (code, text) -> notice.set(code + " " + text));
		AtomicReference<Integer> page = new AtomicReference<Integer>();
		new PageRequest().sendPageRequest(KEY, 1, 2, 3, 4, "hall", page::set);
		AtomicReference<Integer> biz = new AtomicReference<Integer>();
		// Uses its own key bytes rather than KEY, and only the code is checked.
		new ApiRequest().send(new byte[] {1, 2}, 2, 0, 1, 2, 3, 0, (code, response) -> biz.set(code));
		assertEquals("0 Welcome back", await(notice));
		assertEquals(Integer.valueOf(0), await(page));
		assertEquals(Integer.valueOf(0), await(biz));
	}

	@Test
	public void showInfoPagePacketAndPayload() throws Exception {
		server.hand(19, "type", 2).hand(19, "uid", 9).hand(13, "total", 3);
		AtomicReference<String> info = new AtomicReference<String>();
		new ApiRequest2().request(activity, KEY, 1, 9, (code, type, uid) -> info.set(code + " " + type + " " + uid));
		AtomicReference<String> page = new AtomicReference<String>();
		// Expects the total of 3 handed under 13 and the type 6 passed as the last argument.
		new PageModel().requestPage(KEY, 1, 7, 0, 20, 0, 0, 6, (code, total, type, items) -> page.set(code + " " + total + " " + type));
		AtomicReference<Integer> packet = new AtomicReference<Integer>();
		new PacketRequest().sendRequest(KEY, 1, 5, 6, 0, packet::set);
		AtomicReference<String> payload = new AtomicReference<String>();
		new PayloadRequest().send(KEY, 33, 2, (code, messages) -> payload.set(code + " " + messages.size()));
		assertEquals("0 2 9", await(info));
		assertEquals("0 3 6", await(page));
		assertEquals(Integer.valueOf(0), await(packet));
		// Nothing is handed for this request, so it expects an empty message list with code 0.
		assertEquals("0 0", await(payload));
	}

	@Test
	public void mediaPagesAsText() throws Exception {
		// Replies primed by path are passed back as plain text, unchanged, so each await compares
		// exactly the bytes handed here.
		server.handBody("/media/getMedias", "[{\"id\":1}]".getBytes()).handBody("/media/getShowMedias", "http://m/1.mp4".getBytes());
		AtomicReference<String> medias = new AtomicReference<String>();
		new MediaListModel().requestMedia(activity, medias::set);
		AtomicReference<String> show = new AtomicReference<String>();
		new MediaListModel2().requestMedias(activity, show::set);
		assertEquals("[{\"id\":1}]", await(medias));
		assertEquals("http://m/1.mp4", await(show));
	}

	@Test
	public void unparsableReplyIsLoggedAndNotPassedOn() throws Exception {
		// Replaces the notice reply with two bytes that the test expects not to parse as a
		// protobuf message.
		server.handBody("/appbiz/api?cid=17", new byte[] {(byte) 0xff, (byte) 0xff});
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		// Autoflush is on, so each write reaches the buffer at once and the polling loop below can
		// see it.
		System.setErr(new PrintStream(log, true));
		AtomicReference<String> notice = new AtomicReference<String>();
		try {
			new NoticeRequest().sendNoticeRequest(KEY, 1, 3, (code, text) -> notice.set(code + " " + text));
			// Polls up to 500 times, 10 ms apart, which is about five seconds, and stops as soon
			// as the exception appears in the log.
			for (int i = 0; i < 500 && !log.toString().contains("InvalidProtocolBufferException"); i++) {
				Thread.sleep(10);
			}
		} finally {
			// Restored in finally so a failure here doesn't leave System.err redirected for later
			// tests.
			System.setErr(err);
		}
		assertTrue(log.toString(), log.toString().contains("InvalidProtocolBufferException"));
		// A null here means the callback never ran for the reply that failed to parse.
		assertNull(notice.get());
	}
}
