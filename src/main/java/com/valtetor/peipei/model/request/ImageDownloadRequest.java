/*
 * Each download starts its own thread, which runs fetch and then calls the callback on that same
 * thread. Any UI work inside the callback therefore has to switch to the main thread itself.
 */
package com.valtetor.peipei.model.request;

import android.content.Context;

import com.valtetor.peipei.util.PathManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture over HTTP on a worker thread into the image folder (PathManager), under the
 * last part of its address; the callback gets 0 and the file's path, or -1 and null.
 */
public class ImageDownloadRequest {

	public interface DownloadCallback {
		void onDecodeResult(int result, int type, String path);
	}

	public void download(Context context, final String url, long startDelay, final int type, final DownloadCallback callback) {
		new Thread() {
			@Override
			public void run() {
				String path = fetch(url);
				callback.onDecodeResult(path == null ? -1 : 0, type, path);
			}
		}.start();
	}

	private static String fetch(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Only status 200 counts; any other code, including other 2xx codes, gives null
				// and so result -1.
				if (connection.getResponseCode() != 200) {
					return null;
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the stream, which stops the loop. The whole body
				// is held in memory before it is written.
				for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				String dir = PathManager.getInstance().getImageDir();
				// The file name is everything after the last slash, so a/b/pic.jpg gives pic.jpg.
				// With no slash, lastIndexOf returns -1 and the whole string is used.
				String name = url.substring(url.lastIndexOf("/") + 1);
				if (!PathManager.getInstance().downloadFile(out.toByteArray(), dir, name)) {
					return null;
				}
				return new File(dir, name).getAbsolutePath();
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
