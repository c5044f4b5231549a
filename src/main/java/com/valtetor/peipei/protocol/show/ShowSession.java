package com.valtetor.peipei.protocol.show;

/**
 * The user's session in a live show: its state (above 0 while it runs) and the user it belongs to.
 */
public class ShowSession {

	public int state;
	/**
	 * Null until assigned; getUser can return null.
	 */
	public ShowUser user;

	public int getState() {
		return state;
	}

	public ShowUser getUser() {
		return user;
	}

	public static class ShowUser {
		public int uid;

		public int getUid() {
			return uid;
		}
	}
}
