package com.valtetor.peipei.storage.db.entity;

/**
 * A burn-after-read receipt that could not be sent, kept to be sent again: the arguments of
 * ChatMessageManager.sendChatMessage in the order the resend passes them (peer uid, burn id, own
 * nick, peer nick, own sex, peer sex).
 */
public class ReceiptRecord {

	/**
	 * Each field holds the argument its getter's comment names, by position in the resend's
	 * argument order. The field names don't match those meanings, so follow the getter comments
	 * and keep the positions when adding or moving a field.
	 */
	private int messageId;
	private String burnId;
	private String fromUid;
	private String toUid;
	private int fromNick;
	private int fromSex;

	/** the peer's uid */
	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public String getBurnId() {
		return burnId;
	}

	public void setBurnId(String burnId) {
		this.burnId = burnId;
	}

	/** the sender's (own) nick */
	public String getFromUid() {
		return fromUid;
	}

	public void setFromUid(String fromUid) {
		this.fromUid = fromUid;
	}

	/** the peer's nick */
	public String getToUid() {
		return toUid;
	}

	public void setToUid(String toUid) {
		this.toUid = toUid;
	}

	/** the sender's (own) sex */
	public int getFromNick() {
		return fromNick;
	}

	public void setFromNick(int fromNick) {
		this.fromNick = fromNick;
	}

	/** the peer's sex */
	public int getFromSex() {
		return fromSex;
	}

	public void setFromSex(int fromSex) {
		this.fromSex = fromSex;
	}
}
