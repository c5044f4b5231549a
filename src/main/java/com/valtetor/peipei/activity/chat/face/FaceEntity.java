package com.valtetor.peipei.activity.chat.face;

/**
 * One face of the input panel: its picture and the text it stands for in a message.
 */
public class FaceEntity {

	private int resId;
	private String text;

	/**
	 * In FaceManager's pages the delete key carries a text of no characters, so text alone tells
	 * it apart from a face.
	 */
	public FaceEntity(int resId, String text) {
		this.resId = resId;
		this.text = text;
	}

	public int getResId() {
		return resId;
	}

	public String getText() {
		return text;
	}
}
