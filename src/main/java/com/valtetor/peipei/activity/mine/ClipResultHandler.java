/*
 * Receives message 16 from ClipCompressTask and dismisses the progress dialog. It returns the
 * compressed bytes to the caller as the "result_bitmap_data" extra with RESULT_OK, then finishes
 * the activity; any other message code is ignored.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valtetor.peipei.util.ActivityHelper;

/**
 * 剪切图片handler
 */
class ClipResultHandler extends Handler {

	final ClipViewActivity activity;
	ClipResultHandler(ClipViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 16:
			ActivityHelper.dismissProgress();
			byte[] resultArray = (byte[]) msg.obj;
			Intent intent = new Intent(activity, MineSettingUserInfoActivity.class);
			intent.putExtra("result_bitmap_data", resultArray);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
			break;
        default:
            break;
		}
		
	}
}
