/*
 * A chat row that shows only a picture. The message content is used as a key in FaceManager's
 * sticker table, and a key that is not in the table shows the default small picture. The row has
 * no avatar, text or time.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.face.FaceManager;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/** The row of a sticker: its picture (the content is the sticker's key). */
public class ChatStickerAdapter extends BaseChatAdapter {

	public ChatStickerAdapter(Activity context, int chatType, int selfSex, String targetId,
			boolean isLeft, ChatItemListener listener) {
		super(context, chatType, selfSex, targetId, isLeft, listener);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent, ChatMessageRecord entity) {
		// A recycled row is reused, and a new one is inflated with attachToRoot set to false so
		// the list can attach it.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_harem_face, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.item_iv_face)).setImageResource(
				FaceManager.getInstance().getFaceResId(context, entity.getContent()));
		// The picture is set on every call, because a recycled row still shows the sticker from
		// its earlier use.
		return convertView;
	}
}
