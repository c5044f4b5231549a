package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.inf.iis.bcs.BaiduBCS;
import com.baidu.inf.iis.bcs.auth.BCSCredentials;
import com.baidu.inf.iis.bcs.model.ObjectMetadata;
import com.baidu.inf.iis.bcs.request.PutObjectRequest;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.model.request.ContentModel;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Uploads an identity photo: the picked picture is scaled to 640 px wide and compressed
 * (UploadImageLoadListener, message 2), then put into the app's object storage under
 * "/identify_<uid>", its key sent to the server (ContentModel) and kept as my authPicKey; the
 * status screen (UploadingIdentifyActivity) then shows it as waiting.
 */
public class UploadIdentifyActivity extends BaseActivity implements ContentModel.ContentListener {

	private static final int PICK_PICTURE = 1;
	byte[] imageBytes;
	private String authKey;
	private ImageView photoView;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_upload_identify;
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.identify_head);
		photoView = (ImageView) findViewById(R.id.upload_identify_photo);
		photoView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.upload_identify_photo) {
			startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_PICTURE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a picture that was actually picked goes on; a cancelled pick shows nothing and
		// starts no progress.
		if (requestCode == PICK_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
			// The progress stays up until a failed store (message 3) or the server's answer
			// (message 4).
			ActivityHelper.showProgressRes(this, R.string.loading);
			cacheManager.displayImage(data.getData().toString(), photoView, ImageLoaderFactory.getImageOptions(this),
					new UploadImageLoadListener(this));
		}
	}

	/** 2: the photo is compressed; 3: it is stored, arg1 0 when it was; 4: the server has its key. */
	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 2) {
			// Every upload by the same user uses this one key.
			final String key = "/identify_" + BAApplication.currentUser.uid.intValue();
			// Writing the file and the upload run off the UI thread; the outcome comes back as
			// message 3.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The result stays 0 unless a step below throws, in which case it becomes -1.
					int result = 0;
					try {
						// The same cache file is rewritten on each upload.
						File file = new File(getCacheDir(), "identify.jpg");
						FileOutputStream out = new FileOutputStream(file);
						out.write(imageBytes);
						out.close();
						PutObjectRequest request = new PutObjectRequest(AppConfig.bcsBucket, key, file);
						request.setMetadata(new ObjectMetadata());
						new BaiduBCS(new BCSCredentials("YOUR_BCS_ACCESS_KEY", AppConfig.bcsSecretKey), AppConfig.bcsHost)
								.putObject(request);
					} catch (Exception e) {
						e.printStackTrace();
						result = -1;
					}
					// The key rides along as obj, so message 3 can build the full address.
					messageHandler.sendMessage(messageHandler.obtainMessage(3, result, 0, key));
				}
			}).start();
		} else if (msg.what == 3) {
			if (msg.arg1 == 0) {
				// the server hears of the photo by its key (ContentModel, 28165)
				authKey = AppConfig.bcsHost + "/" + AppConfig.bcsBucket + msg.obj;
				new ContentModel().sendContent(BAApplication.currentUser.auth, BAApplication.clientVersion, authKey, this);
			} else {
				ActivityHelper.dismissProgress();
				ActivityHelper.showToastRes(this, R.string.str_upload_failed);
			}
		} else if (msg.what == 4) {
			// The progress ends here whatever the code, so the failure branch below only toasts.
			ActivityHelper.dismissProgress();
			if (msg.arg1 == 0) {
				// kept as my own state, which the mine page opens the status with
				BAApplication.currentUser.authPicKey = authKey.getBytes();
				UserCache.getInstance(this).saveUser(BAApplication.currentUser);
				Bundle bundle = new Bundle();
				// False opens the status screen in its waiting state.
				bundle.putBoolean("isIdentify", false);
				bundle.putString("authKey", authKey);
				ActivityHelper.startActivity(this, UploadingIdentifyActivity.class, bundle);
				// Finishing means back from the status screen does not return here.
				finish();
			} else {
				ActivityHelper.showToastRes(this, R.string.str_upload_failed);
			}
		}
	}

	/** 4: the server's answer to the photo's key, arg1 its code. */
	@Override
	public void onContent(int responseCode) {
		// The answer goes through the handler as message 4 and is handled with the other steps in
		// dispatchMessage.
		messageHandler.sendMessage(messageHandler.obtainMessage(4, responseCode, 0));
	}
}
