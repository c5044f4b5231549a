package com.valtetor.peipei.model.biz.chat;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtetor.peipei.model.chat.message.VideoMessage;
import com.valtetor.peipei.util.PathManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The videos a chat can send: "myvideo", the app's own (the .mp4 files of its video folder), and
 * "allVideo", the phone's (the media store's), each a list of VideoMessage.
 */
public class VideoListProvider {

	public static Map loadVideoMap(Context context) {
		Map<String, List<VideoMessage>> map = new HashMap<String, List<VideoMessage>>();
		List<VideoMessage> mine = new ArrayList<VideoMessage>();
		// listFiles gives null when the folder is missing or unreadable, and then the app's list
		// stays empty.
		File[] files = new File(PathManager.getInstance().getVideoDir()).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.getName().endsWith(".mp4")) {
					mine.add(video(context, file.getAbsolutePath()));
				}
			}
		}
		List<VideoMessage> all = new ArrayList<VideoMessage>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.DATA }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				all.add(video(context, cursor.getString(0)));
			}
			cursor.close();
		}
		// allVideo starts with the app's videos, then the media store's. A file known to both
		// appears twice.
		all.addAll(0, mine);
		// Both lists hold the same VideoMessage objects, not copies.
		map.put("myvideo", mine);
		map.put("allVideo", all);
		return map;
	}

	/** A video file with its length in seconds (0 when unreadable) and its thumbnail. */
	private static VideoMessage video(Context context, String path) {
		int seconds = 0;
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// The duration is in milliseconds and is cut to whole seconds: 59999 gives 59.
			seconds = millis == null ? 0 : Integer.parseInt(millis) / 1000;
		} catch (RuntimeException e) {
			// not a readable video: length 0
		}
		// The thumbnail follows the same .jpg-beside-the-file rule for media store videos too.
		Uri thumb = VideoHelper.getThumbnailUri(context, new File(path));
		return new VideoMessage(path, seconds, thumb == null ? null : thumb.toString());
	}
}
