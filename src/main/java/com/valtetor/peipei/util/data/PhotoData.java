package com.valtetor.peipei.util.data;

import java.util.ArrayList;

/**
 * The pictures a space's grid shows, with the kind of content they are (a gift's or a photo's).
 */
public class PhotoData {

	public static class PhotoSource {
		private final int type;
		private final ArrayList<String> photos;

		public PhotoSource(int type, ArrayList<String> photos) {
			this.type = type;
			// The list is kept as given, so later changes by the caller show through getPhotos.
			this.photos = photos;
		}

		public int getType() {
			return type;
		}

		public ArrayList<String> getPhotos() {
			return photos;
		}
	}
}
