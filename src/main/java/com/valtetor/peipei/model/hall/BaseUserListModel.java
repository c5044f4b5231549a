/*
 * Base class for the hall user-list models. It implements three listener interfaces with empty
 * handlers and offers three page-request helpers. Each helper forwards to the HallUserRequester
 * singleton and passes this object as the listener. A subclass assigns dataSource and overrides
 * the handler that matches the helper it calls, so the reply reaches that override.
 */
package com.valtetor.peipei.model.hall;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.callback2.PairObjectReceivedCallback;
import com.valtetor.peipei.model.request.SettingRequest;
import com.valtetor.peipei.model.request.StatusRequest2;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.storage.PreferenceStore;

public class BaseUserListModel implements PairObjectReceivedCallback, SettingRequest.SettingListener, StatusRequest2.StatusListener {
	
	protected Activity activity;
	/**
	 * Stays null in this class; each subclass constructor assigns it, and replies and cache loads
	 * post their results to it.
	 */
	protected DataCallback dataSource;

	public BaseUserListModel(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(int retCode, int status, int action, int retryTimes, UserInfoList userInfoList) {
		
	}
	
	@Override
	public void onPairObjectReceived(int status, int resultStatus, UserInfoList userInfos) {
		
	}

	@Override
	public void onStatusResult(int status, int resultStatus, UserInfoList userInfos) {
		
	}

	public void onRefresh(boolean cachedData, boolean refresh) {
		
	}
	
	// 每页请求24条
	protected void requestPage(int gender, int offset) {
		// The stored latitude and longitude are read from preferences on every call, so each
		// request sends the most recently saved position.
		int gpsLa = PreferenceStore.getInstance(activity).getInt("peipei_gps_la");
		int gpsLo = PreferenceStore.getInstance(activity).getInt("peipei_gps_lo");
		
		// The page size is fixed at 24 and value at zero. The requester stores this object as its
		// listener, so the reply arrives in onPairObjectReceived.
		HallUserRequester.getInstance().requestUserList(activity, gender, offset, 24, 0x00, gpsLa, gpsLo, this);
	}
	
	protected void requestPageWithOffset(int gender, int offset, int groupIdOffset) {
		int gpsLa = PreferenceStore.getInstance(activity).getInt("peipei_gps_la");
		int gpsLo = PreferenceStore.getInstance(activity).getInt("peipei_gps_lo");
		
		// groupIdOffset is sent in the value slot, and the setting reply is delivered to onResult.
		HallUserRequester.getInstance().requestUserListWithCallback(activity, gender, offset, 24, groupIdOffset, gpsLa, gpsLo, this);
	}
	
	protected void requestPageWithoutLocation(int gender, int offset) {
		
		// No coordinates are sent, and the status reply is delivered to onStatusResult.
		HallUserRequester.getInstance().requestUserListLite(activity, gender, offset, 24, this);
	}
}
