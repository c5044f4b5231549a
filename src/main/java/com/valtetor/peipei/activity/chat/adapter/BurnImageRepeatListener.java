/*
 * Reacts to press-and-hold on a received burn image. The first event for a message creates a
 * CountDownManager entry under "uid_messageId" and starts a BurnImageProgressTimer; later events
 * find the entry and create nothing. A position of -1 reports the start of viewing and shows the
 * bar. Any other event reports the remaining milliseconds through onBurnTimerTick, but only once
 * the button is no longer repeating.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.view.View;

import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.view.OnItemClickListener;
import com.valtetor.peipei.view.RepeatButton;
import com.valtetor.peipei.view.countdown.CountDownHolder;
import com.valtetor.peipei.view.countdown.CountDownManager;

class BurnImageRepeatListener implements OnItemClickListener {
	
	final ChatMessageRecord message;
	final BurnImageAdapter outer;
    final BurnImageAdapter.BurnImageViewHolder holder;
	
	
	BurnImageRepeatListener(BurnImageAdapter outer,
			ChatMessageRecord message, BurnImageAdapter.BurnImageViewHolder holder) {
		super();
		this.outer = outer;
		this.message = message;
		this.holder = holder;
	}


	@Override
	public void onRepeat(View v, long id, int position) {
		long currentT=0;
		currentT = System.currentTimeMillis();
		currentT+=10*1000;
		long start;
		start = ((RepeatButton) v).getTime();
		// The button's deadline is reset to now plus 10 s only when none is set or more than 2 s
		// have passed since it. A deadline of t=10 000 is kept until the clock passes 12 000.
		if (start == 0 || System.currentTimeMillis() > start + 2000) {
			((RepeatButton) v).setTime(currentT);
		}
		//判断此Map中是否持有计时器
		if (!CountDownManager.getInstance().getTimerMap().containsKey(message.getUid()+"_"+message.getMessageId())) {
			CountDownHolder countDownHolder = new CountDownHolder();
			countDownHolder.setKey(message.getUid()+"_"+message.getMessageId());
			countDownHolder.setEndTime(((RepeatButton) v).getTime());
			BurnImageProgressTimer countDown = new BurnImageProgressTimer(
					this,((RepeatButton) v).getTime()
							- System.currentTimeMillis(), 100L, v);
			countDown.start();
			countDownHolder.setTimer(countDown);
			CountDownManager.getInstance().getTimerMap().put(message.getUid()+"_"+message.getMessageId(), countDownHolder);
		}
		if (position == -1) {
			outer.callback.onBurnStart(message.getMessageId());
			holder.leftProgress.setVisibility(View.VISIBLE);
		} else {
			if (!((RepeatButton) v).isRepeating()) {
				int next= 0;
				// The button's deadline is the fallback. The shared map entry wins when present
				// because it keeps the end time fixed when the first timer starts, across rebinds.
				next = (int) (((RepeatButton) v).getTime() - System.currentTimeMillis());
				if (CountDownManager.getInstance().getTimerMap().containsKey(
						message.getUid()+"_"+message.getMessageId())) {
					CountDownHolder countDownHolder = (CountDownHolder) CountDownManager
							.getInstance().getTimerMap().get(message.getUid()+"_"+message.getMessageId());
					next = (int) (countDownHolder.getEndTime() - System
							.currentTimeMillis());
				}
				
		        outer.callback.onBurnTimerTick(v, message.getMessageId(), next, message.getLocalId());
			}
		}
	}
	
	
	
}
