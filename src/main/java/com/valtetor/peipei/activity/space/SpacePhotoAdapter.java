/*
 * Grid adapter for a PhotoData.PhotoSource on the space page, holding a list of photo paths and a
 * content type. getCount caps gift sources at 4 cells and all others at 9. getView builds a
 * display list, reversed for gifts, and loads each cell over http with a size suffix. Paths that
 * look local are loaded again from the file. The click listener receives the same ordered list.
 * Cell size depends on the total photo count, with larger cells for exactly 2 or 4 photos.
 * setPhotoSource swaps the data and redraws.
 */
package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.util.data.PhotoData;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;

import java.util.ArrayList;

public class SpacePhotoAdapter extends BaseAdapter {
    Activity activity;
    protected ImageLoader2 imageLoader2 = ImageLoader2.getInstance();
    protected DisplayImageOptions displayOptions;
    private DisplayImageOptions imageLoader;
    /**
     * Pixel sizes put into the image URL suffix: 245 for photos, 180 for gifts.
     */
    private int photoSize = 245;
    private int giftSize = 180;
    private int gridWidth;
    private FrameLayout.LayoutParams smallParams;
    private FrameLayout.LayoutParams largeParams;

    PhotoData.PhotoSource photoSource;
    int userId;
    int userSex;

    public SpacePhotoAdapter(Activity activity, PhotoData.PhotoSource photoSource, int userId, int sex) {
        this.activity = activity;
        this.photoSource = photoSource;
        this.userId = userId;
        this.userSex = sex;

        // Used only for local files: placeholder on loading, empty or failed load, memory cache
        // only and RGB_565 to halve bitmap memory.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.main_img_defaultpic_small)
                .showImageForEmptyUri(R.drawable.main_img_defaultpic_small)
                .showImageOnFail(R.drawable.main_img_defaultpic_small)
                .cacheInMemory(true).cacheOnDisk(false).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // Example: 1080 px wide at density 3 gives 1080 - 270 = 810, so small cells are 270 px and
        // large cells 405 px.
        gridWidth = ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 90.0F);
        smallParams = new FrameLayout.LayoutParams(gridWidth / 3, gridWidth / 3);
        largeParams = new FrameLayout.LayoutParams(gridWidth / 2, gridWidth / 2);
        // Despite its name this field holds display options; they are used for every http load.
        imageLoader = ImageLoaderFactory.getImageOptions(activity);
    }

    public void setPhotoSource(PhotoData.PhotoSource photoSource) {
        this.photoSource = photoSource;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        //礼物最多显示4个, 其他最多显示9张
        int count;
        // Example: a gift source with 6 photos gives 4 cells; a photo source with 12 gives 9, and
        // with 3 gives 3.
        if (photoSource.getType() == AppConfig.MessageContentType.GIFT.getValue()) {
            if (photoSource.getPhotos().size() < 4)
                count = photoSource.getPhotos().size();
            else
                count = 4;
        } else {
            if (photoSource.getPhotos().size() >= 9)
                count = 9;
            else
                count = photoSource.getPhotos().size();
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return photoSource.getPhotos().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_custom_space_gridview, null);
            holder.image = (ImageView) convertView.findViewById(R.id.item_space_grid_secreat);
            holder.count = (TextView) convertView.findViewById(R.id.item_space_grid_tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Cells 0 to 8 get an image and hide the count label.
        if (position <= 8) {
            final ArrayList<String> photos_show = new ArrayList<String>();
            ArrayList<String> photos = photoSource.getPhotos();
            if (photoSource.getType() == AppConfig.MessageContentType.GIFT.getValue()) {

                if (photos != null && !photos.isEmpty()) {
                    // Gifts are shown last-first, e.g. [a, b, c] becomes [c, b, a], so cell 0
                    // shows the final entry.
                    for (int i = photos.size() - 1; i >= 0; i--) {
                        photos_show.add(photos.get(i));
                    }
                }
            } else {
                photos_show.addAll(photos);
            }
            String photo = (String) photos_show.get(position);
            if (photoSource.getType() == AppConfig.MessageContentType.GIFT.getValue()) {
                // The tag matches the requested URL without its scheme.
                holder.image.setTag(photo + "@false@" + giftSize + "@" + giftSize);
                imageLoader2.displayImage("http://" + photo + "@false@" + giftSize + "@" + giftSize, holder.image,
                        imageLoader);
            } else {
                holder.image.setTag(photo + "@false@" + photoSize + "@" + photoSize);
                imageLoader2.displayImage("http://" + photo + "@false@" + photoSize + "@" + photoSize, holder.image,
                        imageLoader);
            }
            if (photo.contains("/sdcard") || photo.contains("/mnt")) {
                imageLoader2.displayImage("file://" + photo, holder.image, displayOptions, null);
            }
            // The listener gets the reordered list, so the clicked position refers to the same
            // image the cell shows.
            holder.image.setOnClickListener(new PhotoClickListener(this, position, photos_show));
            //前九张不显示张数
            holder.count.setVisibility(View.GONE);
        } else {
            holder.image.setImageBitmap(null);
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText("共" + photoSource.getPhotos().size() + "张");
        }
        // Uses the uncapped total, so 6 gifts showing 4 cells still get small cells; only a total
        // of exactly 2 or 4 gets half-width cells.
        int count = photoSource.getPhotos().size();
        if (count == 2 || count == 4) {
            holder.image.setLayoutParams(largeParams);
        } else {
            holder.image.setLayoutParams(smallParams);
        }

        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView count;
    }
}
