package com.valtetor.peipei.activity;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.account.LoginActivity;
import com.valtetor.peipei.activity.main.MainActivity;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * The launcher: shows the welcome picture for a moment, then opens the home screen when a user
 * is cached, else the login screen.
 */
public class WelcomeActivity extends BaseActivity {

	/** how long the welcome picture stays, in ms */
	private static final long WELCOME_TIME = 2000;

	ImageView backgroundImage;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_welcome;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		backgroundImage = (ImageView) findViewById(R.id.welcome_bg);
		ImageLoader.getInstance().loadImage("drawable://" + R.drawable.welcome_bg, new ImageLoadListener(this));
		// The timer starts with the load, not after it, so the next screen opens after 2 s even if
		// the picture is slow.
		messageHandler.postDelayed(new WelcomeTimerRunnable(this), WELCOME_TIME);
	}

	void onWelcomeTimeout() {
		messageHandler.post(new WelcomeNavigateRunnable(this));
	}

	void navigate() {
		// Decided by the cached user alone, with no server check here.
		if (CurrentUserHelper.getCurrentUser(this) != null) {
			ActivityHelper.startActivity(this, MainActivity.class);
		} else {
			ActivityHelper.startActivity(this, LoginActivity.class);
		}
		// Finished so back from the next screen does not return here.
		finish();
	}
}
