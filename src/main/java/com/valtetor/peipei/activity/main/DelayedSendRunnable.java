/*
 * Runnable that, when run, sends message 4113 to the owning hall fragment's handler through
 * MessageSender.
 */
package com.valtetor.peipei.activity.main;

import com.valtetor.peipei.util.message.MessageSender;

class DelayedSendRunnable implements Runnable {

	final MainHallFragment owner;

	DelayedSendRunnable(MainHallFragment mainHallFragment) {
		owner = mainHallFragment;
	}

	@Override
	public void run() {
		MessageSender.sendMessage(owner.handler, 4113);
	}
}
