/*
 * Counts down the hold-to-view window that BurnImageRepeatListener starts, writing the
 * milliseconds left into the row's left progress bar on each tick. When it ends, it resets and
 * hides the bar, detaches the button's repeat listener and reports onBurnFinish with the message
 * id.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.os.CountDownTimer;
import android.view.View;

import com.valtetor.peipei.view.RepeatButton;

 class BurnImageProgressTimer extends CountDownTimer {

    final View view;	
	final BurnImageRepeatListener outer;
	BurnImageProgressTimer(BurnImageRepeatListener outer,
			long millisInFuture, long countDownInterval, View v) {
		super(millisInFuture, countDownInterval);
		this.outer = outer;
		this.view  = v;
	}

	@Override
	public void onFinish() {
		outer.holder.leftProgress.setProgress(0);
	    outer.holder.leftProgress.setVisibility(View.GONE);
		((RepeatButton) view).setRepeatListener(null, 0);
        outer.outer.callback.onBurnFinish(outer.message.getMessageId());
	}

	@Override
	public void onTick(long millisUntilFinished) {
		outer.holder.leftProgress.setProgress((int)millisUntilFinished);
	}

}
