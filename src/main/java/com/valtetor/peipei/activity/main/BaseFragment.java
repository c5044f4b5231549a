/*
 * Base fragment that gives subclasses a message handler, the screen width in pixels and the
 * current user's auth bytes. onCreate builds a FragmentHandler that passes each message to
 * onMessage, which subclasses override. runDelayed posts a task that sends a message id back
 * through that same handler. onDestroy clears every pending callback and message on it.
 */
package com.valtetor.peipei.activity.main;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.data.AppConfig.Gender;
import com.valtetor.peipei.data.DataCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BaseFragment extends Fragment implements View.OnClickListener {

	public DataCallback handler;
	protected int screenWidth = 0;
	protected byte[] userKeyBytes = "".getBytes();
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Does nothing until onCreate has set handler; otherwise a DelayedMessageTask sends the id
	 * about 1 ms later.
	 */
	protected void runDelayed(int what) {
		if (handler != null) {
			handler.postDelayed(new DelayedMessageTask(this, what), 1);
		}
	}

	/**
	 * handles message
	 * 
	 * @param message
	 *            message
	 */
	public void onMessage(Message message) {

	}

	/**
	 * checks if user is not female
	 * 
	 * @param user
	 *            the user model
	 * 
	 * @return true if user is null or not female
	 */
	protected boolean isNotFemale(UserInfo user) {
		// Compares the numeric sex code with the FEMALE gender value, so any other code counts as
		// not female.
		return user == null || user.sex.intValue() != Gender.FEMALE.getValue();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		handler = new FragmentHandler(this, getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no logged-in user, the empty default byte array stays in place.
		if (BAApplication.currentUser != null) {
			userKeyBytes = BAApplication.currentUser.auth;
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null token removes all pending callbacks and messages, so sends queued by runDelayed
		// do not reach a destroyed fragment.
		handler.removeCallbacksAndMessages(null);
	}
}
