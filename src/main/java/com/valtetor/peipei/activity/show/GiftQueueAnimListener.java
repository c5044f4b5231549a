/*
 * Animation listener that runs when the previous gift display finishes animating. It hides the
 * queue view and the gift mask. If gifts are still queued, it fills the nick, image, count and
 * digit views from the head of the queue and starts the gift's entrance animation. The head is
 * only read here; the queue-start and second-queue listeners remove it when their animations
 * start.
 */
package com.valtetor.peipei.activity.show;

import android.view.View;
import android.view.animation.Animation;

import com.valtetor.peipei.model.show.GiftDigitView;

class GiftQueueAnimListener implements Animation.AnimationListener {

	final PeipeiShowActivity activity;

	GiftQueueAnimListener(PeipeiShowActivity showActivity) {
		activity = showActivity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.queueView.setVisibility(View.GONE);
		activity.giftMask.setVisibility(View.GONE);
		//播放礼物队列
		if (!activity.giftQueue.isEmpty()) {
			activity.nickView.setText(activity.giftQueue.get(0).nick);
			int giftNum = activity.giftQueue.get(0).giftNum;
			// The gift key bytes become a string and are wrapped into the URI passed to the cache
			// manager; the placeholder is shown until the image loads.
			activity.cacheManager.loadImage("http://" + new String(activity.giftQueue.get(0).giftKey) + "@false@180@180", 
					activity.giftImageView, activity.giftPlaceholder);
			activity.countView.setText(giftNum + "个");
			// The digit views are driven by the series value, not by giftNum.
			GiftDigitView.showGiftCount(activity.giftDigit1, activity.giftDigit2, activity.giftDigit3, activity.giftQueue.get(0).series);
			activity.giftCountLayout.setVisibility(View.VISIBLE);
			activity.giftView.startAnimation(activity.giftInAnim);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
