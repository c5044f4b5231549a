/*
 * Handles what happens after an avatar image has been picked. When the image loader finishes, the
 * bitmap is compressed and handed to HeadUploader, with this object as its callback. A failed load
 * finishes the activity with result 1091. The error callback asks for the profile again and
 * finishes the activity with result 1090.
 */
package com.valtetor.peipei.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.valtetor.peipei.model.biz.profile.HeadUploader;
import com.valtetor.peipei.model.user.BindPhoneRequest;
import com.valtetor.peipei.model.callback2.ErrorCallback;
import com.valtetor.peipei.model.callback2.ProtocolObjectCallback;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class AvatarUploadListener implements ProtocolObjectCallback, ErrorCallback, ImageLoadingListener {
	private Activity activity;
	private int sex;

	public AvatarUploadListener(Activity activity, int sex) {
		this.activity = activity;
		this.sex = sex;
	}

	@Override
	public void onProtocolObject(int logic, UserInfo userInfo) {

	}

	@Override
	public void onError(int errorCode) {
		// The profile is requested with this listener before finishing, so any reply still reaches
		// onProtocolObject, which ignores it.
		new BindPhoneRequest(activity).fetchProfile(this);
		activity.setResult(1090);
		activity.finish();
	}

	@Override
	public void onLoadingCancelled(String uri, View view) {

	}

	@Override
	public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
		// The bitmap is turned into upload data by BitmapUtils.compressAndRecycle before it is
		// passed on; this listener receives the outcome.
		new HeadUploader().uploadHead(activity,
				BitmapUtils.compressAndRecycle(bitmap),0, this);
	}

	@Override
	public void onLoadingFailed(String uri, View view, FailReason failReason) {
		Bundle bundle = new Bundle();
		bundle.putInt("sex", sex);
		Intent intent = new Intent(activity, UploadHeadActivity.class);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		// The caller tells this outcome from the error path by the result code: 1091 here, 1090 in
		// onError.
		activity.setResult(1091);
		activity.finish();
	}

	@Override
	public void onLoadingStarted(String uri, View view) {

	}

}
