/*
 * Shows gifts as a list of square cells, one GiftSelectEvent per position, each with its name,
 * picture, price and loyalty gain. Sizes are computed once in the constructor from the screen
 * width and reused for every cell. getView fills a new or recycled cell through its ViewHolder and
 * starts the picture load through dataManager with the shared display options.
 */
package com.valtetor.peipei.activity.store;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class GiftListAdapter extends BaseListAdapter {

    /**
     * Side length in pixels of each gift picture: a third of the full screen width.
     */
    private int itemSize;
    private DisplayImageOptions imageLoader;
    /**
     * Shared square params for every cell's root layout: a third of the screen width after
     * subtracting 36dp. For example, 1080px at density 3 gives (1080 - 108) / 3 = 324px.
     */
    private LinearLayout.LayoutParams cellLayoutParams;

    public GiftListAdapter(Activity activity) {
        super(activity);
        itemSize = ScreenUtils.getScreenWidth(activity) / 3;

        int originWidth = ScreenUtils.getScreenWidth(activity);
        originWidth -= ActivityHelper.dpToPx(activity, 12 * 3);
        int size = (originWidth / 3);
        cellLayoutParams = new LinearLayout.LayoutParams(size, size);

        imageLoader = ImageLoaderFactory.getImageLoader(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated and its child views are looked up once; a recycled cell gets them
        // back from its tag, so findViewById runs only when a cell is first built.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.item_get_giftlist, parent, false);
            holder.name = (TextView) convertView.findViewById(R.id.gift_item_name);
            holder.image = (ImageView) convertView.findViewById(R.id.gift_item_image);
            holder.money = (TextView) convertView.findViewById(R.id.gift_item_money);
            holder.loyalty = (TextView) convertView.findViewById(R.id.gift_item_loyalty);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.gift_item_rl);
            holder.rootLayout.setLayoutParams(cellLayoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GiftSelectEvent giftlist = (GiftSelectEvent) items.get(position);
        holder.name.setText(new String(giftlist.name));
        // A positive gold price wins and shows on the yellow badge; a zero or negative gold price
        // falls back to the silver price on the silver badge.
        if (giftlist.priceGold.intValue() > 0) {
            holder.money.setBackgroundResource(R.drawable.gift_bg_yellow);
            holder.money.setText(String.format(act.getString(R.string.gold_money_add), giftlist.priceGold.intValue()));
        } else {
            holder.money.setBackgroundResource(R.drawable.gift_bg_silver);
            holder.money.setText(String.format(act.getString(R.string.silver_money_add), giftlist.priceSilver.intValue()));
        }

        holder.loyalty.setText(String.format(act.getString(R.string.add_loyalty), giftlist.loyaltyEffect.intValue()));

        String imgurl = new String(giftlist.picKey);
        if (!TextUtils.isEmpty(imgurl)) {
            holder.image.setTag(imgurl + "@false@180@180");
        }
        dataManager.displayImage("http://" + imgurl + "@false@180@180", holder.image, imageLoader);

        // A new square of itemSize is applied on every bind, so a recycled cell's picture keeps
        // the same size.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemSize, itemSize);
        holder.image.setLayoutParams(lp);

        return convertView;
    }

    final class ViewHolder {
        TextView name;
        ImageView image;
        TextView money;
        TextView loyalty;
        RelativeLayout rootLayout;
    }
}
