package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/** The row of a message type without a row of its own: the sender's avatar, the text, the time. */
public class DefaultMessageAdapter extends BaseChatAdapter {

	public DefaultMessageAdapter(Activity context, int chatType, int selfSex, String targetId,
			boolean isLeft, ChatItemListener listener) {
		super(context, chatType, selfSex, targetId, isLeft, listener);
	}

	/**
	 * Subclasses change only text(). Avatar, layout and time stay the same for every such row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent, ChatMessageRecord entity) {
		if (convertView == null) {
			// The view is inflated only when there is none to reuse.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_listview_left_text,
					parent, false);
		}
		// The avatar is the sender's, taken from fromUid.
		loadAvatar((ImageView) convertView.findViewById(R.id.iv_chat_item_head_left), entity.getFromUid());
		((TextView) convertView.findViewById(R.id.chat_item_content_text)).setText(text(entity));
		setTimeText((TextView) convertView.findViewById(R.id.chat_item_time), entity.getCreateTime());
		return convertView;
	}

	/** What the row shows of the message: a finger guess and a private album by their names. */
	protected CharSequence text(ChatMessageRecord entity) {
		// Types other than these four show the raw content.
		AppConfig.MessageType type = AppConfig.MessageType.fromValue(entity.getContentType());
		if (type == AppConfig.MessageType.FINGER || type == AppConfig.MessageType.WITHANTEFINGER
				|| type == AppConfig.MessageType.NEWFINGER) {
			return context.getString(R.string.finger_record);
		} else if (type == AppConfig.MessageType.PRIVATE_ALBUM) {
			return context.getString(R.string.private_album);
		}
		return entity.getContent();
	}
}
