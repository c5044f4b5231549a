package com.valtetor.peipei.storage.db.entity;

/**
 * A post of the user's kept on the device until the server lists it: who wrote it, when, its
 * text and its image keys (separated by ';').
 */
public class StorageItem {
	int id;
	String nickName;
	/**
	 * The time is kept as text, exactly as it was given.
	 */
	String time;
	String text;
	/**
	 * All image keys are held in one string, joined by ';'. The keys are not split here.
	 */
	String imageKeys;

	public StorageItem(int id, String nickName, String time, String text, String imageKeys) {
		this.id = id;
		this.nickName = nickName;
		this.time = time;
		this.text = text;
		this.imageKeys = imageKeys;
	}

	public int getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	public String getTime() {
		return time;
	}

	public String getText() {
		return text;
	}

	public String getImageKeys() {
		return imageKeys;
	}
}
