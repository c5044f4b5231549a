package com.valtetor.peipei.data;

import java.math.BigInteger;

/**
 * App-wide settings and the constants of the protocol: every request envelope goes to
 * defaultId, and the enums give the numbers that travel in message, gender and status fields.
 */
public class AppConfig {

	/** destId and the default sequence of every request envelope */
	public static final BigInteger defaultId = BigInteger.ONE;
	/** header version of the protobuf-over-HTTP requests */
	public static final int version = 1;
	/** client version sent with a search */
	public static final BigInteger clientVersion = BigInteger.ONE;
	/** Android */
	public static final int phoneOs = 1;
	/** what the client says of itself where a request carries it */
	public static final byte[] clientInfo = "android".getBytes();
	/**
	 * Read once, when the class loads: the phone's model name as bytes in the platform's default
	 * charset.
	 */
	public static final byte[] DEVICE_INFO = android.os.Build.MODEL.getBytes();
	/** the content type of a plain login body */
	public static final byte[] DEFAULT = "default".getBytes();

	public enum GiftOrderType {
		DELIVER_GIFT(0), RECEIVE_GIFT(1);

		private final int value;

		GiftOrderType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** the kinds of coin a record list is asked for: gold, silver, and the integral points */
	public enum CoinType {
		GOLD_COIN(1), SILVER_COIN(2), SCORE(3);

		private final int value;

		CoinType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public static String bcsHost = "bcs.example";
	public static String bcsBucket = "peipei";
	public static String bcsSecretKey = "";

	/** the account kinds a login names: phone, or a QQ, Weibo or WeChat open id */
	public enum PlatformConfig {
		PHONE(0), QQ(1), SINA(2), WEIXIN(3);

		private final int value;

		PlatformConfig(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** a finger-guess gesture, as the result dialog draws it: 0 stone, 1 cloth, 2 scissors */
	public enum GuessChoice {
		STONE(0), CLOTH(1), SCISSORS(2);

		private final int value;

		GuessChoice(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** the share sheet's targets; the share report answers with the same number */
	public enum ShareType {
		/**
		 * The numbers run 0 to 5 without gaps, in the order the constants are listed.
		 */
		SHARE_TO_QQ(0), SHARE_TO_WX(1), SHARE_TO_LINE(2), SHARE_TO_SINA(3), SHARE_TO_TWB(4), SHARE_TO_QQZONE(5);

		private final int value;

		ShareType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public enum Gender {
		FEMALE(0), MALE(1);

		private final int value;

		Gender(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** what a chat message carries; the same numbers as the matching MessageType */
	public enum MessageContentType {
		/**
		 * The numbers are neither in order nor contiguous (VOICE is 2, IMAGE_KEY 3), so look a
		 * kind up by value, never by ordinal.
		 */
		TEXT(0), IMAGE(1), IMAGE_KEY(3), VOICE(2), VOICE_KEY(6), VIDEO(25), BURN_IMAGE(10), BURN_VOICE(12),
		GOGIRL_DATA_TYPE_SMILE(36), RECEIPT(14), GIFT(19), PEIPEI_SYSTEM(15), MALE_DECREE(42), FEMALE_DECREE(43);

		private final int value;

		MessageContentType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/**
	 * the type of an item in a chat push; the numbers of the types that the chat list draws are the
	 * ones its row switch (ChatListAdapter) gives them
	 */
	public enum MessageType {
		/**
		 * Every number appears once in this enum, so fromValue finds at most one type. Kinds
		 * shared with MessageContentType keep its numbers (GIFT and NEW_GIFT are both 19).
		 * MALE_DECREE (42) and FEMALE_DECREE (43) have no type here.
		 */
		TEXT(0), IMAGE(1), IMAGE_KEY(3), VOICE(2), VOICE_KEY(6), VIDEO(25), BURN_IMAGE(10), BURN_IMAGE_KEY(11),
		BURN_VOICE(12), BURN_VOICE_KEY(13), GOGIRL_DATA_TYPE_SMILE(36), RECEIPT(14), NEW_GIFT(19), SYSTEM(15),
		BROADCAST_MESSAGE(16), FINGER(17), WITHANTEFINGER(18), NEWFINGER(20), JOINHAREM(26), AGREEJOINHAREM(27),
		SYSTEMNOTIFYINFO(49), CREATEREDPACKET(29), UNPACKETREDPACKET(24), SKILLDEALINFO(32), GGSKILLINFO(33),
		PRIVATE_ALBUM(34), FOOTPRINT(35), GOGIRL_DATA_TYPE_TOPIC_FEED(37), GOGIRL_DATA_TYPE_FANS(38),
		GOGIRL_DATA_TYPE_BEGIN_TRANS_OFFLINE_MSG(39), GOGIRL_DATA_TYPE_END_TRANS_OFFLINE_MSG(40),
		GOGIRL_DATA_TYPE_SHOW_GIFT_PUSH(48), GOGIRL_DATA_TYPE_SHOW_ROOM_ROLE(52), GOGIRL_DATA_TYPE_ROOM_INFO(50);

		private final int value;

		MessageType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		/** null for a number that names no type */
		public static MessageType fromValue(int value) {
			// values() copies the array on each call, and the scan is linear. Example:
			// fromValue(43) gives null.
			for (MessageType type : values()) {
				if (type.value == value) {
					return type;
				}
			}
			return null;
		}
	}

	/**
	 * A received message is stored as SUCCESS (ChatDataParser).
	 */
	public enum MessageStatus {
		SENDING(0), SUCCESS(1), FAILED(2), READED_BURN(3), BLACK(4);

		private final int value;

		MessageStatus(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** who a stored message was sent to */
	public enum MessageTarget {
		/**
		 * ChatDataParser marks every received message TO_ME.
		 */
		TO_ME(0), TO_FRIEDN(1);

		private final int value;

		MessageTarget(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	/** how strongly the version check asks for an update */
	public enum UpdateLevel {
		UPDATE_LEVEL_NO(0), UPDATE_LEVEL_OPTIONAL(1), UPDATE_LEVEL_FORCE(2);

		private final int value;

		UpdateLevel(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}
}
