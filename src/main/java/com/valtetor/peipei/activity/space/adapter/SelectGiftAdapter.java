/*
 * Lists selectable gifts, showing each gift's image, its name, and a line with its charm and score
 * effects. Rows are recycled through a view holder in the view tag. Image URLs are built from the
 * gift's picture key plus a fixed suffix.
 */
package com.valtetor.peipei.activity.space.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SelectGiftAdapter extends BaseListAdapter {

    final class SelectGiftViewHolder {
        ImageView photoView;
        TextView nameView;
        TextView descView;
    }

    private DisplayImageOptions imageLoader;

    public SelectGiftAdapter(Activity activity) {
        super(activity);
        imageLoader = com.valtetor.peipei.vender.imageloader.ImageLoaderFactory.getImageOptions(activity);

    }

    @Override
    public View getView(int postion, View v, ViewGroup p) {
        SelectGiftViewHolder holder = null;

        if (v == null) {
            holder = new SelectGiftViewHolder();

            v = LayoutInflater.from(act).inflate(R.layout.item_select_gift, p, false);
            holder.photoView = (ImageView) v.findViewById(R.id.iv_item_select_gift);
            holder.nameView = (TextView) v.findViewById(R.id.tv_item_select_gift_name);
            holder.descView = (TextView) v.findViewById(R.id.tv_item_select_gift_describe);

            v.setTag(holder);
        } else {
            holder = (SelectGiftViewHolder) v.getTag();
        }

        GiftSelectEvent item = (GiftSelectEvent) items.get(postion);
        if (item != null) {
            String startIcoUrl = new String(item.picKey) + "@false@180@180";
            // The full URL without the scheme is also stored on the image view's own tag, separate
            // from the row's holder tag.
            holder.photoView.setTag(startIcoUrl);
            dataManager.displayImage("http://" + startIcoUrl, holder.photoView, imageLoader);

            holder.nameView.setText(new String(item.name));

            // With a charm effect of 10 and a score effect of 5, this reads "(" + glamour label +
            // "+10" + a full-width space + integral label + "+5)". The score effect is
            // concatenated as it is, not through intValue.
            String content = "(" + act.getString(R.string.glamour) + "+" + item.charmEffect.intValue() + "　" + act.getString(R.string.integral) + "+" + item.scoreEffect
                    + ")";
            holder.descView.setText(content);
        }

        return v;
    }
}
