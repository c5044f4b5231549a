/*
 * Renders the row announcing that a user entered the show room on a mount. It reuses the plain
 * text layout and the same avatar and nick binding as the text rows. showRiding builds the
 * announcement text and, for the mount ids it recognises, covers a placeholder character with a
 * square mount icon that is loaded synchronously.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.entity.ShowChatEntity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;

public class RidingChatItem extends ChatItemBase {

    public RidingChatItem(Activity act) {
        super(act);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent, ShowChatEntity data,
            String mVoicePlayingFile) {
        TextHolder holder;
        if (view == null) {
            holder = new TextHolder();
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_showrooms_text, parent, false);
            holder.head = (ImageView) view.findViewById(R.id.iv_show_item_text_head);
            holder.nick = (TextView) view.findViewById(R.id.tv_show_item_text_nick);
            holder.data = (TextView) view.findViewById(R.id.tv_show_item_text_data);
            view.setTag(holder);
        } else {
            holder = (TextHolder) view.getTag();
        }
        imageLoader.displayImage("http://" + data.uid + "@true@80@80@uid", holder.head, headOptions);
        holder.nick.setText(data.nick);
        if (data.sex == AppConfig.Gender.FEMALE.getValue()) {
            holder.nick.setTextColor(activity.getResources().getColor(R.color.red_nick));
        } else {
            holder.nick.setTextColor(activity.getResources().getColor(R.color.blue_nick));
        }
        UserClickListener listener = new UserClickListener(data.uid, data.sex);
        holder.head.setOnClickListener(listener);
        showRiding(data, holder.data);
        return view;
    }

    private final class TextHolder {
        ImageView head;
        TextView nick;
        TextView data;
    }
    
    private void showRiding(ShowChatEntity data, TextView message){
        // A mount id of 0 or below leaves the message view untouched, so a recycled row keeps its
        // earlier text.
        if(data.ridingid > 0){
            // The hyphen sits at index 2, right after the two-character prefix, and it is the slot
            // the icon span covers. If the prefix text changes, the span indexes below must move
            // with it.
            String str = "带着-" + data.ridingName + "坐骑进入秀场";
            Bitmap bitmap = null;
            int dpWidth = 48;
            // The same converted 48 dp value is used as both width and height, so the icon comes
            // out square.
            int heightpx = ActivityHelper.dpToPx(activity, dpWidth);
            // Only ids 4, 5 and 6 map to a drawable. Any other positive id keeps the hyphen as
            // plain text.
            if(data.ridingid == 4){
                bitmap = ImageLoader2.getInstance().loadImageSync("drawable://2130837771");
            }else if(data.ridingid == 5){
                bitmap = ImageLoader2.getInstance().loadImageSync("drawable://2130837585");
            }else if(data.ridingid == 6){
                bitmap = ImageLoader2.getInstance().loadImageSync("drawable://2130838564");
            }
            
            SpannableString smileText = new SpannableString(str);
            // 用坐骑图标替换文字中的"-"
            if (bitmap != null) {
                // Scaling makes the displayed size independent of the source drawable's size.
                bitmap = Bitmap.createScaledBitmap(bitmap, heightpx, heightpx, true);
                ImageSpan imageSpan = new ImageSpan(activity, bitmap);
                // The span covers [2,3), exactly the hyphen. The span flag makes no difference
                // here because the text is never edited afterwards.
                smileText.setSpan(imageSpan, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            message.setText(smileText);
        }
    }

}
