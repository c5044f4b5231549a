package com.valtetor.peipei.model.entity;

/**
 * A private album shared in a chat: who shared it, the album's id and what the item carried.
 */
public class ChatAlbumEntity {

	/**
	 * Public fields so toJson picks them up, e.g. albumId under "albumid".
	 */
	public int uid;
	public String nick;
	public String albumId;
	public String content;
}
