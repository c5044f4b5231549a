package com.valtetor.peipei.model.chat;

import android.content.Context;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.entity.ChatMessageEntity;
import com.valtetor.peipei.model.event.MessageEvent;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.net.protocol.data.GiftItem;
import com.valtetor.peipei.net.protocol.data.GiftList;
import com.valtetor.peipei.storage.db.entity.MessageEntity;
import com.valtetor.peipei.storage.db.entity.MessageRecord;
import com.valtetor.peipei.storage.db.table.MessageTable;
import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.util.PathManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * Stores a received chat message in its conversation (chat mode 1 is a group/harem chat) and
 * tells the screens about it.
 */
class MessageSaver {

	/**
	 * A typed message is stored with its payload as JSON content (ChatMessageParser); a gift list
	 * by its first gift (id, key, name, count as giftsize); a skill deal with its host's nick and
	 * its skill's title. A payload that could not be decoded is
	 * not stored (-1).
	 */
	static long saveMessage(Context context, int isHarem, int oid, String name,
			MessageEntity entity, Object payload) {
		if (payload == null || entity == null) {
			return -1;
		}
		if (payload instanceof GiftList) {
			GiftList gifts = (GiftList) payload;
			// An empty gift list stores nothing; only the first gift of a longer list is kept.
			if (gifts.isEmpty()) {
				return -1;
			}
			GiftItem gift = (GiftItem) gifts.get(0);
			JSONObject content = new JSONObject();
			try {
				content.put("giftid", gift.giftInfo.id.toString());
				content.put("giftkey", new String(gift.giftInfo.key));
				content.put("giftname", new String(gift.giftInfo.name));
				content.put("giftsize", gift.count.toString());
				content.put("nick", new String(gift.nick));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			entity.setContent(content.toString());
		} else if (payload instanceof SkillDealInfo) {
			// the skill link's row reads the host's name as "nick" and the skill's title as "title"
			SkillDealInfo deal = (SkillDealInfo) payload;
			try {
				JSONObject content = new JSONObject(ChatMessageParser.toJson(payload));
				// toJson writes the host's nick under "skillnick"; it is moved to "nick". When
				// "skillnick" is missing, "nick" is left out.
				content.put("nick", content.remove("skillnick"));
				content.put("title", new String(deal.skillInfo.title));
				entity.setContent(content.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			entity.setContent(ChatMessageParser.toJson(payload));
		}
		return store(context, isHarem, oid, name, entity);
	}

	/**
	 * Text, smiles and media keys are stored as text. Inline image, voice and video bytes are
	 * written to a file named after the message id in the chat's folder (PathManager.getChatFileDir),
	 * and the content is the file's path. The length
	 * (voice seconds, data size) goes into extraInfo.
	 */
	static long saveContent(Context context, int isHarem, byte[] data, int length, int oid,
			String name, MessageEntity entity) {
		if (entity == null) {
			return -1;
		}
		AppConfig.MessageType type = AppConfig.MessageType.fromValue(entity.getType());
		if (type == AppConfig.MessageType.IMAGE || type == AppConfig.MessageType.BURN_IMAGE
				|| type == AppConfig.MessageType.VIDEO || type == AppConfig.MessageType.VOICE
				|| type == AppConfig.MessageType.BURN_VOICE) {
			String dir = PathManager.getChatFileDir(context, oid, entity.getType());
			// The file is named after the message id, or after the creation time when the id is
			// null or empty.
			String fileName = entity.getMessageId() != null && entity.getMessageId().length() > 0
					? entity.getMessageId() : String.valueOf(entity.getCreateTime());
			File file = new File(dir, fileName);
			FileUtils.writeFile(data, file.getAbsolutePath());
			entity.setContent(file.getAbsolutePath());
		} else {
			// Anything other than the listed media is decoded with the platform charset.
			entity.setContent(new String(data));
		}
		// The length is stored as text for every type, e.g. a voice of 15 seconds gives "15".
		entity.setExtraInfo(String.valueOf(length));
		return store(context, isHarem, oid, name, entity);
	}

	private static long store(Context context, int isHarem, int oid, String name,
			MessageEntity entity) {
		// isHarem 1 picks the group table; any other value picks the one-to-one table.
		long id = MessageTable.getInstance(context, oid, isHarem == 1).insert(entity);
		// The conversation row is written only after the message row went in, and is marked unread
		// (0).
		if (id > 0) {
			MessageRecord record = new MessageRecord();
			record.setUid(oid);
			record.setTime(entity.getCreateTime());
			record.setReadState(0);
			record.setType(entity.getType());
			record.setIstriaFlg(isHarem);
			record.setContent(preview(context, entity));
			record.setToken(name);
			MessageUtils.saveMessage(context, record);
		}
		// The inserted row's id is returned whether or not the conversation row was written.
		return id;
	}

	/**
	 * What the session list shows of a message: a picture, a clip or a video by its kind, a gift and
	 * a skill link as their rows tell them (the sender's nick; the host's nick and the skill's title),
	 * a harem application in the harem's words for it, a system notice by its title, anything else by
	 * its content.
	 */
	private static String preview(Context context, MessageEntity entity) {
		AppConfig.MessageType type = AppConfig.MessageType.fromValue(entity.getType());
		if (type == AppConfig.MessageType.IMAGE || type == AppConfig.MessageType.BURN_IMAGE) {
			return context.getString(R.string.session_image);
		} else if (type == AppConfig.MessageType.VOICE || type == AppConfig.MessageType.BURN_VOICE) {
			return context.getString(R.string.session_voice);
		} else if (type == AppConfig.MessageType.VIDEO) {
			return context.getString(R.string.session_video);
		} else if (type == AppConfig.MessageType.NEW_GIFT) {
			// A gift row shows the sender's nick read back from the "nick" key written by
			// saveMessage.
			return String.format(context.getString(R.string.chat_gift_context_message),
					ChatMessageParser.parse(entity.getContent()).getNick());
		} else if (type == AppConfig.MessageType.SKILLDEALINFO) {
			ChatMessageEntity skill = ChatMessageParser.parse(entity.getContent());
			// A skill row needs both "nick" and "title", as saveMessage writes them.
			return String.format(context.getString(R.string.str_skill_intergerin_success), skill.getNick(), skill.getTitle());
		} else if (type == AppConfig.MessageType.JOINHAREM) {
			return context.getString(R.string.str_join_harem_sent);
		} else if (type == AppConfig.MessageType.SYSTEMNOTIFYINFO) {
			return ChatMessageParser.parse(entity.getContent()).getTitle();
		}
		return entity.getContent();
	}

	/**
	 * The open chat screen (the callback set through setCallback) gets the message when it shows
	 * this kind of conversation. Outside the offline transfer the new unread total is posted as
	 * event 68; during the transfer it is posted once at its end.
	 */
	static void notifySaved(Context context, boolean isGroup, int chatMode,
			ChatMessageManager.SendCallback callback, MessageEntity entity, int messageChatMode) {
		// A group screen only gets chat mode 1 messages and a one-to-one screen only other modes,
		// and the screen's mode must match the message's.
		if (callback != null && chatMode == messageChatMode && isGroup == (messageChatMode == 1)) {
			callback.onSend(entity, messageChatMode);
		}
		// During the transfer event 68 is skipped here, so the end of the transfer must post the
		// total itself.
		if (!OfflineState.transferring) {
			MessageEvent event = new MessageEvent();
			event.setNumber(MessageUtils.getUnreadCount(context));
			event.setType(68);
			EventBus.getDefault().post(event);
		}
	}
}
