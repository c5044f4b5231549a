package com.valtetor.peipei.net.entity;

/**
 * One resource of a gift: its image (the path of its file) and the image's type.
 */
public class GiftResource {

	/**
	 * Created up front, so getImage never returns null. Its path stays null until it is set.
	 */
	public Image image = new Image();
	public int type;

	public Image getImage() {
		return image;
	}

	public int getType() {
		return type;
	}

	public static class Image {
		public byte[] path;

		public byte[] getPath() {
			return path;
		}
	}
}
