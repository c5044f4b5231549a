package com.valtetor.peipei.model.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a user's grade (level) picture, fetched from the server by the picture key that the
 * user's gradeInfo holds; no key hides the view.
 */
public class AvatarLoader {

	public static void loadGradeImage(Activity activity, ImageLoader imageLoader, DisplayImageOptions options, String gradeKey, ImageView view) {
		// TextUtils.isEmpty also covers null, so a missing key hides the view too.
		if (TextUtils.isEmpty(gradeKey)) {
			view.setVisibility(View.GONE);
			return;
		}
		// The view is shown again here because an earlier empty key may have hidden this same
		// view.
		view.setVisibility(View.VISIBLE);
		imageLoader.displayImage("http://" + gradeKey + "@false@60@60", view, options);
	}
}
