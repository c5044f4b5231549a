package com.valtetor.peipei.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the pictures on local storage: the folders that hold any, and the picture files of a list.
 */
public class PhotoFileUtils {

	/**
	 * Only .jpg, .jpeg and .png in any letter case; a directory with such a name is excluded.
	 */
	static boolean isImage(File file) {
		String name = file.getName().toLowerCase();
		return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"));
	}

	/** The folders under dir (at any depth) that hold a picture file themselves. */
	public static List<File> listImageDirs(File dir) {
		List<File> dirs = new ArrayList<File>();
		File[] files = dir.listFiles();
		// null when dir is not a folder or can't be read.
		if (files == null) {
			return dirs;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				// Counts only pictures directly in the folder; deeper pictures list their own
				// subfolder.
				if (!listImageFileNames(file.listFiles()).isEmpty()) {
					dirs.add(file);
				}
				// Every subfolder is searched too; dir itself is never listed.
				dirs.addAll(listImageDirs(file));
			}
		}
		return dirs;
	}

	/** The names of the picture files among files (null gives none). */
	public static List<String> listImageFileNames(File[] files) {
		List<String> names = new ArrayList<String>();
		if (files != null) {
			for (File file : files) {
				if (isImage(file)) {
					names.add(file.getName());
				}
			}
		}
		return names;
	}
}
