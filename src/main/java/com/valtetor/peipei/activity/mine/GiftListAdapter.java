/*
 * Shows gift cards three to a row, each a square whose side is worked out from the screen width
 * once in the constructor. For each gift it shows the name, a nickname, a picture and the time.
 * The nickname is the sender's or the recipient's depending on the sex passed in. In feed mode,
 * and for FEMALE only, a feed button is added. Clicks go out through the OnGiftActionListener set
 * by the caller: GiftDetailClickListener reports the whole gift, and GiftFeedClickListener reports
 * sender uid, gift id, row index and the button. markGiftFeeded sets bit 0 of a gift's status, so
 * the next bind shows it as fed.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.GiftMessage;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.data.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.math.BigInteger;

public class GiftListAdapter extends BaseListAdapter {
    private final int viewMode = 1;
    private boolean feedMode;
    /**
     * Package-private so the two click listener classes can read it; while it is null, clicks do
     * nothing.
     */
    OnGiftActionListener listener;
    private LinearLayout.LayoutParams itemLayoutParams;
    private DisplayImageOptions imageLoader;
    /**
     * With FEMALE, rows show "from" nicknames and feeding is allowed; any other value shows "to"
     * nicknames.
     */
    private int sex;
    
    public GiftListAdapter(Activity activity, int sex) {
        super(activity);
        feedMode = false;
        this.sex = sex;
        // Example: on a 1080-pixel-wide screen where dpToPx returns 108 for 36, each side is (1080
        // - 108) / 3 = 324 pixels.
        int width = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 36f)) / 3;
        itemLayoutParams = new LinearLayout.LayoutParams(width, width);
        
        imageLoader = com.valtetor.peipei.vender.imageloader.ImageLoaderFactory.getImageOptions(activity);
    }
    
    public void setOnGiftActionListener(OnGiftActionListener listener) {
        this.listener = listener;
    }
    
    public void setFeedMode(boolean feedMode) {
        this.feedMode = feedMode;
    }
    
    /**
     * Sets bit 0 of the gift's deal status, puts the item back at the same index and redraws; for
     * example, status 4 becomes 5. The index must lie within the list.
     */
    public void markGiftFeeded(int index) {
        GiftMessage gift = (GiftMessage) items.get(index);
        gift.giftDealStatus = new BigInteger("" + 
                (gift.giftDealStatus.intValue() | 1));
        // Inserting at index pushes the old entry to index + 1, which the next line removes, so
        // the list size stays the same.
        items.add(index, gift);
        items.remove(index + 1);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftViewHolder holder;
        if (convertView == null) {
            holder = new GiftViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.item_show_gift, parent, false);
            holder.giftImage = (ImageView) convertView.findViewById(R.id.show_gift_item_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.show_gift_item_name);
            holder.fromText = (TextView) convertView.findViewById(R.id.show_gift_item_from);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.show_gift_item_rl);
            // The shared square params are applied once per inflated row, and recycled rows keep
            // them.
            holder.itemLayout.setLayoutParams(itemLayoutParams);
            holder.feedButton = (Button) convertView.findViewById(R.id.show_gift_item_feed);
            holder.clickLayout = (LinearLayout) convertView.findViewById(R.id.show_gift_item_layout);
            holder.timeText = (TextView) convertView.findViewById(R.id.show_gift_item_time);
            convertView.setTag(holder);
        } else {
            holder = (GiftViewHolder) convertView.getTag();
        }
        
        GiftMessage gift = (GiftMessage) items.get(position);
        if (gift != null) {
            holder.nameText.setText(new String(gift.gift.name));
            if (this.sex == AppConfig.Gender.FEMALE.getValue()) {
                holder.fromText.setText(String.format(act.getString(R.string.gift_from), new String(gift.fromNick)));
            } else {
                holder.fromText.setText(String.format(act.getString(R.string.gift_to), new String(gift.toNick)));
            }
        }
        String imageKey = new String(gift.gift.picKey) + "@false@180@180";
        holder.giftImage.setTag(imageKey);
        dataManager.displayImage("http://" + imageKey, holder.giftImage, imageLoader);
        
        // A new listener is attached on every bind so a recycled row reports the gift it now
        // shows.
        holder.clickLayout.setOnClickListener(new GiftDetailClickListener(this, gift));
        
        // Bit 0 of the deal status records whether the gift has been fed; markGiftFeeded sets it.
        int status = gift.giftDealStatus.intValue() & 1;
        if (feedMode && this.sex == AppConfig.Gender.FEMALE.getValue()) {
            holder.feedButton.setVisibility(View.VISIBLE);
            if (status != 0) {
                // A fed gift gets a plain background, the fed label in peach and no click
                // listener, so its button no longer responds.
                holder.feedButton.setBackgroundDrawable(new BitmapDrawable());
                holder.feedButton.setText(R.string.gift_feeded);
                holder.feedButton.setTextColor(act.getResources().getColor(R.color.peach));
                holder.feedButton.setOnClickListener(null);
            } else {
                holder.feedButton.setBackgroundResource(R.drawable.message_btn_send_selector);
                holder.feedButton.setText(R.string.feed_kiss);
                holder.feedButton.setTextColor(act.getResources().getColor(R.color.white));
                holder.feedButton.setOnClickListener(new GiftFeedClickListener(this, gift, position));
            }
        } else {
            holder.feedButton.setVisibility(View.GONE);
        }
        
        // createTime is multiplied by 1000, treating it as seconds, before DateUtil.formatDate
        // formats it.
        holder.timeText.setText(DateUtil.formatDate(gift.createTime.longValue() * 1000L));
        
        return convertView;
    }
    
    /**
     * Callbacks for opening a gift and for pressing its feed button. onFeedClick's index is the
     * adapter position, the same index markGiftFeeded takes.
     */
    public interface OnGiftActionListener {
        void onGiftClick(GiftMessage gift);
        void onFeedClick(int uid, int giftId, int index, View feedBtn);
    }
    
    final class GiftViewHolder {
        ImageView giftImage;
        TextView nameText;
        TextView fromText;
        RelativeLayout itemLayout;
        Button feedButton;
        LinearLayout clickLayout;
        TextView timeText;
    }
}
