package com.valtetor.peipei.model.message.send;

import android.app.Activity;
import android.content.Context;

import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.model.chat.MessageUtils;
import com.valtetor.peipei.model.request.MessageSendTask;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.db.entity.MessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.util.message.MessageSender;

import java.math.BigInteger;

/**
 * Base of the group chat senders: the album a message travels in, the conversation-list update,
 * and the send result written back to the stored message.
 */
public class BaseMessageSender implements MessageSendTask.Callback {

	/**
	 * Subclasses set this before a send; onSendResult does nothing while it is null.
	 */
	protected Activity mActivity;

	protected DataCallback mUpdateCallBack;

	/**
	 * The outer album of a message: its type, the sender's uid and nick and the receiver's uid and
	 * nick. The caller puts the message itself in data.
	 */
	public AlbumInfo2 createNormalAlbum(UserInfo user, int type, int destUid, String destNick) {
		AlbumInfo2 album = new AlbumInfo2();
		album.type = BigInteger.valueOf(type);
		// Every field of the outer album gets a value, empty or zero, before encoding.
		album.data = "".getBytes();
		album.dataInfo = BigInteger.valueOf(0);
		album.dataId = "".getBytes();
		album.revInt0 = user.uid;
		album.revInt1 = BigInteger.valueOf(destUid);
		album.revStr0 = user.nick;
		// destNick is encoded with the platform default charset and must not be null.
		album.revStr1 = destNick.getBytes();
		return album;
	}

	/** The message item (type, data, seconds for voice) encoded for the album's data. */
	public byte[] createAlbumData(byte[] data, int type, int seconds) {
		AlbumInfo2 item = new AlbumInfo2();
		item.type = BigInteger.valueOf(type);
		item.data = data;
		// dataInfo carries the voice length in seconds.
		item.dataInfo = BigInteger.valueOf(seconds);
		item.dataId = "".getBytes();
		item.revInt0 = BigInteger.valueOf(0);
		item.revInt1 = BigInteger.valueOf(0);
		item.revStr0 = "".getBytes();
		item.revStr1 = "".getBytes();
		AsnEncoder encoder = new AsnEncoder();
		item.write(encoder);
		return encoder.toByteArray();
	}

	/** Writes the message as the last one of the conversation with uid. */
	public static void updateSessionEntity(Context context, String nick, int readState, int uid,
			int istriaFlg, String text, long time) {
		// A new record is built on each call and handed whole to MessageUtils.saveMessage.
		MessageRecord record = new MessageRecord();
		record.setUid(uid);
		record.setTime(time);
		record.setReadState(readState);
		record.setIstriaFlg(istriaFlg);
		record.setContent(text);
		// The nick is stored in the token field.
		record.setToken(nick);
		MessageUtils.saveMessage(context, record);
	}

	/**
	 * The stored message becomes SUCCESS or FAILED, and 4632 goes to the screen with the error
	 * code.
	 */
	@Override
	public void onSendResult(int errorCode, ChatMessageRecord record) {
		if (mActivity == null || record == null) {
			return;
		}
		// Any non-zero error code counts as a failure.
		int status = errorCode == 0 ? MessageStatus.SUCCESS.getValue() : MessageStatus.FAILED.getValue();
		record.setStatus(status);
		// The DAO is picked by the receiver's uid, the conversation that the record belongs to.
		ChatMessageDao dao = ChatMessageDao.obtain(mActivity, record.getToUid(), true);
		// The row is found by its local id, and the update time is now, not the send time.
		dao.updateStatus(status, record.getLocalId(), System.currentTimeMillis());
		if (mUpdateCallBack != null) {
			// arg1 is the raw error code, 0 on success.
			MessageSender.sendMessage(mUpdateCallBack, 4632, errorCode, 0);
		}
	}
}
