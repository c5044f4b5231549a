package com.valtetor.peipei.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Whole-file reads and writes. A file that can't be read gives null; a failed write is logged.
 */
public class FileUtils {

	public static byte[] readBytes(File file) {
		try {
			// The whole file is held in memory; a missing or unreadable file gives null.
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			return null;
		}
	}

	public static void writeFile(byte[] data, String path) {
		// An existing file at path is overwritten; the stream is closed even when write fails.
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(data);
		} catch (IOException e) {
			// Callers learn nothing of a failure here, so they check the file afterwards.
			e.printStackTrace();
		}
	}

	/** Deletes a folder with everything in it. */
	public static void deleteFolder(File folder) {
		// null when folder is not a directory or can't be listed; then only folder itself is
		// deleted.
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					deleteFolder(file);
				} else {
					file.delete();
				}
			}
		}
		// Last, because delete fails on a folder that still holds anything.
		folder.delete();
	}

	/** The picture in the file at path, or null. */
	public static android.graphics.Bitmap loadBitmap(String path) {
		return android.graphics.BitmapFactory.decodeFile(path);
	}
}
