/*
 * Handles a tap on one face cell: the delete entry sends a backspace key to the activity, and any
 * entry with text appends its rendered span to the shared EditText and focuses it.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.face.FaceEntity;
import com.valtetor.peipei.activity.chat.face.FaceManager;

class FaceClickListener implements View.OnClickListener {
	final FaceEntity face;
	final FaceGridAdapter adapter;

	FaceClickListener(FaceGridAdapter adapter, FaceEntity face) {
		this.adapter = adapter;
		this.face = face;
	}

	@Override
	public void onClick(View v) {
		if (face.getResId() == R.drawable.message_img_cancel_selector) {
			KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
			// The adapter's act must be a FragmentActivity or this cast throws; only a key-down
			// event is dispatched.
			FragmentActivity activity = (FragmentActivity) this.adapter.act;
			activity.dispatchKeyEvent(event);
		}

		if (!TextUtils.isEmpty(face.getText())) {
			SpannableString bean = FaceManager.getInstance().buildSpannable(
					this.adapter.activity2, face.getResId(), face.getText());
			this.adapter.editText.append(bean);
			this.adapter.editText.requestFocus();
		}
	}
}
