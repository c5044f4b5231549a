/*
 * Calls doRepeat(false) on the button, then reposts itself after button.interval milliseconds, so
 * it keeps firing until its callback is removed.
 */
package com.valtetor.peipei.view;

class RepeatRunnable implements Runnable
{

	final RepeatButton	button;

	RepeatRunnable(RepeatButton arepeatbutton)
	{
		button = arepeatbutton;
	}

	public void run()
	{
		button.doRepeat(false);
		button.postDelayed(this, button.interval);
	}
}
