/*
 * Runnable posted by BaseFragment.runDelayed; when it runs, it sends the stored message id to the
 * owning fragment's handler.
 */
package com.valtetor.peipei.activity.main;

import com.valtetor.peipei.util.message.MessageSender;

class DelayedMessageTask implements Runnable {

	final BaseFragment owner;
	final int what;

	DelayedMessageTask(BaseFragment owner, int what) {
		super();
		this.owner = owner;
		this.what = what;
	}

	@Override
	public void run() {
		MessageSender.sendMessage(owner.handler, what);
	}
}
