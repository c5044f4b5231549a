/*
 * Runs when a gift animation ends: it hides the animation view and its background. If gifts are
 * waiting in the activity's giftQueue, it fills the gift banner from the first entry and starts
 * the banner animation. The queue is read here but not changed.
 */
package com.valtetor.peipei.activity.show;

import android.view.View;
import android.view.animation.Animation;

import com.valtetor.peipei.model.show.GiftDigitView;

class GiftAnimationListener implements Animation.AnimationListener {

    final PeipeiShowActivity activity;

    GiftAnimationListener(PeipeiShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.giftAnimationView.setVisibility(View.GONE);
        activity.giftAnimationBackground.setVisibility(View.GONE);
        if (!activity.giftQueue.isEmpty()) {
            activity.giftInfoLayout.setVisibility(View.VISIBLE);
            activity.imageLoader.displayImage("http://" + (new String(activity.giftQueue.get(0).giftKey)) + "@false@180@180",
                    activity.giftImageView, activity.giftImageOptions);
            activity.giftNickText.setText(activity.giftQueue.get(0).nick);
            int count = activity.giftQueue.get(0).giftNum;
            activity.giftCountText.setText(String.valueOf(count) + "个");
            GiftDigitView.showGiftCount(activity.seriesDigitView3, activity.seriesDigitView2, activity.seriesDigitView1, activity.giftQueue
                    .get(0).series);
            activity.giftBannerView.startAnimation(activity.giftBannerAnimation);
        }
    }

}
