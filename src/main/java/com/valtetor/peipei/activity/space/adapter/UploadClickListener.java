package com.valtetor.peipei.activity.space.adapter;

import android.content.Intent;
import android.view.View;

import com.valtetor.peipei.activity.mine.MineDirctorySdcPhotosListActivity;

/**
 * The upload cell of one's own photo strip: opens the local photo folders to pick from.
 */
class UploadClickListener implements View.OnClickListener {
	final CustomPhotoAdapter adapter;

	UploadClickListener(CustomPhotoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Started without a result. The space screen reloads its strip in onRestart when the user
		// comes back.
		adapter.act.startActivity(new Intent(adapter.act, MineDirctorySdcPhotosListActivity.class));
	}
}
