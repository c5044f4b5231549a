package com.valtetor.peipei.model.request2;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback.AvailabilityCallback;
import com.valtetor.peipei.model.callback2.UserItemCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.GiftRequest2;
import com.valtetor.peipei.model.request.SearchRequest;
import com.valtetor.peipei.net.protocol.ObjectAvailableInfo;
import com.valtetor.peipei.net.protocol.Property;
import com.valtetor.peipei.net.protocol.UserInfo;

import java.math.BigInteger;

/**
 * Process-wide single instance, so every caller shares the listener fields. The latest loadWealth
 * or sendDispatchRequest call decides who receives the next result of that kind.
 */
public class ResponseDispatcher implements SearchRequest.Callback, GiftRequest2.Callback{
	
	private UserItemCallback wealthListener;
	private AvailabilityCallback dispatchListener;
	private static ResponseDispatcher instance = null;
	
	public static ResponseDispatcher getInstance() {  
        // if already inited, no need to get lock everytime  
        if (instance == null) {  
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (ResponseDispatcher.class) {  
                if (instance == null) {  
                    instance = new ResponseDispatcher();  
                }  
            }  
        }  
  
        return instance;  
    }  
	
	
	@Override
	public void onResult(int code, ObjectAvailableInfo objectAvailable) {
		
		if(dispatchListener != null){
			
			dispatchListener.onObjectAvailable(code, objectAvailable);
			
		}

	}


	@Override
	public void onGiftResult(int code, Property gift) {
		if(wealthListener != null)
			wealthListener.onUserItem(code, gift);
	}

	/**
	 * uid names the user whose wealth is requested. It is sent as given, separate from the current
	 * user.
	 */
	public void loadWealth(Activity activity, int uid, UserItemCallback listener){
		
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		// With no current user the request still goes out, with an empty auth array.
		byte auth[] = "".getBytes();
		if(user != null)
			auth = user.auth;
		GiftRequest2 request= new GiftRequest2();
		wealthListener = listener;
		request.requestGift(auth, BAApplication.clientVersion, uid, this);
		
	}
	
	public void sendDispatchRequest(byte[] auth, int appId, int toId, BigInteger objectType, int objectId, AvailabilityCallback listener){
		
		SearchRequest request = new SearchRequest();
		dispatchListener = listener;
		request.sendSearch(auth, appId, toId, objectType, objectId, this);
		
	}
	
}
