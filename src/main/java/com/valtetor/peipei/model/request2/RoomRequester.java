package com.valtetor.peipei.model.request2;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.RecordCallback;
import com.valtetor.peipei.model.callback2.TextCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.RecordRequest;
import com.valtetor.peipei.model.request.TextReplyRequest;
import com.valtetor.peipei.net.protocol.GiftRecordSequenceOf;
import com.valtetor.peipei.net.protocol.UserInfo;

/**
 * Routes each result to the listener from the latest call of the matching kind. There is one field
 * per kind, so a second call before the first result replaces the earlier listener.
 */
public class RoomRequester implements TextReplyRequest.Callback, RecordRequest.Callback{

	private RecordCallback roomListener;
	private TextCallback messageListener;
	
	@Override
	public void onRecord(int code1, GiftRecordSequenceOf giftRecordSequence,
			int code2) {
		
		if(roomListener != null){
			roomListener.onObjectIntResult(code1, giftRecordSequence, code2);
		}
		
	}

	@Override
	public void onResult(int code, String errorText) {
		if(messageListener != null)
			messageListener.onTextResult(code, errorText);
	}
	
	
	/**
	 * Without a current user nothing is sent and the listener is not stored. The current uid fills
	 * two id arguments of the request.
	 */
	public void loadRoomInfo(Activity activity, int code, int start, int num,
			RecordCallback listener){
		
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		
		if(user != null){
			RecordRequest request = new RecordRequest();
			roomListener = listener;
			request.sendRequest(user.auth, BAApplication.clientVersion, user.uid.intValue(), user.uid.intValue(), code, start, num, this);
		}
		
	}
	
	public void sendRoomRequest(byte[] auth, int appId, int toId, TextCallback listener){
		
		
		TextReplyRequest request = new TextReplyRequest();
		// The listener is stored before sending so it is already in place when onResult runs.
		messageListener = listener;
		request.send(auth, appId, toId,this);
		
	}

}
