/*
 * Handles a tap on a room in the hall list. The tapped entry becomes the fragment's selected room,
 * and then one of four paths runs. With no current room, the room info is loaded under a progress
 * dialog. With the same host, the room is entered directly. Otherwise, if the current room is the
 * user's own, a close-room dialog opens; if not, switchRoom is called with -1, the current room id
 * and the user's uid.
 */
package com.valtetor.peipei.activity.main;

import android.view.View;
import android.widget.AdapterView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.dialog.CloseRestRoomDialog;
import com.valtetor.peipei.activity.show.PeipeiShowActivity;
import com.valtetor.peipei.protocol.show.RoomItem;
import com.valtetor.peipei.util.ActivityHelper;

class RoomItemClickListener implements AdapterView.OnItemClickListener {

	final MainHallFragment owner;

	RoomItemClickListener(MainHallFragment mainHallFragment) {
		owner = mainHallFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter item must be a ShowRoomInfo; it is wrapped in a new RoomItem.
		owner.selectedRoom = new RoomItem((com.valtetor.peipei.protocol.model.ShowRoomInfo) parent.getAdapter().getItem(position));

		if (owner.selectedRoom != null) {
			// Both ids must be positive; for example, a room with id 12 but host id 0 only gets
			// the toast.
			if (owner.selectedRoom.getId() > 0 && owner.selectedRoom.getOwner().getId() > 0) {
				// 首次进入房间
				if (BAApplication.currentRoom == null) {
					ActivityHelper.showProgress(owner.getActivity(),
							"获取房间信息...");
					owner.roomModel.loadRoomInfo(
							owner.selectedRoom.getId(), owner.selectedRoom.getOwner()
									.getId());
				} else if (owner.selectedRoom
						.getOwner().getId() == BAApplication.currentRoom
						.getOwner().getId()) {
					// 同一个房主，直接进房间
					BAApplication.currentRoom = owner.selectedRoom;
					// Same host: the selected room replaces the current one before the room is
					// entered and the show screen opens.
					owner.enterRoom();

					ActivityHelper.startActivity(owner.getActivity(),
							PeipeiShowActivity.class);
				} else {
					// 是否房主的房间
					if (BAApplication.currentRoom
							.getOwner().getId() == BAApplication.currentUser.uid.intValue()) {
						// 关闭房间
						new CloseRestRoomDialog(owner.getActivity(),
								R.string.str_show_change_room, R.string.ok,
								R.string.cancel,
								owner.roomModel).show();
					} else {
						// 直接切换房间
						owner.roomModel.switchRoom(-1,
								BAApplication.currentRoom.getId(),
								BAApplication.currentUser.uid.intValue());
					}
				}
			} else {
				ActivityHelper.showToast(owner.getActivity(), "该房间暂时没人开秀");
			}
		}

	}

}
