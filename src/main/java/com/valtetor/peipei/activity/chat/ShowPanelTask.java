/*
 * Shows the owner's panel when run, unless the owner has already finished.
 */
package com.valtetor.peipei.activity.chat;

final class ShowPanelTask implements Runnable {
	final ChatActivity owner ;
	ShowPanelTask(ChatActivity owner){
		this.owner = owner;
	}
	public void run() {
		if (!owner.isFinished) {
			owner.showPanel();
		}

	}
}
