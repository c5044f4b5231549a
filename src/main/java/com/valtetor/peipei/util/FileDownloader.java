/*
 * Reads the whole body of an HTTP response into memory, then has PathManager write it under its
 * directory 0 with the given name. Any failure gives "" instead of an exception.
 */
package com.valtetor.peipei.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a file over HTTP into path 0 (PathManager). */
public class FileDownloader {

	/** The saved file's path, or "" when it could not be fetched or written. */
	public static String download(Context context, String url, String name) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				// Any status but 200 counts as a failure.
				if (connection.getResponseCode() != 200) {
					return "";
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				// read returns -1 at the end of the stream, which ends the loop; the whole file
				// stays in memory until it is written.
				for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
					out.write(buffer, 0, n);
				}
				String dir = PathManager.getInstance().getPath(0);
				if (!PathManager.getInstance().downloadFile(out.toByteArray(), dir, name)) {
					return "";
				}
				return new File(dir, name).getAbsolutePath();
			} finally {
				// Runs on every return, including the early ones.
				connection.disconnect();
			}
		} catch (Exception e) {
			return "";
		}
	}
}
