package com.valtetor.peipei.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.network.NetworkJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** The messages tab and the chat screen, reached from the launcher, with the stand-in server up. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = new StandInServer(28000).start();
		BAApplication.currentUser = null;
	}

	@After
	public void stop() throws Exception {
		server.stop();
		NetTask.closeSharedClient();
		BAApplication.currentUser = null;
	}

	/** The launcher with user 7 cached, followed to the home screen, its messages tab tapped. */
	private MainActivity messagesTab() throws Exception {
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
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void messagesTabListsStoredSessionsAndDeletesOne() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ChatMessageManager.saveMessage(context, 11, "hello", 0, 1, "Ann");
		ChatMessageManager.saveMessage(context, 11, "again", 0, 1, "Ann");
		ChatMessageManager.saveMessage(context, 12, "hi", 0, 1, "Bob");
		MainActivity main = messagesTab();
		ListView list = sessions(main);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Bob", rowText(list, 0, R.id.session_nick));
		assertEquals("1", rowText(list, 0, R.id.session_unread));
		assertEquals("2", rowText(list, 1, R.id.session_unread));

		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok_sure).performClick();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Ann", rowText(list, 0, R.id.session_nick));
	}
}
