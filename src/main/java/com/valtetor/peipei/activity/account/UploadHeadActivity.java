/*
 * Lets the user pick a picture from the gallery, shows it, and uploads it when confirmed. The head
 * field links the two steps: onActivityResult fills it, and the ok button reads it. HeadUploader
 * answers through onError. A status of 0 sets the 1090 result and closes the screen; any other
 * status clears head, so the user has to pick again.
 */
package com.valtetor.peipei.activity.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.biz.profile.HeadUploader;
import com.valtetor.peipei.model.callback2.ErrorCallback;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.BitmapUtils;

import java.io.FileNotFoundException;

/** A new user picks a head picture from the gallery and uploads it; the screen returns 1090. */
public class UploadHeadActivity extends BaseActivity implements ErrorCallback {

	private ImageView headView;
	/**
	 * Stays null until a picture decodes, and goes back to null after a failed upload.
	 */
	private Bitmap head;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_upload_head;
	}

	@Override
	protected void initViews() {
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.str_upload_head_title);
		headView = (ImageView) findViewById(R.id.upload_head_iv);
		findViewById(R.id.upload_head_pick).setOnClickListener(this);
		findViewById(R.id.upload_head_ok).setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.upload_head_pick:
				// Request code 1 is the one onActivityResult checks.
				startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
				break;
			case R.id.upload_head_ok:
				if (head == null) {
					ActivityHelper.showToast(this, R.string.str_upload_head_pick);
				} else {
					ActivityHelper.showProgressRes(this, R.string.loading);
					headView.setImageDrawable(null);
					// The compressed picture is uploaded with 0 as its third argument, and the
					// outcome comes back to onError.
					new HeadUploader().uploadHead(this, BitmapUtils.compressAndRecycle(head), 0, this);
				}
				break;
			default:
				super.onClick(v);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty pick leaves the current head as it is.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			try {
				// decodeStream returns null for data it cannot decode, so head stays null and ok
				// then asks for a pick.
				head = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
				headView.setImageBitmap(head);
			} catch (FileNotFoundException e) {
				// A missing file is only logged, and the earlier picture is kept.
				e.printStackTrace();
			}
		}
	}

	/** The upload's result code. */
	@Override
	public void onError(int status) {
		ActivityHelper.dismissProgress();
		if (status == 0) {
			setResult(1090);
			finish();
		} else {
			// Clearing head makes the next ok press ask for a new pick before anything is uploaded
			// again.
			head = null;
			ActivityHelper.showToast(this, R.string.toast_login_failure);
		}
	}
}
