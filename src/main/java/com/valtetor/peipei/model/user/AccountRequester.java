package com.valtetor.peipei.model.user;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.QuadIntCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.GiftRequest;
import com.valtetor.peipei.net.protocol.GiftMessageList;
import com.valtetor.peipei.net.protocol.UserInfo;

public class AccountRequester implements GiftRequest.Callback{

	
	private QuadIntCallback accountListener;
	
	@Override
	public void onGiftResult(int code, int balance, int value,
			GiftMessageList giftList) {
		if(accountListener != null){
			accountListener.onQuadIntResult(code, balance, value, giftList);
		}
	}
	
	/**
	 * Sends even without a current user: uid falls back to -1 and auth to an empty array. balance
	 * is the last parameter here but goes just before the callback in the request.
	 */
	public void loadAccount(Activity activity,int userId, int mode, int gift, 
		QuadIntCallback listener, int balance){
		UserInfo    user = CurrentUserHelper.getCurrentUser(activity);
		int         uid = -1;
		byte        auth[] = "".getBytes();
		if (user != null) {
		    uid = user.uid.intValue();
		    auth = user.auth;
		}
		
		GiftRequest request = new GiftRequest();
		accountListener = listener;
		request.sendGift(auth, BAApplication.clientVersion, userId, uid, mode, gift, balance, this);		

	}


}
