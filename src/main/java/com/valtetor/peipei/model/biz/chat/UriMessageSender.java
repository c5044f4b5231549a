package com.valtetor.peipei.model.biz.chat;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;

/**
 * A picture picked by its content URI: its local path goes to the chat screen's handler as 4660,
 * which sends it as a picture message; an unreadable URI sends nothing.
 */
public class UriMessageSender {

	public static void send(Activity activity, Uri uri, DataCallback handler) {
		// For any scheme other than content, the URI's own path is used as the file path.
		String path = uri.getPath();
		if ("content".equals(uri.getScheme())) {
			// For a content URI the path comes only from the media store's DATA column. With no
			// row it stays null and nothing is sent.
			path = null;
			Cursor cursor = activity.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					path = cursor.getString(0);
				}
				cursor.close();
			}
		}
		if (path != null) {
			MessageSender.sendMessage(handler, 4660, path);
		}
	}
}
