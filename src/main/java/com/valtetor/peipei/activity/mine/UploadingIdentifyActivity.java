/*
 * Shows the status of a submitted identity check. initData reads from the intent extras whether
 * the user is identified, along with an auth key. It loads the pending image for that key and
 * picks the text and icon for that state. Clicking the image while not yet identified opens
 * UploadIdentifyActivity and closes this screen; once identified, the click does nothing here
 * beyond the base handling.
 */
package com.valtetor.peipei.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class UploadingIdentifyActivity extends BaseActivity {

	/**
	 * 认证图标
	 */
	private ImageView identifyUploadingIcon;
	
	/**
	 * 等待验证的文本
	 */
	private TextView identifyUploadingText;
	/**
	 * 等待验证的图片
	 */
	private ImageView identifyUploadingImage;
	
	/**
	 * 验证状态
	 */
	private boolean isIdentified = false;

	@Override
	protected void initData() {
		// Requires the starting intent to carry extras and the views from initViews to be bound
		// already, since both are used directly.
		Bundle bundle = getIntent().getExtras();
		isIdentified = bundle.getBoolean("isIdentify");
		String authKey = bundle.getString("authKey");
		if (!TextUtils.isEmpty(authKey)) {
			DisplayImageOptions options = ImageLoaderFactory.getImageOptions(this);
			// The auth key is wrapped into the loader's URI form with the suffix @true@210@210;
			// with a null or empty key, no image is requested.
			cacheManager.displayImage("http://" + authKey + "@true@210@210", identifyUploadingImage, options);
		}
		identifyUploadingImage.setOnClickListener(this);
		if (isIdentified) {
			identifyUploadingText.setText(R.string.indentify_uploading_content2);
			identifyUploadingIcon.setBackgroundResource(R.drawable.homepage_identifed);
		} else {
			identifyUploadingText.setText(R.string.indentify_uploading_content);
			identifyUploadingIcon.setBackgroundResource(R.drawable.homepage_identifing);
		}
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.back);
		titleTextView.setOnClickListener(this);
		rightTitleView = (TextView) findViewById(R.id.title_tv_mid);
		rightTitleView.setText(R.string.identify_head);
		identifyUploadingText = (TextView) findViewById(R.id.identify_uploading_text);
		identifyUploadingImage = (ImageView) findViewById(R.id.identify_uploading_imageview);
		identifyUploadingIcon = (ImageView) findViewById(R.id.identify_uploading_iv);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_head_identifed_uploading;
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
			case R.id.identify_uploading_imageview:
				if (!isIdentified) {
					ActivityHelper.startActivity(this, UploadIdentifyActivity.class);
					// finish removes this screen, so going back from the upload screen does not
					// return to the old status.
					finish();
				}
				break;
		}
	}

}
