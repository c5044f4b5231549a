package com.valtetor.peipei.model.user;

import android.app.Activity;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.UserItemCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.CountModel;
import com.valtetor.peipei.model.request.PageListRequest;
import com.valtetor.peipei.model.request2.ResponseDispatcher;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;

/**
 * The constructor's Activity is used only for the progress UI in fetchRelation. fetchStatus and
 * showWealth use their own Activity parameter.
 */
public class WealthRequester {
	
	private Activity activity;
	
	public WealthRequester(Activity activity) {
		this.activity = activity;
	}
	
	public void fetchRelation(int type, int limit, PageListRequest.Callback listener){
		// Reads the global current user directly rather than through CurrentUserHelper.
		UserInfo user = BAApplication.currentUser;
		if (user != null) {
			// The progress indicator is shown only for limit 1.
			if (limit == 1) {
				ActivityHelper.showProgressRes(activity, R.string.str_check_relationsship);
			}
			PageListRequest request = new PageListRequest();
			request.sendPageList(user.auth, BAApplication.clientVersion, user.uid.intValue(),
			type, limit,listener);
		}
	}
	
	public void fetchStatus(Activity activity, int toId, CountModel.Callback listener){
		
		UserInfo loggedUser = CurrentUserHelper.getCurrentUser(activity);
		
		if(loggedUser != null){
			CountModel request = new CountModel();
			
			request.requestCount(loggedUser.auth, BAApplication.clientVersion, loggedUser.uid.intValue(), toId, listener);
		}
	}
	
	public void showWealth(Activity activity, UserItemCallback listener){
		
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if(user != null){
			ActivityHelper.showProgress(activity, "正在获取您的财富");
			// Goes through the shared ResponseDispatcher, so this listener replaces any wealth
			// listener registered earlier.
			ResponseDispatcher.getInstance().loadWealth(activity, user.uid.intValue(), listener);
		}
		
	}
	
}
