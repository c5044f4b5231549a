package com.valtetor.peipei.model.entity;

/**
 * One line of the show room chat: a text, a voice clip (type 45) or a gift (type 48).
 */
public class ShowChatEntity {

	public int type;
	public String data;
	public String nick;
	public int uid;
	public int sex;
	public String receiveName;
	/**
	 * These public fields have no defaults, so unset ints read as 0 and strings as null.
	 */
	public String voiceFile;
	public int voiceLength;
	public int series;
	public int giftId;
	public String giftKey;
	public String giftName;
	public int giftNum;
	public int ridingid;
	public String ridingName;
}
