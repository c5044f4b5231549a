package com.valtetor.peipei.storage.db.entity;

/**
 * One row of the conversation list (storage.db.table.MessageStore): the peer, the last message
 * and its time, whether it was read, and the token it came with.
 */
public class MessageRecord {

	private int uid;
	/**
	 * The last message's time, which the list is sorted and shown by.
	 */
	private long time;
	private int readState;
	private int type;
	/**
	 * Together with uid it matches the session table's key (uid, istriaFlg). Two records for one
	 * peer differ only by this flag.
	 */
	private int istriaFlg;
	private String content;
	private String token;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getReadState() {
		return readState;
	}

	public void setReadState(int readState) {
		this.readState = readState;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIstriaFlg() {
		return istriaFlg;
	}

	public void setIstriaFlg(int istriaFlg) {
		this.istriaFlg = istriaFlg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
