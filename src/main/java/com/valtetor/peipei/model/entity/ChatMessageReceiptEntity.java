/*
 * A plain holder for the server's receipt of a message this client sent; it has no logic, and
 * every field keeps its default (0 or null) until its setter is called.
 */
package com.valtetor.peipei.model.entity;

/**
 * The server's receipt for a chat message this client sent: what was sent, to whom, and the id
 * and time the server gave it.
 */
public class ChatMessageReceiptEntity {

	private int type;
	private int fUid;
	/**
	 * Kept as a long, as time is, so values beyond the int range fit, unlike the other number
	 * fields.
	 */
	private long localId;
	private long time;
	private String burnId;
	private String fNick;
	private int fSex;
	private int fromTo;
	private int status;
	private int uid;
	private String messageId;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The accessors of fUid, fNick and fSex keep the lowercase f right after get or set.
	 */
	public int getfUid() {
		return fUid;
	}

	public void setfUid(int fUid) {
		this.fUid = fUid;
	}

	public long getLocalId() {
		return localId;
	}

	public void setLocalId(long localId) {
		this.localId = localId;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getBurnId() {
		return burnId;
	}

	public void setBurnId(String burnId) {
		this.burnId = burnId;
	}

	public String getfNick() {
		return fNick;
	}

	public void setfNick(String fNick) {
		this.fNick = fNick;
	}

	public int getfSex() {
		return fSex;
	}

	public void setfSex(int fSex) {
		this.fSex = fSex;
	}

	public int getFromTo() {
		return fromTo;
	}

	public void setFromTo(int fromTo) {
		this.fromTo = fromTo;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
}
