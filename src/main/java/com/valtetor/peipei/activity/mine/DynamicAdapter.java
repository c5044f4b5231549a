/*
 * Builds rows for a list of DynamicItem entries and reuses recycled views through a holder whose
 * fields bindViews fills once per inflated row. Each row shows an avatar fetched by user id, a
 * gender icon, a badge, the formatted time, the content text and a display name. The name is a
 * remark stored in PreferenceStore under a key built from the signed-in user's uid, or the item's
 * nickname when no remark exists.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.storage.db.entity.DynamicItem;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.data.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class DynamicAdapter extends BaseListAdapter {

    private long userId;
    /**
     * Avatar display options from ImageLoaderFactory, shared by every row.
     */
    private DisplayImageOptions imageLoader;
    
    public DynamicAdapter(Activity activity, long userId) {
        super(activity);
        imageLoader = com.valtetor.peipei.vender.imageloader.ImageLoaderFactory.getAvatarOptions(activity);
        this.userId = userId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DynamicViewHolder holder;
        if (convertView == null) {
            holder = new DynamicViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.item_dynamic_list, parent, false);
            bindViews(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (DynamicViewHolder) convertView.getTag();
        }
        
        DynamicItem dynamicItem = (DynamicItem) items.get(position);
        String imageKey = dynamicItem.getUserId() + "@true@80@80@uid";
        holder.headerImage.setTag(imageKey);
        // Set before loading so a recycled row does not keep showing the previous user's avatar
        // while the new one loads.
        holder.headerImage.setImageResource(R.drawable.main_img_defaulthead_selector);
        dataManager.displayImage("http://" + imageKey, holder.headerImage, imageLoader);
        
        // Any sex value other than FEMALE, including unknown ones, gets the boy icon.
        if (dynamicItem.getSex() == AppConfig.Gender.FEMALE.getValue()) {
            holder.sexIcon.setImageResource(R.drawable.broadcast_img_girl);
        } else {
            holder.sexIcon.setImageResource(R.drawable.broadcast_img_boy);
        }
        
        // Visibility is set in both branches so a reused row never keeps the previous item's badge
        // state.
        if (dynamicItem.getTime() >= userId) {
            holder.headerBadge.setVisibility(View.VISIBLE);
        } else {
            holder.headerBadge.setVisibility(View.INVISIBLE);
        }
        
        holder.timeText.setText(DateUtil.formatDate(dynamicItem.getTime()));
        holder.contentText.setText(dynamicItem.getContent());
        
        //Remark name
        String key = BAApplication.currentUser.uid.intValue() + "_remark";// remark names are kept per user
        // Reads the remark saved for this item's user; an empty or null result counts as no
        // remark.
        String remarkName = PreferenceStore.getInstance(act, key).getRemark(dynamicItem.getUserId());
        String nickname = new String(dynamicItem.getNickname());
        String upperbound;
        if (TextUtils.isEmpty(remarkName)) {
            upperbound = nickname;
        } else {
            upperbound = remarkName;
        }
        holder.nameText.setText(upperbound);
        
        return convertView;
    }
    
    private void bindViews(View parent, DynamicViewHolder holder) {
        holder.headerImage = (ImageView) parent.findViewById(R.id.dynamic_list_header_image);
        holder.headerBadge = (ImageView) parent.findViewById(R.id.dynamic_list_header_text);
        holder.nameText = (TextView) parent.findViewById(R.id.dynamic_list_chat_name);
        holder.sexIcon = (ImageView) parent.findViewById(R.id.dynamic_list_chat_sex);
        holder.timeText = (TextView) parent.findViewById(R.id.dynamic_list_chat_time);
        holder.contentText = (TextView) parent.findViewById(R.id.dynamic_list_content);
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    final class DynamicViewHolder {
        ImageView headerImage, headerBadge;
        TextView nameText;
        ImageView sexIcon;
        TextView timeText, contentText;
    }
}
