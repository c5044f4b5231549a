package com.valtetor.peipei.protocol.show;

import com.valtetor.peipei.protocol.model.ShowRoomInfo;

/**
 * A show room as the floating ball and a switch of rooms see it: its id and its owner (id and
 * head picture).
 */
public class RoomItem {

	public int id;
	public Owner owner = new Owner();
	/** the room as the server lists it */
	public ShowRoomInfo room;

	/**
	 * The owner id comes from room.getRoom() and the head picture from room.getUserInfo(). A null
	 * room, or either of these, throws NullPointerException.
	 */
	public RoomItem(ShowRoomInfo room) {
		this.room = room;
		id = room.getRoomId();
		owner.id = room.getRoom().getId();
		owner.headPic = room.getUserInfo().getHeadPic();
	}

	public int getId() {
		return id;
	}

	public Owner getOwner() {
		return owner;
	}

	public static class Owner {
		public int id;
		public String headPic;

		public int getId() {
			return id;
		}
	}
}
