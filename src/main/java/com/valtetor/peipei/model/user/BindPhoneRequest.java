/*
 * Sends login, registration, profile and several account requests, and handles their answers. Some
 * answers just go to a stored listener, while the login and profile answers also save the returned
 * user to UserCache and set BAApplication.currentUser and loggedIn. The activity given to the
 * constructor is the context for the cache and for finding the signed-in user. Each send method
 * stores its listener in a field before sending, so an answer reaches the listener of the latest
 * call of its kind. requestSignatureUpdate and requestPayment hand the listener straight to the
 * request and store nothing.
 */
package com.valtetor.peipei.model.user;

import android.app.Activity;
import android.os.Message;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.callback2.CountChangedCallback;
import com.valtetor.peipei.model.callback2.ObjectLoadedCallback;
import com.valtetor.peipei.model.callback2.ObjectRemovedCallback;
import com.valtetor.peipei.model.callback2.ProtocolObjectCallback;
import com.valtetor.peipei.model.callback2.ObjectErrorCallback;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.ClientInfoRequest;
import com.valtetor.peipei.model.request.EncryptedRequest;
import com.valtetor.peipei.model.request.IntPairRequest;
import com.valtetor.peipei.model.request.NameRequest;
import com.valtetor.peipei.model.request.PaymentRequest;
import com.valtetor.peipei.model.request.ProfileRequest2;
import com.valtetor.peipei.model.request.SignatureUpdateRequest;
import com.valtetor.peipei.model.request.SignedRequest;
import com.valtetor.peipei.model.request.SingleIdRequest;
import com.valtetor.peipei.net.protocol.UserInfo;

import de.greenrobot.event.EventBus;

public class BindPhoneRequest implements ProfileRequest2.ProfileCallback, ClientInfoRequest.ClientInfoCallback, SingleIdRequest.Listener, NameRequest.Listener, SignedRequest.Listener, EncryptedRequest.Listener, IntPairRequest.Listener{
	
	private Activity activity;
	private ObjectErrorCallback loginListener;
	/**
	 * Set by both requestLogin and requestRegister and read by both onClientInfoResult and the
	 * three-argument onResult, so the most recently set listener gets either answer.
	 */
	private ObjectRemovedCallback loginCallback;
	private ObjectLoadedCallback friendListener;
	private CountChangedCallback counterListener;
	private ProtocolObjectCallback profileListener;
	private DataCallback messageHandler;

	public BindPhoneRequest(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int code) {
		if(counterListener != null)
			counterListener.onCountChanged(code);
	}

	@Override
	public void onResult(int code, UserInfo userState) {
		if(friendListener != null)
			friendListener.onObjectLoaded(code, userState);
	}

	@Override
	public void onResult(int code, UserInfo user,String loginId) {
		if(loginCallback != null){
			// The user is saved and marked logged in only for code 0 with a user present; the
			// listener is told in every case, failures included.
			if(code==0&&user!=null){
				UserCache.getInstance(activity).saveUser(user);
				UserCache.getInstance(activity).putString(loginId, "login_id");
				BAApplication.currentUser = user;
				BAApplication.loggedIn = true;
			}
			loginCallback.onObjectRemoved(code, user);
		}
		
	}

	@Override
	public void onResult(int code, int wealth) {
		if(messageHandler != null){
			// Builds the message by hand: what 5008, the code in arg1 and the second value in
			// arg2.
			Message m = messageHandler.obtainMessage();
			m.what = 5008;
			m.arg1 = code;
			m.arg2 = wealth;
			messageHandler.sendMessage(m);
		}
		
	}

	
	
	public void fetchProfile(ProtocolObjectCallback listener){
		UserInfo currentUser = CurrentUserHelper.getCurrentUser(activity);
		// With no signed-in user nothing is sent and profileListener keeps its last value, which
		// onProfileResult later calls.
		if(currentUser != null){
			ProfileRequest2 request = new ProfileRequest2();
			profileListener = listener;
			request.requestProfile(currentUser.auth, BAApplication.clientVersion, currentUser.uid.intValue(),this);
		}
	}
	
	public void requestSignatureUpdate(byte[] auth, int appId, int timestamp, int longitude, int sex,String movePlace, SignatureUpdateRequest.SignatureUpdateCallback listener){
		SignatureUpdateRequest request = new SignatureUpdateRequest();
		request.sendSignatureUpdate(auth, appId, timestamp, longitude, sex, movePlace, listener);		
	}
	
	public void sendWithHandler(byte auth[], int appId, int longitude, int latitude, DataCallback handler){
		
		IntPairRequest request = new IntPairRequest();
		messageHandler = handler;
		request.send(auth, appId, longitude, latitude, this);
		
	}
	
	
	public void requestCounters(byte[] auth, int appId, int fromId, CountChangedCallback listener){
		
		SingleIdRequest request = new SingleIdRequest();
		counterListener = listener;
		request.send(auth, appId, fromId, this);
		
	}
	
	public void requestFriends(byte[] auth, int appId, int friendId, String friendName, ObjectLoadedCallback listener){
		
		NameRequest request = new NameRequest();
		friendListener = listener;
		request.send(auth, appId, friendId, friendName, this);
		
	}
	
	
	public void requestPayment(byte[] auth, int appId, int gold, String price, String productChannel, PaymentRequest.Callback listener){
		
		PaymentRequest request = new PaymentRequest();
		
		request.send(auth, appId, gold, price, productChannel, listener);
		
	}
	
	public void requestLogin(byte[] auth, int appId,String imei,int appVersion,int accessLevel,String productChannel,int clientVersion,String packageId,ObjectRemovedCallback listener){
		ClientInfoRequest request = new ClientInfoRequest();
		loginCallback = listener;
		request.sendClientInfo(auth, appId, imei, appVersion, accessLevel, productChannel, clientVersion, packageId, this);
	}
	
	public void requestRegister(byte[] auth, int appId, String productChannel, String imei, String packageId,ObjectRemovedCallback listener){
		SignedRequest request = new SignedRequest();
		loginCallback = listener;
		request.send(auth, appId, productChannel, imei, packageId, this);
	}

	
	public void requestSessionLogin(byte[] auth, int appId, String productChannel, 
			String packageId, String longitude, String latitude, 
			int accounttype, long timestamp, String sg, 
			ObjectErrorCallback listener){
		EncryptedRequest request = new EncryptedRequest();
		
		loginListener = listener;
		request.send(auth, appId, productChannel, packageId, longitude, latitude, accounttype, timestamp, sg, this);
	}
	
	/**
	 * Logs in with a QQ, Weibo or WeChat open id: the session login with the open id as the
	 * account and the platform as its kind.
	 */
	public void loginByThirdParty(byte[] auth, int appId, int platform, String openId, ObjectErrorCallback listener){
		// The slots line up as: openId as both product channel and longitude, empty strings for
		// package id and sg, the device serial as latitude, platform as account type and the
		// current time in milliseconds as timestamp.
		requestSessionLogin(auth, appId, openId, "", openId, android.os.Build.SERIAL, platform, System.currentTimeMillis(), "", listener);
	}

	@Override
	public void onAccountResult(int code, UserInfo userState) {
		if(loginListener != null){
			// loggedIn is set to true after the listener runs, whatever the code, as long as a
			// listener is stored.
			loginListener.onObjectError(code, userState);
			BAApplication.loggedIn = true;
		}
			
		
	}
	
	@Override
	public void onClientInfoResult(int code, UserInfo userInfo) {
		
		if(loginCallback != null) {
			// The listener runs before the user is cached; the user is saved and made current
			// whatever the code, and loggedIn is set to false here.
			loginCallback.onObjectRemoved(code, userInfo);
			UserCache.getInstance(activity).saveUser(userInfo);
			BAApplication.currentUser = userInfo;
			BAApplication.loggedIn = false;
			
		}
	}

	@Override
	public void onProfileResult(int code, UserInfo profile) {
		// A nonzero code does nothing at all, so the profile listener is not called on failure.
		if(code == 0){
			UserCache.getInstance(activity).saveUser(profile);
			
			BAApplication.currentUser = profile;
			
			MessageEvent event = new MessageEvent();
			event.setPageIndex(18);
			// Posted sticky, so EventBus subscribers that register later still receive it; it goes
			// out before the listener runs.
			EventBus.getDefault().postSticky(event);
			profileListener.onProtocolObject(code, profile);
		}
		
	}

}
