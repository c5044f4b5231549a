package com.valtetor.peipei.storage.db.entity;

/**
 * One stored chat message: a row of a conversation's message table (see storage.session.ChatMessageDao).
 * Its local id is the row id.
 */
public class ChatMessageRecord {

	/**
	 * The row id. getLocalId and setLocalId read and write this same field.
	 */
	private long id;
	private int uid;
	private int fromUid;
	private int toUid;
	/** a new record is one of mine (the private senders set no direction); received ones are set TO_ME */
	private int direction = 1;
	private int type;
	private int contentType;
	private int status;
	private int readState;
	private int imageState;
	private String content;
	private String extraInfo;
	private int extraFlag;
	private String burnId;
	private String messageId;
	private long createTime;
	private long updateTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getFromUid() {
		return fromUid;
	}

	public void setFromUid(int fromUid) {
		this.fromUid = fromUid;
	}

	/**
	 * intValue keeps only the low 32 bits, so a uid past int range wraps: 2^32 + 5 becomes 5.
	 */
	public void setFromUid(java.math.BigInteger fromUid) {
		this.fromUid = fromUid.intValue();
	}

	public int getToUid() {
		return toUid;
	}

	public void setToUid(int toUid) {
		this.toUid = toUid;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getReadState() {
		return readState;
	}

	public void setReadState(int readState) {
		this.readState = readState;
	}

	public int getImageState() {
		return imageState;
	}

	public void setImageState(int imageState) {
		this.imageState = imageState;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public int getExtraFlag() {
		return extraFlag;
	}

	public void setExtraFlag(int extraFlag) {
		this.extraFlag = extraFlag;
	}

	public String getBurnId() {
		return burnId;
	}

	public void setBurnId(String burnId) {
		this.burnId = burnId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public long getLocalId() {
		return id;
	}

	public void setLocalId(long localId) {
		this.id = localId;
	}

	/** 0: a single chat, 1: a group chat (not stored; the table tells it). */
	private int sessionType;

	public int getSessionType() {
		return sessionType;
	}

	public void setSessionType(int sessionType) {
		this.sessionType = sessionType;
	}

	/** A video's key: its file is <key>.mp4 in the video folder and its object /<key> on the storage. */
	public String getFileKey() {
		// The key is the content field itself, so setting content also changes the key.
		return content;
	}

	/** The sender's sex as the row's avatar needs it; empty: the chat's own. */
	public String getSex() {
		// Always null, so every row falls back to the chat's own sex.
		return null;
	}
}
