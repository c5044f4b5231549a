/*
 * MessageDialog whose confirm action logs the current user out and wipes local state; it does
 * nothing when CurrentUserHelper finds no logged-in user. The steps run in a fixed order: request
 * counters with the old credentials, stop the floating service, log out of the IM client, and
 * reset the BAApplication login fields. It then clears the user cache, posts a MessageEvent,
 * finishes the activity, and last clears each storage class.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.CountChangedCallback;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.user.BindPhoneRequest;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.service.PeipeiFloatingService;
import com.valtetor.peipei.storage.cache.LocalCache;
import com.valtetor.peipei.storage.cache.session.AccountStorage;
import com.valtetor.peipei.storage.cache.session.ContactStorage;
import com.valtetor.peipei.storage.session.DynamicStorage;
import com.valtetor.peipei.storage.cache.session.MessageStorage;
import com.valtetor.peipei.storage.cache.session.NoticeStorage;
import com.valtetor.peipei.storage.session.SessionStorage;
import com.valtetor.peipei.data.UserCache;

import de.greenrobot.event.EventBus;

public class LogoutDialog extends MessageDialog implements CountChangedCallback {

	public LogoutDialog(Activity context, int message, int title, int okBtn,
			int msgType) {
		super(context, message, title, okBtn, msgType);
	}

	/**
	 * Required by the counters request below; the count it reports is ignored.
	 */
	@Override
	public void onCountChanged(int count) {

	}

	@Override
	public void onConfirm() {

		UserInfo loginUserInfo = CurrentUserHelper.getCurrentUser((Context) activity);
		if (loginUserInfo != null) {
			try {
				BindPhoneRequest bindPhoneRequest = new BindPhoneRequest(activity);
				// Sent before currentUser and the caches are cleared, because it needs the user's
				// auth and uid. A failure to build or send it is only printed.
				bindPhoneRequest.requestCounters(loginUserInfo.auth,
						BAApplication.clientVersion, loginUserInfo.uid.intValue(), this);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent floatService = new Intent(activity,
					PeipeiFloatingService.class);
			activity.stopService(floatService);

			BAApplication.getInstance().setState(0);
			try {
				if (BAApplication.imClient != null) {
					BAApplication.imClient.logout(activity);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			BAApplication.clearLoginState();
			BAApplication.onlineState = 0;
			BAApplication.loggedIn = false;
			// From here on BAApplication has no current user, so code that checks currentUser,
			// such as CloseRestRoomDialog, takes its no-user path.
			BAApplication.currentUser = null;
			// finish() sits in the same try, so an exception from clearing UserCache or posting
			// the event skips finishing the activity. The storage clears below still run.
			try {
				UserCache.getInstance(activity).clear();
				MessageEvent messageEvent = new MessageEvent();
				messageEvent.setPageIndex(63);
				EventBus.getDefault().post(messageEvent);
				activity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 清除本地缓存
			LocalCache.clear();
			SessionStorage.clear();
			AccountStorage.clear(activity);
			ContactStorage.clear(activity);
			MessageStorage.clear(activity);
			NoticeStorage.clear(activity);
			DynamicStorage.clearAll(activity);
		}
	}

}
