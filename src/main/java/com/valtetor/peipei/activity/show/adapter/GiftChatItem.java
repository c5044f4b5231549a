/*
 * Renders a gift row: the sender's avatar and nick, a line naming the gift given to the room
 * owner, the gift picture and a count. The item_showrooms_gift layout is inflated once per
 * recycled view and its five views are cached in GiftHolder. Avatar binding, nick colouring and
 * the avatar click listener work the same way as in the other chat rows.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.data.AppConfig;

public class GiftChatItem extends ChatItemBase{

    public GiftChatItem(Activity act) {
        super(act);
    }
    
    @Override
    public View getView(int position, View view, ViewGroup parent, ShowChatEntity data, String mVoicePlayingFile){
        GiftHolder holder;
        if (view == null) {
            holder = new GiftHolder();
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_showrooms_gift, parent, false);
            holder.head = (ImageView) view.findViewById(R.id.iv_show_item_gift_head);
            holder.nick = (TextView) view.findViewById(R.id.tv_show_item_gift_nick);
            holder.data = (TextView) view.findViewById(R.id.tv_show_item_gift_data);
            holder.giftImage = (ImageView) view.findViewById(R.id.iv_show_item_gift_view);
            holder.giftNum = (TextView) view.findViewById(R.id.tv_show_item_gift_num);
            view.setTag(holder);
        } else {
            holder = (GiftHolder) view.getTag();
        }
        imageLoader.displayImage("http://" + data.uid + "@true@80@80@uid", holder.head, headOptions);
        // Unlike the text rows, the nick here gets a trailing colon.
        holder.nick.setText(data.nick+":");
        if (data.sex == AppConfig.Gender.FEMALE.getValue()) {
            holder.nick.setTextColor(activity.getResources().getColor(R.color.red_nick));
        } else {
            holder.nick.setTextColor(activity.getResources().getColor(R.color.blue_nick));
        }
        UserClickListener listener = new UserClickListener(data.uid, data.sex);
        holder.head.setOnClickListener(listener);
        // A fixed Chinese phrase, roughly "gives the room owner", comes before the gift name.
        holder.data.setText("向房主赠送" + data.giftName);
        
        imageLoader.displayImage("http://" + data.giftKey + "@false@180@180", holder.giftImage, giftOptions);
        // The count is shown as x followed by the number, so giftNum 3 shows x3.
        holder.giftNum.setText("x" + data.giftNum);
        return view;
    }
    
    private final class GiftHolder {
        ImageView head;
        TextView nick;
        TextView data;
        ImageView giftImage;
        TextView giftNum;
    }
}
