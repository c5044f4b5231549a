package com.valtetor.peipei.model.chat.message;

/** One video of the video picker: its length in seconds and its thumbnail. */
public class VideoMessage {

	private int duration;
	private String thumbPath;

	public int getDuration() {
		return duration;
	}

	public String getThumbPath() {
		return thumbPath;
	}
}
