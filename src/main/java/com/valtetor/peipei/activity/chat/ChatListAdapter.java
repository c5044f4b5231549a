/*
 * Renders a chat conversation by handing each message row to one of sixteen per-kind sub-adapters,
 * chosen by the record's content type. The constructor builds all of them once from the same user
 * values and shares the item listener, UI callback and media callbacks among them. getItemViewType
 * feeds the content type back as the list's view type, so recycled rows return only to the
 * renderer that built them. updateSendStatus and updateStatusByTag change the status of stored
 * records in place and redraw nothing themselves. The new status therefore shows only after the
 * adapter is next notified.
 */
package com.valtetor.peipei.activity.chat;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.chat.adapter.BaseChatAdapter;
import com.valtetor.peipei.activity.chat.adapter.BurnImageAdapter;
import com.valtetor.peipei.activity.chat.adapter.BurnVoiceAdapter;
import com.valtetor.peipei.activity.chat.adapter.ChatCardAdapter;
import com.valtetor.peipei.activity.chat.adapter.ChatGiftAdapter;
import com.valtetor.peipei.activity.chat.adapter.ChatGroupJoinAdapter;
import com.valtetor.peipei.activity.chat.adapter.ChatHaremFaceAdapter;
import com.valtetor.peipei.activity.chat.adapter.ChatImageAdapter;
import com.valtetor.peipei.activity.chat.adapter.ChatLeftTextAdapter;
import com.valtetor.peipei.activity.chat.adapter.ChatStickerAdapter;
import com.valtetor.peipei.activity.chat.adapter.DefaultMessageAdapter;
import com.valtetor.peipei.activity.chat.adapter.GiftMessageAdapter;
import com.valtetor.peipei.activity.chat.adapter.RedPacketAdapter;
import com.valtetor.peipei.activity.chat.adapter.SystemNotifyAdapter;
import com.valtetor.peipei.activity.chat.adapter.TextMessageAdapter;
import com.valtetor.peipei.activity.chat.adapter.VideoMessageAdapter;
import com.valtetor.peipei.activity.chat.adapter.VoiceMessageAdapter;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;

import java.util.List;

public class ChatListAdapter extends BaseListAdapter {
	private BaseChatAdapter textAdapter;// 文本
	private BaseChatAdapter imageAdapter;// 图像
	private BaseChatAdapter defaultAdapter;// 默认
	private BaseChatAdapter voiceAdapter;// 语音
	private BaseChatAdapter videoAdapter;// 视频
	private BaseChatAdapter leftTextAdapter;
	private BaseChatAdapter giftAdapter;// 礼物
	private BaseChatAdapter textGiftAdapter;// 文字礼物
	private BaseChatAdapter burnImageAdapter;// 阅后即焚图像
	private BaseChatAdapter burnVoiceAdapter;// 阅后即焚语音
	private BaseChatAdapter groupJoinAdapter;// 群聊入群
	private BaseChatAdapter redPacketAdapter;// 红包
	private BaseChatAdapter stickerAdapter;// 表情
	private BaseChatAdapter cardAdapter;// 名片
	private ChatHaremFaceAdapter haremFaceAdapter;// 后宫颜文字
	private SystemNotifyAdapter systemNotifyAdapter;//系统通知

	public ChatListAdapter(Activity activity,
			int myId,
			String nickName,
			int gender,
			String headPicUrl,
			String charactor,
			Boolean isBalanceEnough,
			DataCallback uiHandler,
			VoiceMessageAdapter.VoiceClickListener voiceListener,
			BurnImageAdapter.BurnImageCallback imageCallback,
			BaseChatAdapter.ChatItemListener itemListener,
			ChatHaremFaceAdapter.FaceClickCallback faceCallback) {
		// Every sub-adapter is built eagerly here, so each row kind has its renderer ready before
		// the first getView. myId, gender and charactor reach all sixteen.
		super(activity);
		textAdapter = new TextMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		imageAdapter = new ChatImageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		defaultAdapter = new DefaultMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		voiceAdapter = new VoiceMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough, itemListener,voiceListener);
		videoAdapter = new VideoMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,  itemListener,uiHandler);
		leftTextAdapter = new ChatLeftTextAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		giftAdapter = new ChatGiftAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		textGiftAdapter = new GiftMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough, itemListener,uiHandler);
		burnImageAdapter = new BurnImageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener,uiHandler,imageCallback);
		burnVoiceAdapter = new BurnVoiceAdapter(activity, myId, gender, charactor,
				isBalanceEnough, itemListener,imageCallback);
		groupJoinAdapter = new ChatGroupJoinAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener,uiHandler);
		// The red packet, sticker, card and system notice renderers get null where the others take
		// itemListener. The red packet and sticker renderers also get a fixed true where the
		// others take isBalanceEnough.
		redPacketAdapter = new RedPacketAdapter(activity, myId, gender, charactor, true, null,uiHandler);
		stickerAdapter = new ChatStickerAdapter(activity, myId, gender, charactor, true, null);
		cardAdapter = new ChatCardAdapter(activity, myId, gender, charactor, isBalanceEnough, null,uiHandler);
		haremFaceAdapter = new ChatHaremFaceAdapter(activity, myId, gender, charactor, isBalanceEnough,itemListener, faceCallback);
		systemNotifyAdapter = new SystemNotifyAdapter(activity,myId,gender,charactor,isBalanceEnough,null, uiHandler);
	}

	// 修改发送状态
	public void updateSendStatus(int code, long localid) {
		// The method returns at once on a null or empty list. Otherwise each record whose local id
		// matches gets a status from code: 0 gives SUCCESS, -28045 BLACK, 1 SENDING and any other
		// value FAILED. For example, code 7 for local id 42 marks record 42 FAILED. The loop does
		// not stop at the first match, so duplicate local ids all change.
		if (items == null || items.size() == 0) {
			return;
		}
		List<ChatMessageRecord> list = (List<ChatMessageRecord>) items;
		for (ChatMessageRecord message : list) {
			if (message.getLocalId() == localid) {
				if (code == 0) {
					message.setStatus(AppConfig.MessageStatus.SUCCESS.getValue());
				} else if(code == -28045){
					message.setStatus(AppConfig.MessageStatus.BLACK.getValue());
				} else if(code == 1){
					message.setStatus(AppConfig.MessageStatus.SENDING.getValue());
				} else{
					message.setStatus(AppConfig.MessageStatus.FAILED.getValue());
				}
			}
		}
	}
	
	/**
	 * Sets status on every record whose message id equals tag, so duplicates all change and a null
	 * message id never matches. A null or empty tag changes nothing. items must already be set,
	 * since the loop reads it without a check.
	 */
	public void updateStatusByTag(int status, String tag){
		if(TextUtils.isEmpty(tag)){
			return;
		}
		for (ChatMessageRecord message : (List<ChatMessageRecord>)items) {
			if (tag.equals(message.getMessageId())) {
				message.setStatus(status);
			}
		}
	}

	/**
	 * getItemViewType returns the raw message type, or a type drawn by the default adapter when the
	 * message type is out of range, so convertView only comes back from a row of
	 * the same type. Each sub-adapter therefore only gets back views it built itself.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatMessageRecord messageRecord = (ChatMessageRecord) items
				.get(position);
		int messageType = messageRecord.getContentType();
		// Several content types share one renderer: 0 and 32 go to the text adapter, and 21, 28
		// and 41 go to the gift message adapter. Any type not listed, including 4, falls to the
		// default adapter. A new content type needs a case here and must stay below
		// getViewTypeCount, or getItemViewType folds it into 4.
		switch (messageType) {
		case 0:
		case 32:
			convertView = textAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		case 1:
		case 3:
			convertView = imageAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		case 2:
		case 6:
			convertView = voiceAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		case 12:
		case 13:
			convertView = burnVoiceAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		case 10:
		case 11:
			convertView = burnImageAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		case 19:
			convertView = giftAdapter.getView(position, convertView, parent, messageRecord);
			break;
		case 21:
		case 28:
		case 41:
			convertView = textGiftAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		case 22:
		case 23:
			convertView = leftTextAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		case 25:
			convertView = videoAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		case 26:
			convertView = groupJoinAdapter.getView(position, convertView, parent, messageRecord);
			break;
		case 29:
			convertView = redPacketAdapter.getView(position, convertView, parent, messageRecord);
			break;
		case 30:
			convertView = stickerAdapter.getView(position, convertView, parent, messageRecord);
			break;
		case 31:
			convertView = cardAdapter.getView(position, convertView, parent, messageRecord);
			break;
		case 36:
			convertView = haremFaceAdapter.getView(position, convertView, parent, messageRecord);
			break;
		case 49:
			convertView = systemNotifyAdapter.getView(position, convertView, parent, messageRecord);
			break;
		default:
			convertView = defaultAdapter.getView(position, convertView, parent,
					messageRecord);
			break;
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// Without a list, every position reports type 0.
		if (items == null) {
			return 0;
		} else {
			ChatMessageRecord chatMsg = (ChatMessageRecord) items.get(position);
			// The message type is used directly as the view type. A type outside 0..49 reports 4,
			// which has no case of its own and so is drawn by the default adapter, as such a type is.
			if (chatMsg == null) {
				return 0;
			}
			int type = chatMsg.getContentType();
			// For example, type 49 stays 49, while -1 and 50 both become 4.
			return (type < 0 || type >= getViewTypeCount()) ? 4 : type;
		}

	}

	@Override
	public int getViewTypeCount() {
		// Fifty view types cover content types 0 to 49. ListView keeps a separate recycle pool per
		// type and requires getItemViewType to return values below this count.
		return 50;
	}

}
