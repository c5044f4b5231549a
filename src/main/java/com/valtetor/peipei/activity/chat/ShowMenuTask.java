/*
 * Shows the owner's menu when run, unless the owner has already finished.
 */
package com.valtetor.peipei.activity.chat;

final class ShowMenuTask implements Runnable {
	final ChatActivity owner ;
	ShowMenuTask(ChatActivity owner){
		this.owner = owner;
	}
	public void run() {
		if (!owner.isFinished) {
			owner.showMenu();
		}
	}
}
