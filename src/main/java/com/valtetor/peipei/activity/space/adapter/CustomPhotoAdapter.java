/*
 * Shows a user's photos in a strip of up to four cells, each holding either a photo or an upload
 * button sized to a quarter of the screen width. When the signed-in user's uid matches the given
 * userId, the adapter is in owner mode and keeps one cell for the upload button; other viewers see
 * only the photos. Tapping a photo goes to PhotoClickListener, and tapping the button goes to
 * UploadClickListener.
 */
package com.valtetor.peipei.activity.space.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.PhotoInfo;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class CustomPhotoAdapter extends BaseListAdapter {

    final class CustomPhotoViewHolder {
        ImageView imageView;
        Button uploadButton;
    }

    private DisplayImageOptions imageLoader;
    private RelativeLayout.LayoutParams buttonParams = null;
    private RelativeLayout.LayoutParams imageParams = null;
    /**
     * Id of the profile being shown; PhotoClickListener reads it when it builds its intent.
     */
    int userId = -1;
    /**
     * Set only in the constructor, when the current user's uid equals userId; it decides the count
     * in getCount and where the upload button appears.
     */
    private boolean isOwner = false;

    public CustomPhotoAdapter(Activity activity, int userId) {
        super(activity);
        this.userId = userId;
        // Both params use a quarter-screen width and a height of (screen width minus 15 dp) / 4.
        // Only the button gets a 3 dp left margin.
        int item_width = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 15.0F)) / 4;
        buttonParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(activity) / 4, item_width);
        imageParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(activity) / 4, item_width);
        buttonParams.leftMargin = ActivityHelper.dpToPx(act, 3.0F);
        UserInfo info = CurrentUserHelper.getCurrentUser((Context) activity);
        if (info != null && info.uid.intValue() == userId) {

            isOwner = true;
        }

        imageLoader = com.valtetor.peipei.vender.imageloader.ImageLoaderFactory.getImageOptions(activity);
    }

    /**
     * Owner mode adds one upload cell and caps the strip at four: null items gives 1, two photos
     * give 3, and six photos give 4. Non-owners get one cell per photo, and 0 when items is null.
     */
    @Override
    public int getCount() {
        if (!isOwner) {
            return items != null ? items.size() : 0;
        } else {
            if (items == null) {
                return 1;
            }
            return items.size() < 4 ? items.size() + 1 : 4;
        }

    }

    @Override
    public View getView(int postion, View v, ViewGroup p) {
        CustomPhotoViewHolder holder = null;
        if (v == null) {
            holder = new CustomPhotoViewHolder();

            v = LayoutInflater.from(act).inflate(R.layout.item_custom_hzlistview, null);
            holder.imageView = (ImageView) v.findViewById(R.id.custom_iv);
            holder.imageView.setLayoutParams(imageParams);
            holder.uploadButton = (Button) v.findViewById(R.id.btn_uploadphoto);
            holder.uploadButton.setLayoutParams(buttonParams);
            v.setTag(holder);
        } else {
            holder = (CustomPhotoViewHolder) v.getTag();
        }

        // Rows are recycled, so each branch sets the visibility of both views instead of relying
        // on the inflated default.
        if ((items == null || items.size() == 0) && isOwner) {
            holder.uploadButton.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }
        // A photo cell; an empty key shows the default drawable instead of starting a download.
        if (items != null && postion < items.size()) {
            holder.uploadButton.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.VISIBLE);
            PhotoInfo item = (PhotoInfo) items.get(postion);

            if (item != null) {
                String startIcoUrl = new String(item.key);
                if (TextUtils.isEmpty(startIcoUrl)) {
                    holder.imageView.setImageResource(R.drawable.homepage_img_default);// 默认图片
                } else {
                    startIcoUrl = startIcoUrl + "@false@210@210";
                    holder.imageView.setTag(startIcoUrl);
                    dataManager.displayImage("http://" + startIcoUrl, holder.imageView, imageLoader);
                }
                holder.imageView.setOnClickListener(new PhotoClickListener(this, item));
            }
        } else {
            // For an owner, a cell past the last photo is the upload cell, for example position 2
            // when there are two photos.
            if (isOwner) {
                holder.uploadButton.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }
        }
        // For an owner, position 3 is always the upload cell. With six photos, position 3 first
        // shows a photo above and is switched to the button here, so at most three photos appear.
        if (isOwner && postion == 3) {

            holder.uploadButton.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
        }
        holder.uploadButton.setOnClickListener(new UploadClickListener(this));

        return v;
    }

}
