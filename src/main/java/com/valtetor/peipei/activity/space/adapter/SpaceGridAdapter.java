/*
 * Fills a four-column grid with a user's received gifts, each cell a square image loaded from the
 * gift's picture key. Every cell has the same click behaviour. Tapping any gift opens
 * MineShowAllGiftListActivity for the user id and sex passed to the constructor, not a view of the
 * single gift.
 */
package com.valtetor.peipei.activity.space.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.mine.MineShowAllGiftListActivity;
import com.valtetor.peipei.net.protocol.GiftMessage;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SpaceGridAdapter extends BaseListAdapter {

    final class SpaceGridViewHolder {
        ImageView imageView;
    }

    private FrameLayout.LayoutParams gridParams = null;
    private DisplayImageOptions imageLoader;
    private int userSex;
    private int userId;

    public SpaceGridAdapter(Activity activity, int userSex, int userId) {
        super(activity);
        // Cell side is (screen width minus 15 dp) / 4. At 1080 px, with 15 dp converting to 45 px,
        // that is 1035 / 4 = 258 after integer division.
        int item_width = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 15.0F)) / 4;
        gridParams = new FrameLayout.LayoutParams(item_width, item_width);
        imageLoader = com.valtetor.peipei.vender.imageloader.ImageLoaderFactory.getImageOptions(activity);
        this.userSex = userSex;
        this.userId = userId;
    }

    @Override
    public View getView(int postion, View v, ViewGroup p) {
        SpaceGridViewHolder holder = null;
        if (v == null) {
            holder = new SpaceGridViewHolder();
            // Inflated with no parent, so the cell size comes only from gridParams set below.
            v = LayoutInflater.from(act).inflate(R.layout.item_custom_space_gridview, null);
            holder.imageView = (ImageView) v.findViewById(R.id.item_space_grid_secreat);
            holder.imageView.setLayoutParams(gridParams);
            // One listener is made per inflated cell and is also stored under the image view's id
            // as a keyed tag, so a recycled cell keeps its listener.
            GiftClickListener click = new GiftClickListener();
            holder.imageView.setOnClickListener(click);
            v.setTag(holder);
            v.setTag(holder.imageView.getId(), click);
        } else {
            // 重用v
            holder = (SpaceGridViewHolder) v.getTag();
            GiftClickListener click = (GiftClickListener) v.getTag(holder.imageView.getId());

        }

        GiftMessage item = (GiftMessage) items.get(postion);

        if (item != null) {

            // The gift's key bytes are turned into text and wrapped with the scheme and a fixed
            // suffix.
            String giftUrl = "http://" + new String(item.gift.picKey) + "@false@180@180";
            dataManager.displayImage(giftUrl, holder.imageView, imageLoader);

        }

        return v;
    }

    /**
     * As an inner class, it reads the adapter's userId and userSex when clicked; the clicked view
     * and its gift are not used.
     */
    private class GiftClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("mainhallfragment_userid", userId);
            bundle.putInt("mainhallfragment_usersex", userSex);
            ActivityHelper.startActivity(act, MineShowAllGiftListActivity.class, bundle);
        }
    }
}
