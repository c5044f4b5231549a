package com.valtetor.peipei.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Asks the phone for a picture: from its gallery, or a new photo from its camera. The picture
 * comes back to the activity's onActivityResult under requestCode.
 */
public class PhotoPicker {

	public static void pick(Activity activity, boolean fromGallery, int requestCode) {
		// Gallery gives the chosen image's content URI; the camera without EXTRA_OUTPUT gives only
		// a small thumbnail.
		Intent intent = fromGallery ? new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
				: new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		activity.startActivityForResult(intent, requestCode);
	}
}
