/*
 * Holds what ChatMessageParser.parse reads from a message's JSON content: each field is set from
 * the key of its name in lower case, e.g. giftId from "giftid" and fingerUid1 from "fingeruid1". A
 * key that is absent leaves its field null, since parse passes null as the default, so readers
 * such as the session-list preview must expect null values.
 */
package com.valtetor.peipei.model.entity;

/**
 * A chat message's JSON content read back (ChatMessageParser.parse): every value is a string,
 * under the lowercased property name as key.
 */
public class ChatMessageEntity {

	private String id;
	private String type;
	/**
	 * For a stored gift list this is the gift sender's nick; for a skill deal it is the host's
	 * nick, which MessageSaver moves here from the payload's "skillnick" key.
	 */
	private String nick;
	/**
	 * A skill deal's skill title, and the text the session list shows for a system notice.
	 */
	private String title;
	private String desc;
	private String detail;
	private String coverpickey;
	private String createuid;
	/**
	 * Seconds of a voice clip as a decimal string, from buildVoiceContent; the "length" and "key"
	 * keys written beside it have no field here.
	 */
	private String voicelength;
	/**
	 * The gift fields come from the first gift of a received gift list; giftSize holds that gift's
	 * count, not a size.
	 */
	private String giftId;
	private String giftKey;
	private String giftName;
	private String giftSize;
	private String finger1;
	private String fingerUid1;
	private String fingerNick1;
	private String bet;
	private String globid;
	private String createtime;
	private String fingerWinId;
	private String antetype;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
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

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getCoverpickey() {
		return coverpickey;
	}

	public void setCoverpickey(String coverpickey) {
		this.coverpickey = coverpickey;
	}

	public String getCreateuid() {
		return createuid;
	}

	public void setCreateuid(String createuid) {
		this.createuid = createuid;
	}

	public String getVoicelength() {
		return voicelength;
	}

	public void setVoicelength(String voicelength) {
		this.voicelength = voicelength;
	}

	public String getGiftId() {
		return giftId;
	}

	public void setGiftId(String giftId) {
		this.giftId = giftId;
	}

	public String getGiftKey() {
		return giftKey;
	}

	public void setGiftKey(String giftKey) {
		this.giftKey = giftKey;
	}

	public String getGiftName() {
		return giftName;
	}

	public void setGiftName(String giftName) {
		this.giftName = giftName;
	}

	public String getGiftSize() {
		return giftSize;
	}

	public void setGiftSize(String giftSize) {
		this.giftSize = giftSize;
	}

	public String getFinger1() {
		return finger1;
	}

	public void setFinger1(String finger1) {
		this.finger1 = finger1;
	}

	public String getFingerUid1() {
		return fingerUid1;
	}

	public void setFingerUid1(String fingerUid1) {
		this.fingerUid1 = fingerUid1;
	}

	public String getFingerNick1() {
		return fingerNick1;
	}

	public void setFingerNick1(String fingerNick1) {
		this.fingerNick1 = fingerNick1;
	}

	public String getBet() {
		return bet;
	}

	public void setBet(String bet) {
		this.bet = bet;
	}

	public String getGlobid() {
		return globid;
	}

	public void setGlobid(String globid) {
		this.globid = globid;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getFingerWinId() {
		return fingerWinId;
	}

	public void setFingerWinId(String fingerWinId) {
		this.fingerWinId = fingerWinId;
	}

	public String getAntetype() {
		return antetype;
	}

	public void setAntetype(String antetype) {
		this.antetype = antetype;
	}
}
