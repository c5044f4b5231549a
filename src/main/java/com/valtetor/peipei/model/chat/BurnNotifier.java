package com.valtetor.peipei.model.chat;

import android.app.Activity;
import android.content.Context;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.data.chat.ReceiptStore;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.db.entity.ReceiptRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.util.PathManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Media files of sent messages, burn receipts that failed (kept to be sent again), and clearing
 * a conversation.
 */
public class BurnNotifier {

	/** Keeps the receipt for the peer's burn message so it is sent again later. */
	public static void notifyReceiptFailed(Context context, int uid, String burnId, String nick,
			int sex) {
		// Without a logged-in user nothing is kept, and the caller is not told.
		if (BAApplication.currentUser == null) {
			return;
		}
		ReceiptRecord record = new ReceiptRecord();
		// The record's fields carry the receipt table's columns as saveReceipt writes them:
		// messageId is the peer uid, fromUid my nick, toUid the peer's nick, fromNick my sex,
		// fromSex the peer's sex.
		record.setMessageId(uid);
		record.setBurnId(burnId);
		record.setFromUid(new String(BAApplication.currentUser.nick));
		record.setToUid(nick);
		record.setFromNick(BAApplication.currentUser.sex.intValue());
		record.setFromSex(sex);
		ReceiptStore.saveReceipt(context, record);
	}

	/**
	 * Writes the data of a sent image or voice as uid_localId in the chat's image or voice folder and
	 * returns its path, or "" when it could not be written.
	 */
	public static String saveMessageFile(Activity activity, int uid, long localId, byte[] data,
			boolean isImage) {
		String dir = PathManager.getChatFileDir(activity, uid, isImage ? AppConfig.MessageContentType.IMAGE.getValue()
				: AppConfig.MessageContentType.VOICE.getValue());
		// uid 42 and localId 7 give the file "42_7"; the same pair always maps to the same file.
		File file = new File(dir, uid + "_" + localId);
		FileUtils.writeFile(data, file.getAbsolutePath());
		// Existence after the write is the only success check made here.
		return file.exists() ? file.getAbsolutePath() : "";
	}

	public static String saveMessageData(Activity activity, int uid, long localId, byte[] data,
			boolean isImage) {
		return saveMessageFile(activity, uid, localId, data, isImage);
	}

	/** Deletes every message of the conversation. */
	public static boolean deleteChat(Activity activity, int id, boolean isGroup) {
		// Long.MAX_VALUE as the bound takes in every message; the result is always true.
		ChatMessageDao.getInstance(activity, id, isGroup).clear(Long.MAX_VALUE);
		return true;
	}

	/** The contents (file names) of the conversation's messages of the given type. */
	public List<String> getVideoNames(Activity activity, int id, int type, boolean isGroup) {
		List<String> names = new ArrayList<String>();
		// Integer.MAX_VALUE as the count reads the whole conversation into memory.
		for (Object o : ChatMessageDao.getInstance(activity, id, isGroup).query(0, Integer.MAX_VALUE)) {
			ChatMessageRecord record = (ChatMessageRecord) o;
			// A record matches on either its content type or its type.
			if (record.getContentType() == type || record.getType() == type) {
				names.add(record.getContent());
			}
		}
		return names;
	}
}
