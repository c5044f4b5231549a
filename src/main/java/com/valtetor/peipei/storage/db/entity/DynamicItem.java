package com.valtetor.peipei.storage.db.entity;

/**
 * One stored dynamic about the user (a row of the dynamic table): who did it, on which topic, when
 * (milliseconds) and what it said.
 */
public class DynamicItem {
	int userId;
	/**
	 * Raw bytes, as given, with no charset applied.
	 */
	byte[] nickname;
	int sex;
	String content;
	long time;
	int topicId;
	int topicUid;

	/**
	 * Stores the nickname array as passed, not a copy. The caller's later changes to it show here,
	 * and getNickname returns that same array.
	 */
	public DynamicItem(int userId, byte[] nickname, int sex, String content, long time, int topicId, int topicUid) {
		this.userId = userId;
		this.nickname = nickname;
		this.sex = sex;
		this.content = content;
		this.time = time;
		this.topicId = topicId;
		this.topicUid = topicUid;
	}

	public int getUserId() {
		return userId;
	}

	public byte[] getNickname() {
		return nickname;
	}

	public int getSex() {
		return sex;
	}

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}

	public int getTopicId() {
		return topicId;
	}

	public int getTopicUid() {
		return topicUid;
	}
}
