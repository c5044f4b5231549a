package com.valtetor.peipei.model.biz.chat;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** The chat's videos: the picture shown for a video file. */
public class VideoHelper {

	/** The video's thumbnail (the .jpg beside it), or null when there is none. */
	public static Uri getThumbnailUri(Context context, File video) {
		// The .jpg shares the video's folder and name: a.mp4 gives a.jpg. replace swaps every
		// ".mp4", so x.mp4.mp4 gives x.jpg.jpg.
		File thumb = new File(video.getParentFile(), video.getName().replace(".mp4", ".jpg"));
		return thumb.exists() ? Uri.fromFile(thumb) : null;
	}
}
