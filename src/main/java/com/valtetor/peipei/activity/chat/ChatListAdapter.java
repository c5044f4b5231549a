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

/**
 * Draws each chat record by handing the row to one sub-adapter, picked by the record's message
 * type. The sub-adapters are built once here and reused for every row.
 */
public class ChatListAdapter extends BaseListAdapter {
	private BaseChatAdapter d;// 文本
	private BaseChatAdapter e;// 图像
	private BaseChatAdapter f;// 默认
	private BaseChatAdapter g;// 语音
	private BaseChatAdapter h;// 视频
	private BaseChatAdapter i;
	private BaseChatAdapter j;// 礼物
	private BaseChatAdapter k;// 文字礼物
	private BaseChatAdapter l;// 阅后即焚图像
	private BaseChatAdapter m;// 阅后即焚语音
	private BaseChatAdapter n;// 群聊入群
	private BaseChatAdapter o;// 红包
	private BaseChatAdapter p;// 表情
	private BaseChatAdapter q;// 名片
	private ChatHaremFaceAdapter r;// 后宫颜文字
	private SystemNotifyAdapter s;//系统通知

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
		// Every sub-adapter gets the same user id, gender and charactor, so changing one of these
		// here changes every kind of row.
		super(activity);
		d = new TextMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		e = new ChatImageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		f = new DefaultMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		g = new VoiceMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough, itemListener,voiceListener);
		h = new VideoMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,  itemListener,uiHandler);
		i = new ChatLeftTextAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		j = new ChatGiftAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener);
		k = new GiftMessageAdapter(activity, myId, gender, charactor,
				isBalanceEnough, itemListener,uiHandler);
		l = new BurnImageAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener,uiHandler,imageCallback);
		m = new BurnVoiceAdapter(activity, myId, gender, charactor,
				isBalanceEnough, itemListener,imageCallback);
		n = new ChatGroupJoinAdapter(activity, myId, gender, charactor,
				isBalanceEnough,itemListener,uiHandler);
		o = new RedPacketAdapter(activity, myId, gender, charactor, true, null,uiHandler);
		p = new ChatStickerAdapter(activity, myId, gender, charactor, true, null);
		q = new ChatCardAdapter(activity, myId, gender, charactor, isBalanceEnough, null,uiHandler);
		r = new ChatHaremFaceAdapter(activity, myId, gender, charactor, isBalanceEnough,itemListener, faceCallback);
		s = new SystemNotifyAdapter(activity,myId,gender,charactor,isBalanceEnough,null, uiHandler);
	}

	// 修改发送状态
	public void updateSendStatus(int code, long localid) {
		// A missing or empty list leaves nothing to update.
		if (items == null || items.size() == 0) {
			return;
		}
		List<ChatMessageRecord> list = (List<ChatMessageRecord>) items;
		for (ChatMessageRecord message : list) {
			if (message.getLocalId() == localid) {
				// Reply code mapping: 0 gives SUCCESS, -28045 gives BLACK, 1 gives SENDING, and
				// any other value gives FAILED. Every record whose id equals localid is updated,
				// and nothing is redrawn here.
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
	 * Sets the status on every record whose tag equals the given tag. A null or empty tag changes
	 * nothing, and nothing is redrawn here.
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
		// Some message types share a sub-adapter, for example 0 and 32 both use the text adapter.
		// Any type without a case, including a new one, goes to the default adapter.
		switch (messageType) {
		case 0:
		case 32:
			convertView = d.getView(position, convertView, parent,
					messageRecord);
			break;
		case 1:
		case 3:
			convertView = e.getView(position, convertView, parent,
					messageRecord);
			break;
		case 2:
		case 6:
			convertView = g.getView(position, convertView, parent,
					messageRecord);
			break;
		case 12:
		case 13:
			convertView = m.getView(position, convertView, parent,
					messageRecord);
			break;
		case 10:
		case 11:
			convertView = l.getView(position, convertView, parent,
					messageRecord);
			break;
		case 19:
			convertView = j.getView(position, convertView, parent, messageRecord);
			break;
		case 21:
		case 28:
		case 41:
			convertView = k.getView(position, convertView, parent,
					messageRecord);
			break;
		case 22:
		case 23:
			convertView = i.getView(position, convertView, parent,
					messageRecord);
			break;
		case 25:
			convertView = h.getView(position, convertView, parent,
					messageRecord);
			break;
		case 26:
			convertView = n.getView(position, convertView, parent, messageRecord);
			break;
		case 29:
			convertView = o.getView(position, convertView, parent, messageRecord);
			break;
		case 30:
			convertView = p.getView(position, convertView, parent, messageRecord);
			break;
		case 31:
			convertView = q.getView(position, convertView, parent, messageRecord);
			break;
		case 36:
			convertView = r.getView(position, convertView, parent, messageRecord);
			break;
		case 49:
			convertView = s.getView(position, convertView, parent, messageRecord);
			break;
		default:
			convertView = f.getView(position, convertView, parent,
					messageRecord);
			break;
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		// A missing list or a null record reports type 0.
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
			return (type < 0 || type >= getViewTypeCount()) ? 4 : type;
		}

	}

	@Override
	public int getViewTypeCount() {
		// Must stay above the largest message type. 49, the system notice case, is the highest one
		// handled.
		return 50;
	}

}
