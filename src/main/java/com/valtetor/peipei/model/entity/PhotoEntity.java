package com.valtetor.peipei.model.entity;

/**
 * A photo on the device: its media id, file path, title and description.
 */
public class PhotoEntity implements java.io.Serializable {

	/**
	 * Every field is null until its setter is called; nothing here checks or defaults them.
	 */
	private String id;
	/**
	 * The file path on the device, stored as given.
	 */
	private String path;
	private String title;
	private String desc;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
