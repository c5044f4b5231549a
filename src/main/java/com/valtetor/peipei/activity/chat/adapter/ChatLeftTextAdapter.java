/*
 * Binds a received text row: the sender's avatar, the time and the message content rendered from
 * HTML. Tapping the text opens the FAQ screen through FaqLinkClickListener.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/**
 * Only a left-side layout exists here, so every row is drawn as received.
 */
public class ChatLeftTextAdapter extends BaseChatAdapter {
    public ChatLeftTextAdapter(Activity context, int chatType,
    		int localId, String id, boolean mysex, ChatItemListener listener1) {
    	super(context, chatType, localId, id, mysex, listener1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent,
            ChatMessageRecord entity) {
        TextViewHolder holder = null;

        if (convertView == null) {
            holder = new TextViewHolder();

            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_chat_listview_left_text, parent, false);

            holder.leftHead = (ImageView) convertView
                    .findViewById(R.id.iv_chat_item_head_left);

            holder.contentText = (TextView) convertView
                    .findViewById(R.id.chat_item_content_text);

            holder.timeText = (TextView) convertView
                    .findViewById(R.id.chat_item_time);

            convertView.setTag(holder);
        } else {
            holder = (TextViewHolder) convertView.getTag();
        }

        // A null record leaves the row unbound.
        if (entity != null) {
            String text = entity.getContent();
            long time = entity.getCreateTime();

            loadAvatar(holder.leftHead, entity.getFromUid());

            setTimeText(holder.timeText, time);

            // Html.fromHtml turns markup in the content into styled text, so tags are rendered
            // rather than shown literally.
            holder.contentText.setText(Html.fromHtml(text));
            // A new listener is set on each bind. It needs only this adapter's context, not the
            // record, so every row opens the same FAQ screen.
            holder.contentText.setOnClickListener(new FaqLinkClickListener(this));
        }

        return convertView;
    }
    

    /**
     * Caches the avatar, content and time views of the row.
     */
    private final class TextViewHolder {
        ImageView leftHead;

        TextView contentText;
        TextView timeText;
    }
}
