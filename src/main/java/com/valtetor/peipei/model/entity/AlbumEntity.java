package com.valtetor.peipei.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of photos on the device: its name and its photos (PhotoEntity).
 */
public class AlbumEntity implements java.io.Serializable {

	private String albumname;
	/**
	 * A raw list of PhotoEntity; serializing an album also serializes its photos.
	 */
	private List list = new ArrayList();

	public String getAlbumname() {
		return albumname;
	}

	public void setAlbumname(String albumname) {
		this.albumname = albumname;
	}

	/**
	 * The live list is returned, so callers add photos to it directly.
	 */
	public List getList() {
		return list;
	}
}
