/*
 * Renders a plain text chat row: the avatar, the nick tinted by sex, and the message body decoded
 * and turned into smiley spans. It reuses the item_showrooms_text layout through a tag-held
 * EmojiHolder, and a tap on the avatar goes to ChatItemBase's UserClickListener.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.chat.smiley.SmileySpanFactory;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.util.codec.ContentDecoder;
import com.valtetor.peipei.data.AppConfig;

public class EmojiChatItem extends ChatItemBase {

    public EmojiChatItem(Activity act) {
        super(act);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent, ShowChatEntity data,
            String mVoicePlayingFile) {
        EmojiHolder holder;
        if (view == null) {
            holder = new EmojiHolder();
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_showrooms_text, parent, false);
            holder.head = (ImageView) view.findViewById(R.id.iv_show_item_text_head);
            holder.nick = (TextView) view.findViewById(R.id.tv_show_item_text_nick);
            holder.data = (TextView) view.findViewById(R.id.tv_show_item_text_data);
            view.setTag(holder);
        } else {
            holder = (EmojiHolder) view.getTag();
        }
        imageLoader.displayImage("http://" + data.uid + "@true@80@80@uid", holder.head, headOptions);
        holder.nick.setText(data.nick);
        // Only the female gender value gets red_nick. Any other value, including an unknown one,
        // gets blue_nick.
        if (data.sex == AppConfig.Gender.FEMALE.getValue()) {
            holder.nick.setTextColor(activity.getResources().getColor(R.color.red_nick));
        } else {
            holder.nick.setTextColor(activity.getResources().getColor(R.color.blue_nick));
        }
        // A new listener is created on every bind, so a recycled row never opens the previous
        // user's page.
        UserClickListener listener = new UserClickListener(data.uid, data.sex);
        holder.head.setOnClickListener(listener);
        showEmojiText(data.data, holder.data);
        return view;
    }

    private final class EmojiHolder {
        ImageView head;
        TextView nick;
        TextView data;
    }

    private void showEmojiText(String message, TextView textView) {
        // An empty or null message leaves the TextView as it was, so a recycled row keeps its
        // earlier text.
        if (!TextUtils.isEmpty(message)) {
            ContentDecoder conDec = ContentDecoder.getInstance(activity);
            // Spans are built over the decoded text, not over the raw message.
            message = conDec.decode(message);
            SpannableString smileText = SmileySpanFactory.getInstance()
                    .createSpannable(activity, message,
                            24);
            textView.setText(smileText);
        }
    }

}
