package com.valtetor.peipei.util;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage: one per downloaded smile/voice pack id (id 0 holds startup
 * files and show voice clips), plus the image and video folders. Each is created when asked for.
 */
public class PathManager {

	private static PathManager instance;

	/**
	 * synchronized so that two threads asking first still share one instance.
	 */
	public static synchronized PathManager getInstance() {
		if (instance == null) {
			instance = new PathManager();
		}
		return instance;
	}

	public static boolean isSdCardAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean isStorageAvailable() {
		return isSdCardAvailable();
	}

	private String dir(String name) {
		// The root is looked up each time: the storage directory can change while the one instance lives.
		File dir = new File(new File(Environment.getExternalStorageDirectory(), "PeiPei"), name);
		// The path is returned even when mkdirs fails, e.g. while storage is not mounted.
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	public String getPath(String id) {
		// e.g. id 3 gives <external storage>/PeiPei/file/3.
		return dir("file/" + id);
	}

	public String getPath(int id) {
		return getPath(String.valueOf(id));
	}

	/**
	 * The same folder as getPath(id).
	 */
	public String getDir(int id) {
		return getPath(id);
	}

	public String getImageDir() {
		return dir("image");
	}

	/**
	 * The folder of one chat's files of one content type, named after the chat (uid: the peer or the
	 * group): pictures under the image folder, the rest under folder 0, which other screens share too.
	 */
	public static String getChatFileDir(android.content.Context context, int uid, int type) {
		// Pictures and burn pictures go to image/<uid>; every other type goes to file/0/<uid>.
		java.io.File dir = new java.io.File(type == com.valtetor.peipei.data.AppConfig.MessageContentType.IMAGE.getValue()
				|| type == com.valtetor.peipei.data.AppConfig.MessageContentType.BURN_IMAGE.getValue()
				? getInstance().getImageDir() : getInstance().getDir(0), String.valueOf(uid));
		// false for a folder that already exists, so the result is not checked.
		dir.mkdirs();
		return dir.getPath();
	}

	public String getVideoDir() {
		return dir("video");
	}

	public String getVideoPath() {
		return getVideoDir();
	}

	/** Writes data as dirPath/fileName; returns false when it can't be written. */
	public boolean downloadFile(byte[] data, String dirPath, String fileName) {
		// Nothing is written for null data, and it counts as a failure.
		if (data == null) {
			return false;
		}
		File dir = new File(dirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String path = new File(dir, fileName).getAbsolutePath();
		FileUtils.writeFile(data, path);
		// writeFile reports no error, so success is judged by the file being there afterwards.
		return new File(path).exists();
	}
}
