/*
 * Receives decoded packets from the long-lived connection, stores incoming chat messages in
 * per-conversation tables and reports results to the UI over EventBus. As a ConnectionListener,
 * onEvent branches on the packet class. Chat packets go to handleChatPacket, which acknowledges
 * the packet and then either persists the item via dispatchMessage or, for chat mode 2, turns it
 * into show-room events via postChatEvent. Ack packets refresh the cached current user, and other
 * response packets carry footprint, fans and offline-transfer markers. One shared instance holds
 * the listeners set by setListener, setCallback and sendChatMessage, so the most recent caller of
 * each setter wins.
 */
package com.valtetor.peipei.model.chat;

import android.content.Context;
import android.text.TextUtils;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.ChatDataParser;
import com.valtetor.peipei.model.callback2.ChatReceiptCallback;
import com.valtetor.peipei.model.entity.ChatAlbumEntity;
import com.valtetor.peipei.model.entity.ChatMessageReceiptEntity;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.model.event.MessageEvent;
import com.valtetor.peipei.model.event.ReceiptEvent;
import com.valtetor.peipei.model.event.MessageStickyEvent;
import com.valtetor.peipei.model.request.LongConnectionModel;
import com.valtetor.peipei.model.request.SendPacketRequest;
import com.valtetor.peipei.model.request.UserInfoRequest;
import com.valtetor.peipei.model.request.ChatRequest;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.data.ChatRoomInfo;
import com.valtetor.peipei.net.protocol.data.HaremAgreeInfo;
import com.valtetor.peipei.net.protocol.data.FansInfo;
import com.valtetor.peipei.net.protocol.data.GiftShowInfo;
import com.valtetor.peipei.net.protocol.data.FootprintInfo;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.net.protocol.data.SyncPacket;
import com.valtetor.peipei.net.protocol.data.ChatResponse;
import com.valtetor.peipei.net.protocol.data.ResponsePacket;
import com.valtetor.peipei.net.protocol.data.ChatAckResponse;
import com.valtetor.peipei.net.protocol.data.SystemNotifyInfo;
import com.valtetor.peipei.net.protocol.data.GiftItem;
import com.valtetor.peipei.net.protocol.data.GiftList;
import com.valtetor.peipei.net.protocol.data.GiftInfo;
import com.valtetor.peipei.net.protocol.data.RoomRoleInfo;
import com.valtetor.peipei.net.protocol.data.RoomInfo;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.net.protocol.UserProfile;
import com.valtetor.peipei.net.protocol.FingerGuessing;
import com.valtetor.peipei.net.protocol.data.HaremJoinInfo;
import com.valtetor.peipei.net.protocol.BroadcastInfo;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.storage.db.entity.MessageEntity;
import com.valtetor.peipei.storage.db.entity.MessageRecord;
import com.valtetor.peipei.storage.db.table.MessageStore;
import com.valtetor.peipei.storage.db.table.MessageTable;
import com.valtetor.peipei.storage.db.table.VoiceFileTable;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Acting as the send handler too means receipts for messages sent through sendChatMessage come
 * back to onReceipt on this same object.
 */
public class ChatMessageManager implements LongConnectionModel.ConnectionListener, SendPacketRequest.ResponseHandler {

	/**
	 * Null until setListener is called; it is only handed on to ChatDataParser.handleBroadcast for
	 * broadcast items.
	 */
	private MessageListener notifyListener;

	/**
	 * Set by setCallback together with chatFlag and callback; dispatchMessage passes this field,
	 * not the packet's mode, to MessageSaver.notifySaved.
	 */
	private int chatMode = 0;

	private boolean chatFlag = false;

	/**
	 * Receives saved incoming entities through MessageSaver.notifySaved; null until setCallback
	 * runs.
	 */
	private SendCallback callback;
	/**
	 * Replaced on every sendChatMessage call, so onReceipt forwards to whichever listener was
	 * stored last.
	 */
	private ChatReceiptCallback receiptListener;

	private Context appContext;
	/**
	 * Created lazily by getInstance under a class-level lock checked twice.
	 */
	private static ChatMessageManager instance;

	private ChatMessageManager(Context ctx) {
		appContext = ctx;
	}

	/**
	 * The context given on the first call is the one kept; contexts passed on later calls are
	 * ignored.
	 */
	public static ChatMessageManager getInstance(Context ctx) {
		if (null == instance) {
			synchronized (ChatMessageManager.class) {
				if (null == instance) {
					instance = new ChatMessageManager(ctx);
				}
			}
		}
		return instance;
	}

	/**
	 * Builds a SYSTEM entity already marked successful and unread, with empty extra info, inserts
	 * it into the table for id and isGroup, then returns it.
	 */
	public static MessageEntity createSystemMessage(Context context, int id,
			String plain, long time, boolean isGroup) {
		MessageEntity msgEntity = new MessageEntity();
		msgEntity.setStatus(AppConfig.MessageStatus.SUCCESS.getValue());
		msgEntity.setDirection(AppConfig.MessageTarget.TO_FRIEDN.getValue());
		msgEntity.setUid(id);
		msgEntity.setExtraInfo("");
		msgEntity.setReadState(0);
		msgEntity.setType(AppConfig.MessageType.SYSTEM.getValue());
		msgEntity.setCreateTime(time);
		msgEntity.setContent(plain);

		MessageTable messageTable = MessageTable.getInstance(context, id, isGroup);
		messageTable.insert(msgEntity);

		return msgEntity;
	}

	/**
	 * Stamps the record with the current time and unread state, then leaves storage to
	 * MessageUtils.saveMessage.
	 */
	public static void saveMessage(Context ctx, int oid, String plainText,
			int type, int istriaFlg, String token) {

		MessageRecord message = new MessageRecord();
		message.setUid(oid);
		message.setTime(System.currentTimeMillis());
		message.setReadState(0);
		message.setType(type);
		message.setIstriaFlg(istriaFlg);
		message.setContent(plainText);
		message.setToken(token);
		MessageUtils.saveMessage(ctx, message);
	}

	public static void updateLastMessage(Context ctx, int id, String plainText,
			boolean isGroup) {
		MessageTable table = MessageTable.getInstance(ctx, id, isGroup);
		table.updateLastMessage(plainText);
	}

	/**
	 * 消息更新接口
	 */
	public interface MessageListener {
		/**
		 * The listener is given to ChatDataParser.handleBroadcast when a broadcast item arrives.
		 */
		void onMessageUpdate(BroadcastInfo msg, boolean success);
	}

	public interface SendCallback {
		/**
		 * Called from MessageSaver.notifySaved with the stored entity and the incoming packet's
		 * chat mode.
		 */
		void onSend(MessageEntity msgEntity, int sendMode);
	}

	/**
	 * Returns up to number rows starting at firstIndex from the conversation table of firstId;
	 * ordering is whatever MessageTable.query yields.
	 */
	public List updateMessageList(Context context, int firstId, int firstIndex,
			int number, boolean isGroup) {
		MessageTable messageTable = MessageTable.getInstance(context, firstId, isGroup);
		return messageTable.query(firstIndex, number);
	}

	/**
	 * Calls updateUnread with 0 when the store exists, then recounts the total and posts it as a
	 * sticky "message" event, so subscribers registering later still get the latest count; the
	 * same total is returned.
	 */
	public static int updateUnreadCount(Context context, int businessFlg,
			int istriaFlg) {
		MessageStore messageStore = MessageStore.getInstance(context);
		if (null != messageStore) {
			messageStore.updateUnread(0, businessFlg, istriaFlg);
		}

		int unReadNum = MessageUtils.getUnreadCount(context);
		MessageStickyEvent messageEvent = new MessageStickyEvent();
		messageEvent.setTag("message");
		messageEvent.setCount(unReadNum);
		EventBus.getDefault().postSticky(messageEvent);

		return unReadNum;
	}

	public void updateMessageStatus(Context context, int firstId, int status,
			long time, long updateTime, boolean isGroup) {
		MessageTable messageTable = MessageTable
				.getInstance(context, firstId, isGroup);
		// A null table makes this a silent no-op.
		if (null != messageTable) {
			messageTable.updateStatus(status, time, updateTime);
		}
	}

	/**
	 * The RECEIPT case uses this with READED_BURN and the message id as text.
	 */
	public void updateMessageContent(Context context, int firstId, int status,
			String plainText, boolean isGroup) {
		MessageTable messageTable = MessageTable
				.getInstance(context, firstId, isGroup);
		if (null != messageTable) {
			messageTable.updateContent(status, plainText);
		}
	}

	// 清空该用户消息记录
	public void clearMessage(Context context, int firstId, boolean isGroup,
			long time) {

		MessageTable table = MessageTable.getInstance(context, firstId, isGroup);
		// The time argument is passed straight to MessageTable.clear.
		table.clear(time);

	}

	@Override
	public void onEvent(int businessFlg, Object data, int tag) {
		// Set before any type check, so every packet, even one ignored below, marks that something
		// arrived.
		BAApplication.messageReceived = true;
		if (data instanceof ChatResponse) {
			ChatResponse chatResponse = (ChatResponse) data;

			handleChatPacket(chatResponse, tag);

		} else if (data instanceof SyncPacket) {
			if (null != BAApplication.currentUser) {
				// Answers a sync with a UserInfoRequest; businessFlg goes in as seq and tag as
				// token.
				sendPacket(BAApplication.currentUser.auth, businessFlg, tag);
			}

		} else if (data instanceof ChatAckResponse) {
			ChatAckResponse ackResponse = (ChatAckResponse) data;
			UserInfo uinfo = ackResponse.userInfo;
			// Wealth and charm from the ack overwrite the cached user, which is then persisted
			// through UserCache.
			if (null != BAApplication.currentUser) {
				BAApplication.currentUser.wealth = uinfo.wealth;
				BAApplication.currentUser.charm = uinfo.charm;
				// 存用户信息
				UserCache userCache = UserCache.getInstance(appContext);
				userCache.saveUser(BAApplication.currentUser);
			}
			// Return code -28010 only posts a type-27 event; the timestamp, chatAcked flag and
			// room updates in the else branch are skipped.
			if (ackResponse.retCode.intValue() == -28010) {
				if (null != BAApplication.currentUser) {
					MessageEvent messageEvent = new MessageEvent();
					messageEvent.setType(27);
					EventBus.getDefault().post(messageEvent);
				}
			} else {
				// Records the current time under peipei_notification_chat_time.
				PreferenceStore.getInstance(appContext).putLong(System.currentTimeMillis(),
						"peipei_notification_chat_time");

				BAApplication.chatAcked = true;
				ChatRoomInfo room = ackResponse.room;
				int id = ackResponse.roomId.intValue();
				// Room state changes only for a positive room id; zero or negative leaves
				// BAApplication.roomId and chatRoom untouched.
				if (id > 0 && BAApplication.currentUser != null) {
					BAApplication.roomId = id;
					BAApplication.chatRoom = room;
					MessageEvent messageEvent = new MessageEvent();
					messageEvent.setNumber(id);
					messageEvent.setData(room);
					messageEvent.setType(50);
					EventBus.getDefault().post(messageEvent);
				}
			}
		} else if (data instanceof ResponsePacket) {
			ResponsePacket responsePacket = (ResponsePacket) data;
			// Only the first item of the body list is examined; any further items are ignored.
			TodoContentList chatItemList = responsePacket.body.items;

			AlbumInfo2 item = null;
			if (null != BAApplication.currentUser) {
				// The acknowledgement goes out before the item is checked, with token 0 and tag as
				// businessFlg.
				sendData(BAApplication.currentUser.auth, 0, tag);
			}

			if (null != chatItemList && chatItemList.size() != 0) {
				item = (AlbumInfo2) chatItemList.get(0);
			}

			if (null != item) {
				if (item.type.intValue() == AppConfig.MessageType.FOOTPRINT
						.getValue()) {
					if (null != BAApplication.currentUser) {
						// The per-user flag is written before decoding, so it stays set even when
						// the footprint data fails to decode.
						PreferenceStore store = PreferenceStore
								.getInstance(appContext,
										""
												+ BAApplication.currentUser.uid
														.intValue());
						store.putBoolean(Boolean.valueOf(true),
								"peipei_intersted_new");
					}

					try {
						FootprintInfo footInfo = new FootprintInfo();
						AsnDecoder os = new AsnDecoder(
								item.data);
						// On an AsnException the trace is printed and no type-69 event is posted.
						footInfo.decode(os);
						MessageEvent event = new MessageEvent();
						event.setType(69);
						event.setNumber(footInfo.count.intValue());
						EventBus.getDefault().post(event);

					} catch (AsnException e2) {
						e2.printStackTrace();
					}
				} else if (item.type.intValue() == AppConfig.MessageType.GOGIRL_DATA_TYPE_TOPIC_FEED
						.getValue()) {
					ChatDataParser.handleTopicFeed(appContext, item);
				} else if (item.type.intValue() == AppConfig.MessageType.GOGIRL_DATA_TYPE_FANS
						.getValue()) {
					// Keeps a comma-separated list of unread fan uids under peipei_fans_unread_uid
					// in the current user's store.
					FansInfo fInfo = new FansInfo();
					AsnDecoder os = new AsnDecoder(
							item.data);
					try {
						fInfo.decode(os);
						PreferenceStore store = PreferenceStore
								.getInstance(appContext,
										""
												+ BAApplication.currentUser.uid.intValue());
						String uids = store
								.getString("peipei_fans_unread_uid");
						// Example: stored "5" and incoming 7 gives "5,7"; incoming 5 equals the
						// stored text and leaves it unchanged; an empty store starts the list with
						// the uid alone.
						if (TextUtils.isEmpty(uids)) {
							uids = "" + fInfo.uid.intValue();
						} else if (!uids.equals("" + fInfo.uid.intValue())
								&& !uids.startsWith(fInfo.uid.intValue() + ",")
								&& !uids.contains("," + fInfo.uid.intValue() + ",")) {
							uids = uids + "," + fInfo.uid.intValue();
						}
						// The list is written back even when no uid was added.
						PreferenceStore
								.getInstance(appContext,
										""
												+ BAApplication.currentUser.uid.intValue())
								.putString(uids, "peipei_fans_unread_uid");
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Runs whether or not the fans data decoded.
					ChatDataParser.refreshFans(appContext);
				} else if (item.type.intValue() == AppConfig.MessageType.GOGIRL_DATA_TYPE_BEGIN_TRANS_OFFLINE_MSG
						.getValue()) {
					// Start of offline transfer records its start time and raises the transferring
					// flag before posting type 70.
					OfflineState.startTime = System.currentTimeMillis();
					OfflineState.transferring = true;
					MessageEvent event2 = new MessageEvent();
					event2.setType(70);
					EventBus.getDefault().post(event2);
				} else if (item.type.intValue() == AppConfig.MessageType.GOGIRL_DATA_TYPE_END_TRANS_OFFLINE_MSG
						.getValue()) {
					// The flag is cleared first, type 71 is posted, and a type-68 event with the
					// unread total follows only when that total is above zero.
					OfflineState.transferring = false;
					MessageEvent event2 = new MessageEvent();
					event2.setType(71);
					EventBus.getDefault().post(event2);
					int unReadNum = MessageUtils.getUnreadCount(appContext);
					if (unReadNum > 0) {
						MessageEvent messageEvent = new MessageEvent();
						messageEvent.setNumber(unReadNum);
						messageEvent.setType(68);
						EventBus.getDefault().post(messageEvent);
					}
				}
			}
		}
	}

	public void setListener(MessageListener notifyListener) {
		this.notifyListener = notifyListener;
	}

	public void setCallback(SendCallback callback, int chatMode, boolean isGroup) {
		this.callback = callback;
		this.chatMode = chatMode;
		this.chatFlag = isGroup;
	}

	public void sendData(byte[] from, int token, int businessFlg) {
		new ChatRequest().send(from, BAApplication.clientVersion, token, businessFlg,
				LongConnectionModel.getInstance());
	}

	public void sendChatMessage(byte[] to, int seq, int fromFlg, byte[] from,
			int notifyNumber, int chatMode, int type, String content,
			String fileName, String duration, int likeRising, int tidFlg,
			ChatReceiptCallback receiptListener, int verifyNumber) {
		SendPacketRequest req = new SendPacketRequest();
		this.receiptListener = receiptListener;
		req.send(to, seq, fromFlg, from, notifyNumber, chatMode, type, content,
				fileName, duration, likeRising, tidFlg, verifyNumber, null, this);
	}

	public void sendPacket(byte[] from, int seq, int token) {
		new UserInfoRequest().requestInfo(from, BAApplication.clientVersion, seq, token,
				LongConnectionModel.getInstance());
	}

	/**
	 * Synchronized, so chat packets are handled one at a time on this instance; without a current
	 * user the packet is dropped and not even acknowledged.
	 */
	public synchronized void handleChatPacket(ChatResponse chatResponse, int tagFlg) {
		if (null != BAApplication.currentUser) {
			sendData(BAApplication.currentUser.auth, 0, tagFlg);

			AlbumInfo2 item = ChatDataParser.getChatItem(chatResponse);

			if (null != item) {
				AppConfig.MessageType messageType = AppConfig.MessageType
						.fromValue(item.type.intValue());
				MessageEntity entity = null;
				// Broadcast, receipt, topic-feed and fans items get no entity, so entity stays
				// null for them.
				if (messageType != AppConfig.MessageType.BROADCAST_MESSAGE
						&& messageType != AppConfig.MessageType.RECEIPT
						&& messageType != AppConfig.MessageType.GOGIRL_DATA_TYPE_TOPIC_FEED
						&& messageType != AppConfig.MessageType.GOGIRL_DATA_TYPE_FANS) {
					entity = ChatDataParser.parseMessageEntity(chatResponse, item);
				}
				int chatMode = chatResponse.head.chatMode.intValue();
				// The oid handed on to MessageSaver is the sender, head.uid: the conversation it belongs to.
				int oid = chatResponse.head.uid.intValue();
				String name = new String(chatResponse.head.nick);
				// In chat mode 1 the display name comes from receiveName instead of nick.
				if (chatMode == 1) {
					name = new String(chatResponse.head.receiveName);
				}
				// Any mode except 2 is stored via dispatchMessage with a starting id of -1; mode 2
				// becomes show-room events only while a show room is open. Example: mode 2 TEXT
				// with showRoom null is dropped.
				if (chatMode != 2 && null != messageType) {
					dispatchMessage(chatResponse, -1, item, messageType, entity,
							chatMode, oid, name);
				} else if (null != messageType && BAApplication.showRoom != null) {
					postChatEvent(chatResponse, item, messageType);
				}
			}
		}
	}

	/**
	 * id ends positive only when a MessageSaver call returns a positive value; only then does the
	 * entity take that id and notifySaved run. Receipt, broadcast, topic-feed and fans cases never
	 * save, so they leave id at -1.
	 */
	private void dispatchMessage(ChatResponse chatResponse, long id,
			AlbumInfo2 item, AppConfig.MessageType messageType,
			MessageEntity entity, int isHerem, int oid, String name) {

		switch (messageType) {
		case RECEIPT:
			// Marks the message named by dataId in the sender's one-to-one table (isGroup false)
			// as READED_BURN, then posts a sticky ReceiptEvent with the same id.
			instance.updateMessageContent(appContext,
					chatResponse.head.uid.intValue(),
					AppConfig.MessageStatus.READED_BURN.getValue(),
					new String(item.dataId), false);
			ReceiptEvent receiptEvent = new ReceiptEvent();
			receiptEvent.setMsgId(new String(item.dataId));
			EventBus.getDefault().postSticky(receiptEvent);
			break;
		case NEW_GIFT:
			GiftList giftList = ChatDataParser.parseGiftShow(appContext,
					chatResponse, item).gifts;
			// The gift message is stored first; the id is then zeroed when the first gift id is
			// 1000 or more, so gift 1005 is saved without notifySaved, while gift 20 is notified.
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					giftList);
			GiftItem giftIem = (GiftItem) giftList.get(0);
			if (null != giftIem && giftIem.giftInfo.id.intValue() >= 1000) {
				id = 0;
			}
			break;
		case BROADCAST_MESSAGE:
			ChatDataParser.handleBroadcast(appContext, item,
					notifyListener);
			break;
		case FINGER:
		case WITHANTEFINGER:
		case NEWFINGER:
			FingerGuessing fingerGuessing = ChatDataParser
					.parseFinger(item);
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					fingerGuessing);
			break;
		case JOINHAREM:

			HaremJoinInfo haremJoinInfo = ChatDataParser
					.parseHaremJoin(item);
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					haremJoinInfo);
			break;
		case AGREEJOINHAREM:

			HaremAgreeInfo haremAgreeInfo = ChatDataParser
					.parseHaremAgree(item);
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					haremAgreeInfo);
			break;
		case TEXT:
		case IMAGE:
		case IMAGE_KEY:
		case VOICE:
		case VOICE_KEY:
		case VIDEO:
		case BURN_IMAGE:
		case BURN_IMAGE_KEY:
		case BURN_VOICE:
		case BURN_VOICE_KEY:
		case GOGIRL_DATA_TYPE_SMILE:
			// Text and media types pass the raw payload bytes and dataInfo straight to
			// saveContent.
			id = MessageSaver.saveContent(appContext, isHerem, item.data,
					item.dataInfo.intValue(), oid, name, entity);
			break;
		case SYSTEMNOTIFYINFO:

			SystemNotifyInfo notifyInfo = ChatDataParser
					.parseSystemNotify(item);
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					notifyInfo);
			break;
		case CREATEREDPACKET:
		case UNPACKETREDPACKET:
			RedPacketInfo redInfo = ChatDataParser
					.parseRedPacket(item);
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					redInfo);
			break;
		case SKILLDEALINFO:

			SkillDealInfo skillDealInfo = ChatDataParser
					.parseSkillDeal(item);
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					skillDealInfo);
			break;
		case GGSKILLINFO:
			UserProfile profile = ChatDataParser
					.parseSkillInfo(item);
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					profile);
			break;
		case PRIVATE_ALBUM:
			ChatAlbumEntity album = ChatDataParser.parseAlbum(
					chatResponse, item);
			id = MessageSaver.saveMessage(appContext, isHerem, oid, name, entity,
					album);

			break;
		case GOGIRL_DATA_TYPE_TOPIC_FEED:
			ChatDataParser.handleTopicFeed(appContext, item);
			break;
		case GOGIRL_DATA_TYPE_FANS:
			ChatDataParser.refreshFans(appContext);
			break;
		
		default:
			// Unrecognized types are stored as a fixed text only when both nick and receiveName
			// are non-empty; otherwise nothing is saved and id stays -1.
			if (!TextUtils.isEmpty(new String(chatResponse.head.nick))
					&& !TextUtils.isEmpty(new String(chatResponse.head.receiveName))) {
				id = MessageSaver.saveContent(appContext, isHerem,
						"版本过低，需要升级才能显示此功能".getBytes(),
						item.dataInfo.intValue(), oid, name, entity);
			}
			break;
		}
		if (id > 0) {
			entity.setId(id);
			// The screen state set by setCallback goes along with the packet's own chat mode.
			MessageSaver.notifySaved(appContext, chatFlag, chatMode, callback,
					entity, chatResponse.head.chatMode.intValue());
		}
	}

	/**
	 * Each handled case drops items belonging to a room other than the open show room; TEXT and
	 * VOICE compare head.roomId with getRoomId, while the others compare against
	 * getRoom().getId().
	 */
	private void postChatEvent(ChatResponse chatResponse, AlbumInfo2 item,
			AppConfig.MessageType messageType) {
		ShowChatEntity showChatEntity = new ShowChatEntity();
		MessageEvent messageEvent = new MessageEvent();
		switch (messageType) {
		case TEXT:
			if (chatResponse.head.roomId.intValue() == BAApplication.showRoom
					.getRoomId()) {
				showChatEntity.type = item.type.intValue();
				showChatEntity.data = new String(item.data);
				showChatEntity.nick = new String(chatResponse.head.nick);
				showChatEntity.uid = chatResponse.head.uid.intValue();
				showChatEntity.sex = chatResponse.head.sex.intValue();
				showChatEntity.receiveName = new String(
						chatResponse.head.receiveName);
				messageEvent.setType(72);
				messageEvent.setData(showChatEntity);
				EventBus.getDefault().post(messageEvent);
			}
			break;
		case VOICE:
			if (chatResponse.head.roomId.intValue() == BAApplication.showRoom
					.getRoomId()) {
				showChatEntity.type = 45;
				showChatEntity.voiceLength = item.dataInfo.intValue();
				showChatEntity.nick = new String(chatResponse.head.nick);
				showChatEntity.uid = chatResponse.head.uid.intValue();
				showChatEntity.sex = chatResponse.head.sex.intValue();
				// The file name is the decimal prefix followed by the decimal suffix, e.g. prefix
				// 12 and suffix 345 give "12345", placed in PathManager's directory 0.
				String msgid = new StringBuilder()
						.append(chatResponse.head.msgIdPrefix.intValue())
						.append(chatResponse.head.msgIdSuffix.intValue()).toString();
				File mRecord = new File(PathManager.getInstance().getDir(0),
						msgid);
				try {
					mRecord.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				FileUtils.writeFile(item.data, mRecord.getAbsolutePath());
				showChatEntity.voiceFile = mRecord.getAbsolutePath();
				// The same entity joins both the playback queue and the history.
				BAApplication.voiceQueue.add(showChatEntity);
				BAApplication.voiceHistory.add(showChatEntity);
				VoiceFileTable voiceFileTale = VoiceFileTable
						.getInstance(appContext);
				// The last path segment is the file name; it is registered in VoiceFileTable only
				// once per name and type 45.
				String[] dirs = showChatEntity.voiceFile.split("/");
				if (!voiceFileTale.exists(
						dirs[dirs.length - 1],
						showChatEntity.type)) {
					voiceFileTale.insert(
							dirs[dirs.length - 1],
							showChatEntity.type, 0);
				}

				// Inside the show room the UI receives a type-73 event; outside it, playback of
				// the next queued voice starts unless the player reports state 1.
				if (BAApplication.inShowRoom) {
					messageEvent.setType(73);
					messageEvent.setData(showChatEntity);
					EventBus.getDefault().post(messageEvent);
				} else {
					if (BAApplication.voicePlayer.getState() != 1) {
						BAApplication.getInstance().playNextVoice();
					}
				}
			}
			break;
		case GOGIRL_DATA_TYPE_SHOW_GIFT_PUSH:
			GiftShowInfo gShowInfo = ChatDataParser.parseGiftShow(
					appContext, chatResponse, item);

			showChatEntity.series = gShowInfo.series.intValue();
			// Concurrency is updated only for the current user's own gifts with a non-negative
			// value, followed by a type-82 event.
			if (gShowInfo.concurrency.intValue() >= 0
					&& gShowInfo.uid.intValue() == BAApplication.currentUser.uid
							.intValue()) {
				// 并发数
				BAApplication.giftConcurrency = gShowInfo.concurrency.intValue();
				BAApplication.giftCountChanged = true;
				MessageEvent mEvent = new MessageEvent();
				mEvent.setType(82);
				EventBus.getDefault().post(mEvent);
			}
			GiftList gList = gShowInfo.gifts;
			// Only the first gift is shown, and only when its room is the open show room.
			if (!gList.isEmpty()) {
				GiftItem item1 = (GiftItem) gList.get(0);
				// 数据是发送给自己的
				if (item1.roomId.intValue() == BAApplication.showRoom
						.getRoom().getId()) {
					GiftInfo item11 = item1.giftInfo;
					showChatEntity.type = 48;
					showChatEntity.giftId = item11.id.intValue();
					showChatEntity.giftKey = new String(item11.key);
					showChatEntity.giftName = new String(item11.name);
					showChatEntity.giftNum = item1.count.intValue();
					showChatEntity.uid = item1.fromUid.intValue();
					showChatEntity.nick = new String(item1.nick);
					showChatEntity.sex = item1.sex.intValue();
					messageEvent.setType(72);
					messageEvent.setData(showChatEntity);
					EventBus.getDefault().post(messageEvent);
				}
			}
			break;

		case GOGIRL_DATA_TYPE_SHOW_ROOM_ROLE:
			RoomRoleInfo gsr = new RoomRoleInfo();
			AsnDecoder oos = new AsnDecoder(
					item.data);
			try {
				// A decode failure prints the trace and posts nothing.
				gsr.decode(oos);
				if (gsr.roomId.intValue() == BAApplication.showRoom
						.getRoom().getId()) {
					messageEvent.setType(74);
					messageEvent.setNumber(gsr.role.intValue());
					messageEvent.setUid(gsr.uid.intValue());
					messageEvent.setData(gsr);
					EventBus.getDefault().post(messageEvent);
				}
			} catch (AsnException e) {
				e.printStackTrace();
			}
			break;
		case GOGIRL_DATA_TYPE_ROOM_INFO:// 聊天室信息
			RoomInfo ri = new RoomInfo();
			AsnDecoder oos1 = new AsnDecoder(
					item.data);
			try {
				ri.decode(oos1);
				if (ri.roomId.intValue() == BAApplication.showRoom
						.getRoom().getId()) {
					// The same event object is posted twice, first as type 75 and then as type 77,
					// both carrying the decoded room info.
					messageEvent.setType(75);
					messageEvent.setData(ri);
					EventBus.getDefault().post(messageEvent);
					messageEvent.setType(77);
					messageEvent.setData(ri);
					EventBus.getDefault().post(messageEvent);
				}
			} catch (AsnException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * msgBaId and entity are not used; sendMode and receiptEntity are forwarded only when a
	 * receipt listener has been set.
	 */
	@Override
	public void onReceipt(byte[] msgBaId, int sendMode,
			ChatMessageReceiptEntity receiptEntity, MessageEntity entity) {
		// 回执

		if (null != receiptListener) {
			receiptListener.onChatReceipt(sendMode, receiptEntity);
		}
	}
}
