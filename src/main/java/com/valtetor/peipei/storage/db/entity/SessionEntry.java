package com.valtetor.peipei.storage.db.entity;

/**
 * One chat session of the messages tab, read from the conversation list (MessageStore): the peer
 * (sessionId), its kind (sessionType, the istria flag), the peer's nick, the last message, its time
 * and the unread count.
 */
public class SessionEntry {

	private int sessionId;
	private int sessionType;
	private String nick;
	private String content;
	private long time;
	private int unread;

	/**
	 * The arguments come in the order MessageStore.query reads its columns: uid, istriaFlg, token
	 * (used as the nick), content, time, unread.
	 */
	public SessionEntry(int sessionId, int sessionType, String nick, String content, long time, int unread) {
		this.sessionId = sessionId;
		this.sessionType = sessionType;
		this.nick = nick;
		this.content = content;
		this.time = time;
		this.unread = unread;
	}

	public int getSessionId() {
		return sessionId;
	}

	public int getSessionType() {
		return sessionType;
	}

	public String getNick() {
		return nick;
	}

	public String getContent() {
		return content;
	}

	/**
	 * The time exactly as the session row stores it; it is not converted here.
	 */
	public long getTime() {
		return time;
	}

	public int getUnread() {
		return unread;
	}
}
