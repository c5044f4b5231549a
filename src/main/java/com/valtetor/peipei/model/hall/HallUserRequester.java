package com.valtetor.peipei.model.hall;

import android.app.Activity;
import android.content.Context;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback.PairObjectListener;
import com.valtetor.peipei.model.callback2.ProtocolObjectCallback;
import com.valtetor.peipei.model.request.PairInfoModel;
import com.valtetor.peipei.model.request.ProfileRequest2;
import com.valtetor.peipei.model.request.QueryRequest;
import com.valtetor.peipei.model.request.SettingRequest;
import com.valtetor.peipei.model.request.StatusRequest2;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;

/**
 * One shared instance holds only the latest listener and callback. A newer request therefore
 * redirects the replies of any earlier one still in flight.
 */
public class HallUserRequester implements QueryRequest.QueryListener, ProfileRequest2.ProfileCallback {

	private static HallUserRequester instance = null;
	private PairObjectListener listener;
	private ProtocolObjectCallback callback;

	/**
	 * Created lazily on the first call.
	 */
	public static HallUserRequester getInstance() {

		if(null == instance) {
			synchronized (HallUserRequester.class) {
				if(null == instance) {
					instance = new HallUserRequester();
				}
			}
		}
		return instance;
	}
	
	@Override
	public void onQueryResult(int status, int resultStatus, UserInfoList userInfos) {
		
		if (null != listener) {
			// Goes to the listener stored by the most recent requestUserList call. With none
			// stored, the result is dropped.
			listener.onPairObjectReceived(status, resultStatus , userInfos);
		}
	}
	
	public void requestDetails(Activity activity, int uid, ProtocolObjectCallback callback) {

		ProfileRequest2 profile = new ProfileRequest2();
		// Must be stored before sending, because onProfileResult reads it when the reply arrives.
		this.callback = callback;
		
		// Sends empty auth bytes with the given uid, not the current user's credentials.
		profile.requestProfile("".getBytes(), BAApplication.clientVersion, uid, this);
	}
	
	/**
	 * 根据GPS位置获取用户列表
	 */
	public void requestUserList(Activity activity, int gender, int offset, int limit, int value, int gpsLa, int gpsLo, PairObjectListener listener) {
		
		QueryRequest query = new QueryRequest();
		// Kept here because the query reports to this object, which forwards the result through
		// onQueryResult.
		this.listener = listener;
		
		UserInfo userInfo = CurrentUserHelper.getCurrentUser((Context) activity);
		byte[] auth = ("").getBytes();// 未登录时使用空的验证信息
		int uid = 0;
		if (userInfo != null) {
			// A signed-in user replaces the empty auth and the zero uid.
			auth = userInfo.auth;
			uid = userInfo.uid.intValue();
		}
		query.sendQuery(auth, BAApplication.clientVersion, uid, gender, offset, limit, value, gpsLa, gpsLo, this);
	}
	
	public void requestUserListWithCallback(Activity activity, int gender, int offset, int limit, int value, int gpsLa, int gpsLo, SettingRequest.SettingListener listener) {
		
		SettingRequest query = new SettingRequest();
		
		UserInfo userInfo = CurrentUserHelper.getCurrentUser((Context) activity);
		byte[] auth = ("").getBytes();// 未登录时使用空的验证信息
		int uid = 0;
		if (userInfo != null) {
			auth = userInfo.auth;
			uid = userInfo.uid.intValue();
		}
		// Unlike requestUserList, the caller's listener receives the reply directly and is not
		// stored here.
		query.sendSetting(auth, BAApplication.clientVersion, uid, gender, offset, limit, value, gpsLa, gpsLo, listener);
	}
	
	/**
	 * 不带位置信息获取用户列表
	 */
	public void requestUserListLite(Activity activity, int gender, int start, int limit, StatusRequest2.StatusListener listener) {
		
		StatusRequest2 query = new StatusRequest2();
		
		UserInfo userInfo = CurrentUserHelper.getCurrentUser((Context) activity);
		byte[] auth = ("").getBytes();// 未登录时使用空的验证信息
		int uid = 0;
		if (userInfo != null) {
			auth = userInfo.auth;
			uid = userInfo.uid.intValue();
		}
		// start takes the place the other requests give to offset. No location or value slot is
		// sent.
		query.sendStatus(auth, BAApplication.clientVersion, uid, gender, start, limit, listener);
	}
	
	/**
	 * 请求当前用户的信息，未登录时不请求
	 */
	public void requestUserInfo(Activity activity, PairInfoModel.PairInfoCallback callback) {
		
		UserInfo userInfo = CurrentUserHelper.getCurrentUser((Context) activity);
		if (null != userInfo) {
			PairInfoModel model = new PairInfoModel();
			// Uses empty auth bytes with the current user's uid. The callback goes straight to the
			// request.
			model.requestPairInfo("".getBytes(), BAApplication.clientVersion, userInfo.uid.intValue(), callback);
		}
	}

	@Override
	public void onProfileResult(int status, UserInfo userInfo) {
		// Reaches the callback stored by the latest requestDetails call.
		callback.onProtocolObject(status, userInfo);
	}
}
