package com.valtetor.peipei.activity.main;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.dialog.ArrowAnimationDialog;
import com.valtetor.peipei.activity.dialog.DecreeDialog;
import com.valtetor.peipei.activity.dialog.FeatherAnimationDialog;
import com.valtetor.peipei.activity.dialog.FireAnimationDialog;
import com.valtetor.peipei.activity.dialog.FireAnimationDialog2;
import com.valtetor.peipei.activity.dialog.LogoutDialog;
import com.valtetor.peipei.activity.dialog.RoseRainDialog;
import com.valtetor.peipei.activity.main.adapter.HallAdvAdapter;
import com.valtetor.peipei.activity.main.gift.tabs.GiftTabsActivity;
import com.valtetor.peipei.activity.main.adapter.ShowRoomAdapter;
import com.valtetor.peipei.activity.main.info.ItemInfo;
import com.valtetor.peipei.activity.show.PeipeiShowActivity;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.event.MessageEvent;
import com.valtetor.peipei.model.manager.BroadcastManager;
import com.valtetor.peipei.model.manager.DelayedMessage;
import com.valtetor.peipei.model.manager.MessageDispatchThread;
import com.valtetor.peipei.model.request.HttpCid1Model;
import com.valtetor.peipei.model.request.ItemsModel;
import com.valtetor.peipei.net.protocol.BroadcastInfo;
import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.TopicCommentList;
import com.valtetor.peipei.protocol.api.Item;
import com.valtetor.peipei.storage.db.table.BroadcastTable;
import com.valtetor.peipei.util.ActivityHelper;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;

/**
 * The hall tab: the adverts, the grid of show rooms from the server's room list (cid 3), the
 * broadcast line, the input panel (HallInputFragment), the ways to the friends screen and the
 * gift tabs, and the logout (until the mine page hosts it).
 * The broadcast line shows my sent broadcast (event 4353, LocalRecordLoader), the newest cached
 * one (5728), and the broadcasts pushed through ChatMessageManager, one at a time from the effect
 * queue (4870), each with its effect (openEffect); it floats out a while after (4113, 4361).
 */
public class MainHallFragment extends BaseFragment implements ChatMessageManager.MessageListener {

	View inputView;
	View panelView;
	ShowRoomAdapter roomAdapter;
	BroadcastTable database;
	private HallAdvAdapter advAdapter;
	private GridView roomGrid;
	private View emptyView;
	/** the room tapped in the grid, and the room model that enters, switches and closes rooms */
	com.valtetor.peipei.protocol.show.RoomItem selectedRoom;
	com.valtetor.peipei.model.show.ShowGiftController roomModel;
	/** the pushed broadcasts waiting their turn on the line (DelayedMessage 4870), and their player */
	final ConcurrentLinkedQueue<DelayedMessage> effects = new ConcurrentLinkedQueue<DelayedMessage>();
	MessageDispatchThread player;
	BroadcastManager broadcasts;
	private final Runnable floatOut = new DelayedSendRunnable(this);

	/** The effect queue's player starts; the hall hears the pushed broadcasts and my sent ones. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The player drains the effect queue on its own thread. As a daemon it does not hold the
		// process open, and onDestroy quits it.
		player = new MessageDispatchThread(effects);
		player.setDaemon(true);
		player.start();
		broadcasts = new BroadcastManager(getActivity(), handler);
		// Cleared in onDestroy, so pushed broadcasts stop reaching this fragment once it is gone.
		ChatMessageManager.getInstance(getActivity()).setListener(this);
		// Registered here and unregistered in onDestroy, so events can arrive whenever the
		// fragment exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(R.layout.fragment_hall, container, false);
		inputView = root.findViewById(R.id.hall_input);
		panelView = root.findViewById(R.id.hall_broadcast_tv);
		emptyView = root.findViewById(R.id.hall_empty_tv);
		roomGrid = (GridView) root.findViewById(R.id.hall_room_grid);
		roomAdapter = new ShowRoomAdapter(getActivity());
		roomGrid.setAdapter(roomAdapter);
		roomGrid.setOnTouchListener(new ViewTouchListener(this));
		roomGrid.setOnItemClickListener(new RoomItemClickListener(this));
		ViewPager advPager = (ViewPager) root.findViewById(R.id.hall_adv_pager);
		advAdapter = new HallAdvAdapter(getActivity());
		advPager.setAdapter(advAdapter);
		advPager.setOnTouchListener(new FloatTouchListener(this));
		database = new BroadcastTable(getActivity());
		roomModel = new com.valtetor.peipei.model.show.ShowGiftController(getActivity(), handler);
		root.findViewById(R.id.hall_friends_btn).setOnClickListener(this);
		root.findViewById(R.id.hall_logout_btn).setOnClickListener(this);
		root.findViewById(R.id.hall_gifts_btn).setOnClickListener(this);
		root.findViewById(R.id.hall_users_btn).setOnClickListener(this);
		return root;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hall_friends_btn) {
			ActivityHelper.startActivity(getActivity(), MainFriendsActivity.class);
		} else if (v.getId() == R.id.hall_users_btn) {
			ActivityHelper.startActivity(getActivity(), HallUsersActivity.class);
		} else if (v.getId() == R.id.hall_gifts_btn) {
			ActivityHelper.startActivity(getActivity(), GiftTabsActivity.class);
		} else if (v.getId() == R.id.hall_logout_btn) {
			new LogoutDialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar, R.string.str_logout_confirm,
					R.string.ok, R.string.cancel).show();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Added once the activity exists, into this view's hall_input container.
		getFragmentManager().beginTransaction().add(R.id.hall_input, new HallInputFragment()).commit();
		// Without a logged-in user the requests go out as uid 0.
		String uid = BAApplication.currentUser == null ? "0" : BAApplication.currentUser.uid + "";
		// Runs off the main thread, since loadRoomList blocks for up to ten seconds.
		new Thread(new RoomListRunnable(this, 1, uid, true)).start();
		// The cached broadcasts come back through the handler as 5728, 5729 or 5732.
		broadcasts.loadCache(-1);
		new HttpCid1Model().request(userKeyBytes, Integer.parseInt(uid), 1, new HttpCid1Model.ItemListener() {
			@Override
			public void onResult(int retcode, Item item) {
				if (item != null) {
					// Passed through the handler so the adapter is set on its thread. A null item
					// leaves the adverts as they were.
					handler.obtainMessage(4134, item.getAdvList().toArray(new ItemInfo[0])).sendToTarget();
				}
			}
		});
	}

	/** A broadcast pushed to me is kept in the cached list and waits its turn in the effect queue. */
	@Override
	public void onMessageUpdate(BroadcastInfo msg, boolean success) {
		// A failed message is neither kept nor queued.
		if (success) {
			broadcasts.keep(msg.broadcast);
			// The queue plays one at a time; this broadcast shows when its 4870 reaches the
			// handler.
			effects.add(new DelayedMessage(4870, handler, msg.broadcast));
		}
	}

	/** 4353: my broadcast was sent; the event's data is its create time. */
	public void onEvent(MessageEvent event) {
		if (event.getType() == 4353) {
			// Posted so LocalRecordLoader runs on the handler's thread, whatever thread the event
			// came on.
			handler.post(new LocalRecordLoader(this, event));
		}
	}

	/**
	 * 4132/4133: a page of rooms (arg2 1 refreshes, 2 appends); 4134: the adverts; 4870: a pushed
	 * broadcast's turn: the line shows it and its effect plays (the effect resumes the queue when
	 * it closes; without one the queue goes on at once); 4869: the line has faded in, and floats
	 * out five seconds later (4113), then is hidden (4361); 5728/5729/5732: the cached broadcasts
	 * (all, top, game), the newest shown.
	 */
	@Override
	public void onMessage(Message msg) {
		if (msg.what == 4132 || msg.what == 4133) {
			// On a refresh the grid is cleared even when the page is null.
			if (msg.arg2 == 1) {
				roomAdapter.clearItems();
			}
			if (msg.obj != null) {
				roomAdapter.addItems((TopicCommentList) msg.obj);
			}
			// Set only once a page has come back, so the empty text does not show before any
			// answer.
			roomGrid.setEmptyView(emptyView);
		} else if (msg.what == 4134) {
			advAdapter.setItems((ItemInfo[]) msg.obj);
		} else if (msg.what == 6261) {
			// the tapped room as the server lists it: its owner and picture make the show room
			ActivityHelper.dismissProgress();
			if (msg.obj != null) {
				// enterRoom then replaces this with currentRoom's room when one is set.
				BAApplication.showRoom = (com.valtetor.peipei.protocol.model.ShowRoomInfo) msg.obj;
				enterRoom();
				ActivityHelper.startActivity(getActivity(), PeipeiShowActivity.class);
			}
		} else if (msg.what == 6262 || msg.what == 6263) {
			// the last room is left (or one's own show closed): the tapped room is loaded
			if (msg.arg1 == 0) {
				// The old show is cleared before the new room's info is asked for; selectedRoom
				// must already be set by the tap.
				BAApplication.clearShow();
				ActivityHelper.showProgress(getActivity(), "获取房间信息...");
				roomModel.loadRoomInfo(selectedRoom.getId(), selectedRoom.getOwner().getId());
			} else {
				// Any other arg1 is shown as the bare code.
				ActivityHelper.showToast(getActivity(), "" + msg.arg1);
			}
		} else if (msg.what == 4870) {
			showBroadcast((BroadcastMessage) msg.obj, true);
			// Effects resume the player when they close. With no effect it is unpaused here, or
			// the queue would stop.
			if (openEffect((BroadcastMessage) msg.obj) == null) {
				player.setPaused(false);
			}
		} else if (msg.what == 4869) {
			// A new fade-in restarts the five seconds rather than queuing a second float-out.
			handler.removeCallbacks(floatOut);
			handler.postDelayed(floatOut, 5000);
		} else if (msg.what == 4113) {
			Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out);
			fadeOut.setAnimationListener(new FloatAnimEndListener(this));
			panelView.startAnimation(fadeOut);
		} else if (msg.what == 4361) {
			setPanelVisible(this, false);
		} else if (msg.what == 5728 || msg.what == 5729 || msg.what == 5732) {
			TopicCommentList broadcasts = (TopicCommentList) msg.obj;
			// A null or empty list shows nothing. The newest is the last entry and is shown
			// without the fade.
			if (broadcasts != null && !broadcasts.isEmpty()) {
				showBroadcast((BroadcastMessage) broadcasts.get(broadcasts.size() - 1), false);
			}
		}
	}

	/** The tapped room becomes the show room; the floating ball that stood for the last one goes. */
	void enterRoom() {
		if (BAApplication.currentRoom != null) {
			BAApplication.showRoom = BAApplication.currentRoom.room;
		}
		getActivity().stopService(new android.content.Intent(getActivity(), com.valtetor.peipei.service.PeipeiFloatingService.class));
	}

	void showBroadcast(BroadcastMessage message, boolean animate) {
		((TextView) panelView).setText(new String(message.contentText));
		setPanelVisible(this, true);
		if (animate) {
			Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in);
			fadeIn.setAnimationListener(new PanelAnimEndListener(this));
			panelView.startAnimation(fadeIn);
		}
	}

	/**
	 * The broadcast's effect by its animationId, opened on the effect queue, which it resumes when
	 * it closes: the picker's 1 star (fire), 2 arrow, 3 slim (feather, from the sender to the
	 * first @ user), 4 flower (rose rain), and 5 the second fire, 6 the decree; null for none.
	 */
	Dialog openEffect(BroadcastMessage message) {
		int theme = android.R.style.Theme_Translucent_NoTitleBar;
		// A null animationId counts as 0, which opens no effect.
		switch (message.animationId == null ? 0 : message.animationId.intValue()) {
		case 1:
			FireAnimationDialog fire = new FireAnimationDialog(getActivity(), theme, player);
			fire.display();
			return fire;
		case 2:
			ArrowAnimationDialog arrow = new ArrowAnimationDialog(getActivity(), theme, player);
			arrow.showDialog();
			return arrow;
		case 3:
			// With no @ users the feather goes to uid 0.
			int touid = message.toUsers.isEmpty() ? 0 : ((UserInfo) message.toUsers.get(0)).uid.intValue();
			FeatherAnimationDialog feather = new FeatherAnimationDialog(getActivity(), theme,
					message.senderUser.uid.intValue(), touid, player);
			feather.display();
			return feather;
		case 4:
			RoseRainDialog rose = new RoseRainDialog(getActivity(), theme, player);
			rose.showSafely();
			return rose;
		case 5:
			FireAnimationDialog2 fire2 = new FireAnimationDialog2(getActivity(), theme, player);
			fire2.showSafely();
			return fire2;
		case 6:
			DecreeDialog decree = new DecreeDialog(getActivity(), theme, message, player, handler);
			decree.showSafely();
			return decree;
		default:
			return null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player and both listeners end here, matching their start in onCreate.
		player.quit();
		ChatMessageManager.getInstance(getActivity()).setListener(null);
		EventBus.getDefault().unregister(this);
	}

	static void setPanelVisible(MainHallFragment fragment, boolean visible) {
		fragment.panelView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The rooms of the server's list of the given type, asked for as the user (cid 3) on the
	 * caller's thread; null when no answer comes within ten seconds or the answer is an error.
	 */
	static TopicCommentList loadRoomList(MainHallFragment fragment, String type, String userId) {
		final TopicCommentList rooms = new TopicCommentList();
		final CountDownLatch answered = new CountDownLatch(1);
		// type and userId must be numeric strings, or parseInt throws NumberFormatException.
		new ItemsModel().requestItems(fragment.userKeyBytes, BAApplication.clientVersion, Integer.parseInt(type), 0,
				Integer.parseInt(userId), new ItemsModel.ItemsCallback() {
					@Override
					public void onItems(int seq, List packet) {
						// Only seq 0 with a packet counts. Any other callback leaves the latch up,
						// so the wait runs its full ten seconds.
						if (seq == 0 && packet != null) {
							rooms.addAll(packet);
							answered.countDown();
						}
					}
				});
		try {
			// addAll comes before countDown on the callback's thread, so the list is complete when
			// await returns true.
			return answered.await(10, TimeUnit.SECONDS) ? rooms : null;
		} catch (InterruptedException e) {
			// An interrupt is treated as no answer.
			return null;
		}
	}
}
