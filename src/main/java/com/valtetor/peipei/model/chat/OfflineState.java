package com.valtetor.peipei.model.chat;

/**
 * The offline-message transfer window: set between the server's begin and end markers.
 */
public class OfflineState {

	/**
	 * Public and static: shared by every reader in the process.
	 */
	public static long startTime;

	/**
	 * While true, notifySaved posts no unread event.
	 */
	public static boolean transferring;
}
