package com.valtetor.peipei.app.constant.upload;

/**
 * The state of one photo upload in the upload queue (UploadStore).
 */
public enum UploadStatus {
	/**
	 * getValue returns these numbers, not the ordinal, so reordering the constants leaves the
	 * numbers unchanged.
	 */
	UPLOADING(0), SUCCESS(1), FAILURE(2);

	private final int value;

	UploadStatus(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
