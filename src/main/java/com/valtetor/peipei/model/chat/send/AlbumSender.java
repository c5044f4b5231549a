package com.valtetor.peipei.model.chat.send;

import android.app.Activity;
import android.content.Context;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.entity.ChatAlbumEntity;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.AppConfig.MessageType;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;

/**
 * Sends one of my private albums at a price. The item carries the album's id where the receiver
 * reads it (dataId, which the send fills from the burn id) and the price as its text; the record
 * keeps the same fields a received album is stored with (ChatDataParser.parseAlbum).
 */
public class AlbumSender extends ChatSendBase{

	/**
	 * One shared sender per process, created on first use.
	 */
	private static AlbumSender instance;

	public static synchronized AlbumSender getInstance() {
		if (instance == null) {
			instance = new AlbumSender();
		}
		return instance;
	}

	public void sendAlbum(Activity activity, int albumId, int price, int userId, String nick,
			int sex, DataCallback callback) {
		UserInfo user = CurrentUserHelper.getCurrentUser((Context) activity);
		// Without a logged-in user nothing is stored or sent and callback is not told.
		if(user == null){
			return;
		}
		mActivity = activity;
		mManager = callback;
		ChatAlbumEntity album = new ChatAlbumEntity();
		// toJson writes this as {"uid":"42","nick":…,"albumid":"7","content":"100"} for uid 42,
		// album 7, price 100.
		album.uid = user.uid.intValue();
		album.nick = new String(user.nick);
		album.albumId = String.valueOf(albumId);
		album.content = String.valueOf(price);
		ChatMessageRecord send = new ChatMessageRecord();
		send.setStatus(MessageStatus.SENDING.getValue());
		send.setFromUid(user.uid);
		send.setToUid(userId);
		// Burn id "0": the album's id travels separately, in the slot the server reads as the data
		// id.
		send.setBurnId("0");
		send.setContentType(MessageType.PRIVATE_ALBUM.getValue());
		send.setCreateTime(System.currentTimeMillis());
		send.setContent(ChatMessageParser.toJson(album));
		// 4632 goes out before the record is stored; 4633 carries the record once it has its local
		// id.
		MessageSender.sendMessage(callback, 4632);
		ChatMessageDao dao = ChatMessageDao.getInstance(activity, userId, false);
		if(dao != null){
			// The local id from the insert ties the server's answer to this record.
			send.setLocalId(dao.insert(send));
			MessageSender.sendMessage(callback, 4633, send);
			dispatchMessage(activity, nick, sex, userId, 0,
					activity.getString(R.string.private_album), send.getCreateTime());
		}
		// The price text is sent as the data, and the album id as the burn id.
		sendToServer(activity, album.content.getBytes(), MessageType.PRIVATE_ALBUM.getValue(),
				0, userId, album.albumId, nick, sex, send.getLocalId(), send);
	}
}
