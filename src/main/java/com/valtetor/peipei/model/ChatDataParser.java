package com.valtetor.peipei.model;

import android.content.Context;
import android.text.TextUtils;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.entity.ChatAlbumEntity;
import com.valtetor.peipei.model.event.MessageEvent;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.BroadcastInfo;
import com.valtetor.peipei.net.protocol.FingerGuessing;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.net.protocol.UserProfile;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.data.GiftShowInfo;
import com.valtetor.peipei.net.protocol.data.HaremAgreeInfo;
import com.valtetor.peipei.net.protocol.data.HaremJoinInfo;
import com.valtetor.peipei.net.protocol.data.SystemNotifyInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.storage.db.entity.DynamicItem;
import com.valtetor.peipei.storage.db.entity.MessageEntity;
import com.valtetor.peipei.storage.session.DynamicStorage;

import de.greenrobot.event.EventBus;

import java.util.function.Consumer;

/**
 * Reads a pushed chat message: its item, the stored entity made from it, and the typed payloads
 * (ASN in item.data) of the message kinds that carry one. A payload that does not decode gives
 * null.
 */
public class ChatDataParser {

	/** The message item: the first item of the push, or null when it has none. */
	public static AlbumInfo2 getChatItem(ChatResponse chatResponse) {
		// body must not be null. Only its items may be missing or empty.
		TodoContentList items = chatResponse.body.items;
		if (items == null || items.isEmpty()) {
			return null;
		}
		// Only the first item is read, and any others in the push are left alone. The cast assumes
		// the list holds AlbumInfo2.
		return (AlbumInfo2) items.get(0);
	}

	/**
	 * A received message from head.uid, delivered and unread. Its content is written when it is
	 * saved (MessageSaver).
	 */
	public static MessageEntity parseMessageEntity(ChatResponse chatResponse, AlbumInfo2 item) {
		MessageEntity entity = new MessageEntity();
		entity.setStatus(AppConfig.MessageStatus.SUCCESS.getValue());
		entity.setDirection(AppConfig.MessageTarget.TO_ME.getValue());
		// For a received message, the conversation (uid) and the sender (fromUid) are both
		// head.uid.
		entity.setUid(chatResponse.head.uid.intValue());
		entity.setFromUid(chatResponse.head.uid.intValue());
		// Without a current user, toUid is left unset.
		if (BAApplication.currentUser != null) {
			entity.setToUid(BAApplication.currentUser.uid.intValue());
		}
		entity.setType(item.type.intValue());
		// Type and content type get the same number, which works because the shared kinds use
		// MessageContentType's numbers: a VIDEO item (25) gets content type 25.
		entity.setContentType(item.type.intValue());
		entity.setReadState(0);
		entity.setExtraInfo("");
		// The id is dataId's bytes read in the platform's default charset.
		entity.setMessageId(new String(item.dataId));
		// The time of receipt on this phone, not a time carried by the push.
		entity.setCreateTime(System.currentTimeMillis());
		entity.setContent("");
		return entity;
	}

	/**
	 * Unlike the parsers below, this never returns null. A payload that fails to decode still
	 * gives the object as decoding left it.
	 */
	public static GiftShowInfo parseGiftShow(Context context, ChatResponse chatResponse,
			AlbumInfo2 item) {
		GiftShowInfo info = new GiftShowInfo();
		try {
			info.decode(new AsnDecoder(item.data));
		} catch (AsnException e) {
			e.printStackTrace();
		}
		return info;
	}

	/** info read from the item's payload, or null when the payload does not decode. */
	private static <T> T decoded(T info, Consumer<AsnDecoder> read, AlbumInfo2 item) {
		try {
			// Only AsnException is turned into null. Any other exception reaches the caller.
			read.accept(new AsnDecoder(item.data));
			return info;
		} catch (AsnException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static FingerGuessing parseFinger(AlbumInfo2 item) {
		FingerGuessing info = new FingerGuessing();
		return decoded(info, info::decode, item);
	}

	public static HaremJoinInfo parseHaremJoin(AlbumInfo2 item) {
		HaremJoinInfo info = new HaremJoinInfo();
		return decoded(info, info::decode, item);
	}

	public static HaremAgreeInfo parseHaremAgree(AlbumInfo2 item) {
		HaremAgreeInfo info = new HaremAgreeInfo();
		return decoded(info, info::decode, item);
	}

	public static SystemNotifyInfo parseSystemNotify(AlbumInfo2 item) {
		SystemNotifyInfo info = new SystemNotifyInfo();
		return decoded(info, info::decode, item);
	}

	public static RedPacketInfo parseRedPacket(AlbumInfo2 item) {
		RedPacketInfo info = new RedPacketInfo();
		return decoded(info, info::decode, item);
	}

	public static SkillDealInfo parseSkillDeal(AlbumInfo2 item) {
		SkillDealInfo info = new SkillDealInfo();
		return decoded(info, info::readFrom, item);
	}

	public static UserProfile parseSkillInfo(AlbumInfo2 item) {
		UserProfile info = new UserProfile();
		return decoded(info, info::readFrom, item);
	}

	/** A private album shared by head.uid: the item's id is the album id. */
	public static ChatAlbumEntity parseAlbum(ChatResponse chatResponse, AlbumInfo2 item) {
		ChatAlbumEntity album = new ChatAlbumEntity();
		album.uid = chatResponse.head.uid.intValue();
		// nick and data are read as text in the default charset. For an album, data is the
		// content, not an ASN payload.
		album.nick = new String(chatResponse.head.nick);
		album.albumId = new String(item.dataId);
		album.content = new String(item.data);
		return album;
	}

	/**
	 * A broadcast (the item's data is a BroadcastInfo: one BroadcastMessage) goes to the message
	 * listener, with false when it did not decode.
	 */
	public static void handleBroadcast(Context context, AlbumInfo2 item,
			ChatMessageManager.MessageListener listener) {
		BroadcastInfo msg = new BroadcastInfo();
		// success starts true, and only a decode failure clears it. msg goes to the listener
		// either way.
		boolean success = true;
		try {
			msg.decode(new AsnDecoder(item.data));
		} catch (AsnException e) {
			e.printStackTrace();
			success = false;
		}
		// Without a listener the payload is still decoded, then dropped.
		if (listener != null) {
			listener.onMessageUpdate(msg, success);
		}
	}

	/**
	 * A new topic feed: item.data is the topic (FollowerItem, as TopicInfoResponse carries one),
	 * kept as a dynamic (its writer, its text, its time in milliseconds), then announced as an
	 * event of the item's type.
	 */
	public static void handleTopicFeed(Context context, AlbumInfo2 item) {
		try {
			FollowerItem topic = new FollowerItem();
			topic.decode(new AsnDecoder(item.data));
			String text = "";
			// The first TEXT entry (type 0) gives the dynamic's text. If there is none, the text
			// stays empty.
			for (Object o : topic.topicContentList) {
				AlbumInfo2 entry = (AlbumInfo2) o;
				if (entry.type.intValue() == AppConfig.MessageContentType.TEXT.getValue()) {
					text = new String(entry.data);
					break;
				}
			}
			// createTime is in seconds: 12 becomes 12000 ms. The writer's userId is given twice.
			DynamicStorage.getInstance(context).save(new DynamicItem(topic.userId.intValue(), topic.nickName,
					topic.sex.intValue(), text, topic.createTime.longValue() * 1000, topic.topicId.intValue(),
					topic.userId.intValue()));
		} catch (AsnException e) {
			e.printStackTrace();
		}
		// The event is posted even when the topic failed to decode and nothing was saved.
		MessageEvent event = new MessageEvent();
		event.setType(item.type.intValue());
		EventBus.getDefault().post(event);
	}

	/**
	 * Announces the fans push (event of type GOGIRL_DATA_TYPE_FANS) with the number of unread
	 * fan uids kept for the current user.
	 */
	public static void refreshFans(Context context) {
		// Without a current user the event still goes out, with a count of 0.
		int count = 0;
		if (BAApplication.currentUser != null) {
			String uids = PreferenceStore.getInstance(context,
					"" + BAApplication.currentUser.uid.intValue()).getString("peipei_fans_unread_uid");
			if (!TextUtils.isEmpty(uids)) {
				// A comma-separated uid list: "7,9,12" counts 3, and "7,9," counts 2 because split
				// drops trailing empty parts. A missing or empty value counts 0.
				count = uids.split(",").length;
			}
		}
		MessageEvent event = new MessageEvent();
		event.setType(AppConfig.MessageType.GOGIRL_DATA_TYPE_FANS.getValue());
		event.setNumber(count);
		EventBus.getDefault().post(event);
	}
}
