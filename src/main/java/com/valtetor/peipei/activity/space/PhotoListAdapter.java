/*
 * Backs a three-column photo grid in which each cell is a square image view sized from the screen
 * width. Each cell's photo is loaded from a URL built out of the item's key. Rows are recycled
 * through a view holder kept in the view tag, so inflation and sizing happen only for new rows.
 */
package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.PhotoInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class PhotoListAdapter extends BaseListAdapter {

    private DisplayImageOptions imageLoader;
    /**
     * Side of each square cell in pixels: screen width minus a 6 dp margin, split three ways. At
     * 1080 px wide, with 6 dp converting to 18 px, this gives (1080 - 18) / 3 = 354.
     */
    private int itemSize;
    private boolean loaded;

    public boolean isLoaded() {
        return loaded;
    }

    public PhotoListAdapter(Activity activity) {
        super(activity);
        itemSize = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(act, 6.0F)) / 3;
        imageLoader = com.valtetor.peipei.vender.imageloader.ImageLoaderFactory.getImageOptions(activity);
    }

    @Override
    public View getView(int postion, View v, ViewGroup p) {
        PhotoListViewHolder holder = null;
        if (v == null) {
            holder = new PhotoListViewHolder();
            v = LayoutInflater.from(act).inflate(R.layout.item_photo_list_gvw, p, false);
            holder.photoView = (ImageView) v.findViewById(R.id.photo_list_ivw);
            holder.photoView.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
            v.setTag(holder);
        } else {
            holder = (PhotoListViewHolder) v.getTag();
        }

        PhotoInfo photo = (PhotoInfo) items.get(postion);

        if (photo != null) {
            // The key bytes become the host-and-path text with a fixed suffix, and the scheme is
            // prefixed on the next line; a null item leaves a recycled cell's image as it was.
            String startIcoUrl = new String(photo.key) + "@false@210@210";
            dataManager.displayImage("http://" + startIcoUrl, holder.photoView, imageLoader);

        }

        return v;
    }

    final class PhotoListViewHolder {
        private ImageView photoView;
    }
}
