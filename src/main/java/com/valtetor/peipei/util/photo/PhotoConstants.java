package com.valtetor.peipei.util.photo;

import com.valtetor.peipei.data.AppConfig;

/**
 * The kinds of a post's pictures.
 */
public class PhotoConstants {

	public enum PhotoType {
		/** pictures uploaded by their keys: the post shows photos of the user's album */
		UPLOAD_PHOTO(AppConfig.MessageContentType.IMAGE_KEY.getValue());

		private final int value;

		PhotoType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
