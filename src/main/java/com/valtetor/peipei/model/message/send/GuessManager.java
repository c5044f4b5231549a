/*
 * Builds an encoded finger-guess game and a stored chat record, then hands both to the base
 * class's sendToServer as a FINGER message. With no game given, a new game starts from a
 * FingerGuessing whose unrelated fields are zero or empty, and the current user is its first
 * player. With a game given, the current user's move fills that game's second-player fields. The
 * record is inserted and announced to the callback as 4633 only for a new send (isAdd false) with
 * a DAO at hand.
 */
package com.valtetor.peipei.model.message.send;

import android.app.Activity;
import android.content.Context;

import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.AppConfig.MessageType;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.chat.send.ChatSendBase;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.FingerGuessing;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.util.message.MessageSender;

import java.math.BigInteger;

/**
 * Sends a finger-guess move to a user: the game (FingerGuessing: my gesture, the bet and its award
 * type) as a FINGER message of the chat, stored as one of mine.
 */
public class GuessManager extends ChatSendBase {

	private static GuessManager instance;

	public static synchronized GuessManager getInstance() {
		if (instance == null) {
			instance = new GuessManager();
		}
		return instance;
	}

	/** game: the game answered, null for a new one; record: the record to send again, null for a new one. */
	public void sendGuess(Activity activity, int userId, FingerGuessing game, boolean anonymous,
			ChatMessageRecord record, String nick, int sex, DataCallback callback, boolean isAdd,
			int choice, int bet, int awardType) {
		UserInfo user = CurrentUserHelper.getCurrentUser((Context) activity);
		if (user == null) {
			return;
		}
		FingerGuessing guess = game;
		if (guess == null) {
			// a new game: nobody has answered it yet
			guess = new FingerGuessing();
			// Every field a first move does not set gets zero or an empty array before encoding;
			// the byte fields on one line share a single empty array.
			guess.id = guess.finger2 = guess.flag = guess.fingerUid2 = guess.finger1Time = guess.finger2Time = BigInteger.ZERO;
			guess.fingerWinId = guess.antetype = guess.reserve1 = guess.reserve2 = guess.reserve3 = BigInteger.ZERO;
			guess.reserve4 = guess.reserve5 = guess.reserve6 = guess.reserve7 = BigInteger.ZERO;
			guess.globid = guess.remark = guess.fingerNick2 = guess.reserveBytes1 = guess.reserveBytes2 = new byte[0];
			guess.reserveBytes3 = guess.reserveBytes4 = guess.reserveBytes5 = guess.reserveBytes6 = guess.reserveBytes7 = new byte[0];
		}
		// Stored in seconds, so 12,345 ms since the epoch becomes 12.
		guess.createTime = BigInteger.valueOf(System.currentTimeMillis() / 1000);
		// Tests the parameter, not guess, which is never null here: a null game means this move
		// opens the game.
		if (game == null) {
			guess.finger1 = BigInteger.valueOf(choice);
			guess.fingerUid1 = user.uid;
			guess.fingerNick1 = user.nick;
		} else {
			guess.finger2 = BigInteger.valueOf(choice);
			guess.fingerUid2 = user.uid;
			guess.fingerNick2 = user.nick;
		}
		guess.bet = BigInteger.valueOf(bet);
		guess.awardType = BigInteger.valueOf(awardType);
		AsnEncoder encoder = new AsnEncoder();
		// A failed encode returns before anything is stored, announced or sent.
		try {
			guess.encode(encoder);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		byte[] data = encoder.toByteArray();
		// Resending reuses the given record, so it keeps its earlier local id.
		ChatMessageRecord send = record != null ? record : new ChatMessageRecord();
		// Kept on the shared singleton, so they always hold the latest send's activity and
		// callback.
		mActivity = activity;
		mManager = callback;
		send.setStatus(MessageStatus.SENDING.getValue());
		send.setFromUid(user.uid);
		send.setToUid(userId);
		send.setBurnId("0");
		send.setContentType(MessageType.FINGER.getValue());
		send.setCreateTime(System.currentTimeMillis());
		// The choice is stored as text; choice 2 becomes "2".
		send.setContent(String.valueOf(choice));
		ChatMessageDao dao = ChatMessageDao.getInstance(activity, userId, false);
		// When isAdd is set or no DAO exists, nothing is inserted and the record's current local
		// id goes to the server.
		if (dao != null && !isAdd) {
			send.setLocalId(dao.insert(send));
			MessageSender.sendMessage(callback, 4633, send);
		}
		sendToServer(activity, data, MessageType.FINGER.getValue(), 0, userId, "", nick, sex,
				send.getLocalId(), send);
	}
}
