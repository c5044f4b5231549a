package com.valtetor.peipei.model.biz.profile;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.ErrorCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.ModifyInfoRequest;
import com.valtetor.peipei.net.protocol.UserInfo;

/**
 * Uploads the current user's head picture with the profile change request (28307), with the
 * user's sex and nick; the listener gets the result code on the main thread.
 */
public class HeadUploader {

	/**
	 * Returns without calling listener when nobody is logged in, so a caller waiting on the result
	 * gets nothing. The nick bytes are decoded with the platform charset.
	 */
	public void uploadHead(final Activity activity, byte[] icon, int secretStatus, final ErrorCallback listener) {
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user == null)
			return;
		new ModifyInfoRequest().sendModifyInfo(user.auth, BAApplication.clientVersion, icon, user.sex.intValue(),
				new String(user.nick), "", secretStatus, new ModifyInfoRequest.ModifyInfoCallback() {
					@Override
					public void onModifyInfoResult(final int retCode, int modifyIcon) {
						// The request's callback may come off the main thread; the listener always
						// runs on activity's UI thread, and only retCode reaches it.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listener.onError(retCode);
							}
						});
					}
				});
	}
}
