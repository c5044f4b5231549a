/*
 * Sends two server requests for the signed-in user and turns each answer into a message posted to
 * a DataCallback. loadNotices and loadMessageList both store their handler in one shared field.
 * Both result callbacks post to whatever handler that field holds when the answer arrives, so
 * after two overlapping calls the later handler receives both answers.
 */
package com.valtetor.peipei.model.request2;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.GiftCountModel;
import com.valtetor.peipei.model.request.LevelRequest;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.UserInfo;

public class MessageRequester implements LevelRequest.Callback, GiftCountModel.Callback{
	
	private DataCallback messageHandler;

	@Override
	public void onResult(int code, GiftInfo giftInfo) {
		
		// Posts what 3 with the code in both argument slots and the gift info attached.
		messageHandler.sendMessage(messageHandler.obtainMessage(3, code, code, giftInfo));
		
	}
	
	public void loadNotices(Activity activity, int index, int page, int event, int gender, DataCallback handler){
		
		LevelRequest requestLevel = new LevelRequest();
		
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		
		// Replaced even when no user is found and no request is sent.
		messageHandler = handler;
		
		if(user != null){
			requestLevel.sendLevelRequest(user.auth, BAApplication.clientVersion, user.uid.intValue(), index, page, event, gender, this);
		}
		
	}
	
	public void loadMessageList(Activity activity, DataCallback handler){
		
		GiftCountModel requestMessageList = new GiftCountModel();
		
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		
		messageHandler = handler;
		
		if(user != null){
			requestMessageList.send(user.auth, BAApplication.clientVersion, user.uid.intValue(), this);
		}
		
	}


	@Override
	public void onResult(int code) {
		
		// Posts what 33 with the code in both argument slots and nothing attached.
		messageHandler.sendMessage(messageHandler.obtainMessage(33, code, code));
		
	}

}
