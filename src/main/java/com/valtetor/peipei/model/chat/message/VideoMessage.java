package com.valtetor.peipei.model.chat.message;

/** One video of the video picker: its length in seconds and its thumbnail. */
public class VideoMessage {

	/**
	 * Length in seconds. There are no setters, so a picked video never changes.
	 */
	private int duration;
	private String thumbPath;
	private String path;

	public VideoMessage(String path, int duration, String thumbPath) {
		this.path = path;
		this.duration = duration;
		this.thumbPath = thumbPath;
	}

	public String getPath() {
		return path;
	}

	public int getDuration() {
		return duration;
	}

	public String getThumbPath() {
		return thumbPath;
	}
}
