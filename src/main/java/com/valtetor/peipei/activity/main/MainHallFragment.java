package com.valtetor.peipei.activity.main;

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
import com.valtetor.peipei.activity.dialog.LogoutDialog;
import com.valtetor.peipei.activity.main.adapter.HallAdvAdapter;
import com.valtetor.peipei.activity.main.gift.tabs.GiftTabsActivity;
import com.valtetor.peipei.activity.main.adapter.ShowRoomAdapter;
import com.valtetor.peipei.activity.main.info.ItemInfo;
import com.valtetor.peipei.activity.show.PeipeiShowActivity;
import com.valtetor.peipei.model.request.HttpCid1Model;
import com.valtetor.peipei.model.request.ItemsModel;
import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.TopicCommentList;
import com.valtetor.peipei.protocol.api.Item;
import com.valtetor.peipei.storage.db.table.BroadcastTable;
import com.valtetor.peipei.util.ActivityHelper;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The hall tab: the adverts, the grid of show rooms from the server's room list (cid 3), the
 * broadcast line, the input panel (HallInputFragment), the ways to the friends screen and the
 * gift tabs, and the logout (until the mine page hosts it).
 */
public class MainHallFragment extends BaseFragment {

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
		getFragmentManager().beginTransaction().add(R.id.hall_input, new HallInputFragment()).commit();
		String uid = BAApplication.currentUser == null ? "0" : BAApplication.currentUser.uid + "";
		new Thread(new RoomListRunnable(this, 1, uid, true)).start();
		new HttpCid1Model().request(userKeyBytes, Integer.parseInt(uid), 1, new HttpCid1Model.ItemListener() {
			@Override
			public void onResult(int retcode, Item item) {
				if (item != null) {
					handler.obtainMessage(4134, item.getAdvList().toArray(new ItemInfo[0])).sendToTarget();
				}
			}
		});
	}

	/** 4132/4133: a page of rooms (arg2 1 refreshes, 2 appends); 4134: the adverts. */
	@Override
	public void onMessage(Message msg) {
		if (msg.what == 4132 || msg.what == 4133) {
			if (msg.arg2 == 1) {
				roomAdapter.clearItems();
			}
			if (msg.obj != null) {
				roomAdapter.addItems((TopicCommentList) msg.obj);
			}
			roomGrid.setEmptyView(emptyView);
		} else if (msg.what == 4134) {
			advAdapter.setItems((ItemInfo[]) msg.obj);
		} else if (msg.what == 6261) {
			// the tapped room as the server lists it: its owner and picture make the show room
			ActivityHelper.dismissProgress();
			if (msg.obj != null) {
				BAApplication.showRoom = (com.valtetor.peipei.protocol.model.ShowRoomInfo) msg.obj;
				enterRoom();
				ActivityHelper.startActivity(getActivity(), PeipeiShowActivity.class);
			}
		} else if (msg.what == 6262 || msg.what == 6263) {
			// the last room is left (or one's own show closed): the tapped room is loaded
			if (msg.arg1 == 0) {
				BAApplication.clearShow();
				ActivityHelper.showProgress(getActivity(), "获取房间信息...");
				roomModel.loadRoomInfo(selectedRoom.getId(), selectedRoom.getOwner().getId());
			} else {
				ActivityHelper.showToast(getActivity(), "" + msg.arg1);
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
		new ItemsModel().requestItems(fragment.userKeyBytes, BAApplication.clientVersion, Integer.parseInt(type), 0,
				Integer.parseInt(userId), new ItemsModel.ItemsCallback() {
					@Override
					public void onItems(int seq, List packet) {
						if (seq == 0 && packet != null) {
							rooms.addAll(packet);
							answered.countDown();
						}
					}
				});
		try {
			return answered.await(10, TimeUnit.SECONDS) ? rooms : null;
		} catch (InterruptedException e) {
			return null;
		}
	}
}
