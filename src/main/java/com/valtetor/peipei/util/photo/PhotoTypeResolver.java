package com.valtetor.peipei.util.photo;

import android.content.Context;

import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.util.data.PhotoData;

import java.util.ArrayList;

/**
 * Tells what a post's content list shows: the type of its first entry that is not text (text when
 * there is none) and the data of the entries of that type.
 */
public class PhotoTypeResolver {

	public PhotoData.PhotoSource resolve(Context context, TodoContentList contents, int sex) {
		int type = AppConfig.MessageContentType.TEXT.getValue();
		ArrayList<String> photos = new ArrayList<String>();
		if (contents != null) {
			for (Object o : contents) {
				// Every entry must be an AlbumInfo2; anything else throws ClassCastException.
				AlbumInfo2 entry = (AlbumInfo2) o;
				// Entries without a type, and text entries, take no part.
				if (entry.type == null || entry.type.intValue() == AppConfig.MessageContentType.TEXT.getValue()) {
					continue;
				}
				// The first non-text entry fixes the type; entries of other types are left out.
				// e.g. [text, image A, video B, image C] gives image with A and C.
				if (type == AppConfig.MessageContentType.TEXT.getValue()) {
					type = entry.type.intValue();
				}
				if (entry.type.intValue() == type && entry.data != null) {
					// Decoded with the platform charset, which is UTF-8 on Android.
					photos.add(new String(entry.data));
				}
			}
		}
		return new PhotoData.PhotoSource(type, photos);
	}
}
