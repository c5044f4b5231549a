/*
 * Issues a set of album, profile and counter requests and relays each answer to a listener. Every
 * send method stores its listener in a field of its own and passes this object as the callback.
 * Each result method forwards to the matching field only when it is set, and the onResult
 * overloads are told apart by their parameter lists. uploadPhotos instead sends one request per
 * photo and records each photo's state in a per-user upload store.
 */
package com.valtetor.peipei.model.user;

import android.app.Activity;
import android.content.Context;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.app.constant.upload.UploadStatus;
import com.valtetor.peipei.model.callback2.IntResultCallback;
import com.valtetor.peipei.model.callback2.ObjectReceivedCallback;
import com.valtetor.peipei.model.callback2.AlbumListener;
import com.valtetor.peipei.model.callback2.PairEventCallback;
import com.valtetor.peipei.model.callback2.PairChangedCallback;
import com.valtetor.peipei.model.callback2.PairObjectCallback;
import com.valtetor.peipei.model.callback2.ReloadCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.AlbumPicRequest;
import com.valtetor.peipei.model.request.CounterRequest;
import com.valtetor.peipei.model.request.DetailModel;
import com.valtetor.peipei.model.request.InfoRequest;
import com.valtetor.peipei.model.request.PairResultRequest;
import com.valtetor.peipei.model.request.ProfileRequest;
import com.valtetor.peipei.model.request.StatModel;
import com.valtetor.peipei.net.protocol.AlbumInfo;
import com.valtetor.peipei.net.protocol.AlbumItem;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.database.upload.UploadStore;
import com.valtetor.peipei.util.FileUtils;

import java.io.File;
import java.util.List;

public class AlbumModel implements ProfileRequest.Callback,CounterRequest.Callback, DetailModel.DetailCallback, StatModel.StatCallback, PairResultRequest.Listener, InfoRequest.InfoListener{
	
	private ReloadCallback rankListener;
	private PairChangedCallback onlineListener;
	private PairEventCallback levelListener;
	private PairObjectCallback charmListener;
	private AlbumListener giftCatalogListener;
	private ObjectReceivedCallback infoListener;
	
	@Override
	public void onResult(int code) {
		if(rankListener != null){
			rankListener.onReload(code);
		}
	}

	@Override
	public void onResult(int code1, int code2) {
		if(onlineListener != null)
			onlineListener.onPairChanged(code1, code2);
	}

	@Override
	public void onCounterResult(int count, int level) {
		if(levelListener != null)
			levelListener.onPairEvent(count, level);
	}

	@Override
	public void onResult(int code1, int code2, PhotoInfoList charmList) {
		if(charmListener != null)
			charmListener.onPairObjectResult(code1, code2, charmList);
	}

	@Override
	public void onInfo(int code, AlbumInfo album) {
		if(infoListener != null)
			infoListener.onObjectReceived(code, album);
	}

	@Override
	public void onResult(int code, AlbumItem catalog) {
		if(giftCatalogListener != null)
			giftCatalogListener.onObjectUpdate(code, catalog);
		
	}
	
	public void loadUserInfo(Activity activity, String callTo, int page, String gender, ObjectReceivedCallback listener){
		
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		// Nothing is sent without a signed-in user, and the listener field keeps its previous
		// value.
		if(user != null){
			InfoRequest request = new InfoRequest();
			infoListener = listener;
			request.sendRequest(user.auth, BAApplication.clientVersion, user.uid.intValue(), callTo, page, gender, this);
		}
		
	}
	
	public void loadGiftCatalog(Activity activity, int userId, int mode, int gift, int balance, AlbumListener listener){
		
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
	
		if(user != null){
			DetailModel request = new DetailModel();
			giftCatalogListener = listener;
			// The signed-in user's id goes before userId in the request.
			request.requestDetail(user.auth, BAApplication.clientVersion, user.uid.intValue(), userId, mode, gift, balance, this);
		}
		
	}
	
	public void loadCharm(Activity activity, int userId, int mode, int gift, int balance, PairObjectCallback listener){
		
		byte auth[] = "".getBytes();
		// With no signed-in user, uid falls back to userId, so both id slots carry the target:
		// userId 42 sends 42 and 42.
		int  uid = userId;
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
	
		if(user != null){
			auth = user.auth;
			uid = user.uid.intValue();
		}
		StatModel request = new StatModel();
		charmListener = listener;
		// Here userId goes before the caller's uid, the reverse of loadGiftCatalog.
		request.requestStat(auth, BAApplication.clientVersion, userId, uid, mode, gift, balance, this);
		
	}
	
	
	public void requestOnlineState(byte[] auth, int appId, int fromId, int type, byte[] imei, String latitude, String longitude, int version, PairChangedCallback listener){
		
		PairResultRequest request = new PairResultRequest();
		onlineListener = listener;
		request.send(auth, appId, fromId, type, imei, latitude, longitude, version, this);
		
	}
	
	public void requestLevel(byte auth[], int appId, int fromId, int phoneType, int accessType, PairEventCallback listener){
		
		CounterRequest request = new CounterRequest();
		levelListener = listener;
		request.sendCounterRequest(auth, appId, fromId, phoneType, accessType, this);
		
	}
	
	public void requestRank(byte auth[], int appId, int fromId, int accessType, ReloadCallback listener){
		
		ProfileRequest request = new ProfileRequest();
		rankListener = listener;
		request.sendProfileRequest(auth, appId, fromId, accessType,this);
		
	}
	
	
	
	/**
	 * Uploads the photos at paths to my album albumId, one AlbumPicRequest each, the last one
	 * marked; each stays in my upload queue as UPLOADING until its answer marks it SUCCESS or
	 * FAILURE.
	 */
	public void uploadPhotos(Context context, final int albumId, List<String> paths) {
		// currentUser is dereferenced without a check, so a user must be signed in before this is
		// called.
		UserInfo user = BAApplication.currentUser;
		// The store is opened per user, keyed by the uid as a string, so statuses are kept apart
		// per account.
		final UploadStore store = UploadStore.getInstance(context, user.uid.intValue() + "");
		// An empty list sends nothing and touches no entry.
		for (int i = 0; i < paths.size(); i++) {
			final String path = paths.get(i);
			// Marked UPLOADING before the send, so a photo shows as in progress even if its answer
			// never arrives.
			store.setStatus(path, albumId, UploadStatus.UPLOADING.getValue());
			// Each file is read in full on the calling thread before its request is built; the
			// flag is true only for the final index, so with three paths only i = 2 gets it.
			new AlbumPicRequest().send(user.auth, BAApplication.clientVersion, user.uid.intValue(), albumId,
					FileUtils.readBytes(new File(path)), i == paths.size() - 1, new IntResultCallback() {
						@Override
						public void onIntResult(int code) {
							// Code 0 marks the photo SUCCESS and any other code FAILURE; path and
							// albumId are captured per iteration, so each answer updates its own
							// entry.
							store.setStatus(path, albumId, (code == 0 ? UploadStatus.SUCCESS : UploadStatus.FAILURE).getValue());
						}
					});
		}
	}
}
