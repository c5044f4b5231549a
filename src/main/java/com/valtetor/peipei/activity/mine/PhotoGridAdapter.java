package com.valtetor.peipei.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.model.entity.PhotoEntity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class PhotoGridAdapter extends BaseListAdapter {

    /**
     * Keyed by grid position, autoboxed to Integer, with the PhotoEntity as the value; only the
     * presence of a key matters for the check mark.
     */
    private HashMap selectedPhotos = new HashMap();
    private RelativeLayout.LayoutParams itemLayoutParams;
    private int itemWidth;
    /**
     * Photos come from local files, so they are cached in memory only and decoded as RGB_565,
     * which uses half the memory per pixel of ARGB_8888. EXIF orientation is honoured, and the
     * same placeholder shows while loading, for an empty URI and on failure.
     */
    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.main_img_defaultpic_small)
            .showImageForEmptyUri(R.drawable.main_img_defaultpic_small)
            .showImageOnFail(R.drawable.main_img_defaultpic_small)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    public PhotoGridAdapter(Activity activity) {
        super(activity);
        // Screen width minus two 3dp gaps, split in three: at 1080 px wide and 3 px per dp, (1080
        // - 18) / 3 = 354 px per cell.
        itemWidth = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 3.0F) * 2) / 3;
        itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
    }

    public HashMap getSelectedPhotos() {
        return selectedPhotos;
    }

    final class ViewHolder {

        private ImageView photoImage;
        private ImageView checkImage;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;  

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.item_sdc_photos_grid, parent, false);
            holder.photoImage = (ImageView) convertView.findViewById(R.id.item_sdc_photo_grid_iv);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.item_sdc_photo_grid_ivcheck);
            // The shared square LayoutParams are set only when a row is inflated; recycled rows
            // keep them.
            holder.photoImage.setLayoutParams(itemLayoutParams);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        PhotoEntity entity = (PhotoEntity) items.get(position);
        if (entity != null) {
        	dataManager.displayImage("file://" + entity.getPath(), holder.photoImage, imageOptions, null);
        }
        PhotoEntity photoEntity = (PhotoEntity) this.selectedPhotos.get(position);
        if (photoEntity != null) {
            holder.checkImage.setVisibility(View.VISIBLE);
        } else {
            holder.checkImage.setVisibility(View.GONE);
        }

        return convertView;
    }
}
