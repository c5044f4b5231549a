/*
 * Shows a caller-owned list of PhotoEntity items as square image cells loaded from local files
 * with Universal Image Loader. The cell size and one shared LayoutParams are fixed in the
 * constructor. Positions below headerCount are plain empty views with view type 1, and the rest
 * are image cells with type 0, so recycling keeps the two kinds apart.
 */
package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valtetor.peipei.model.entity.PhotoEntity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The photo adapter
 */
public class LocalPhotoGridAdapter extends BaseAdapter {

    private final Activity context;

    private List photos;
    
    private int itemSize;

    private AbsListView.LayoutParams itemLayoutParams;
    
    private int headerCount = 0;
    
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions displayOptions;

    public LocalPhotoGridAdapter(Activity activity,  List photos) {
        context = activity;
        
        // The screen width less 72dp, split into three columns. For example, if 72dp is 216px on a
        // 1080px-wide screen, each cell is (1080 − 216) / 3 = 288px.
        this.itemSize = (ScreenUtils.getScreenWidth(activity)
        		- ActivityHelper.dpToPx(activity, 72.0F)) /3;
        // One instance is shared by every image cell this adapter creates.
        itemLayoutParams = new AbsListView.LayoutParams(itemSize, itemSize);
        
		this.photos = photos;
		// These options skip the disk cache, follow EXIF orientation and decode to RGB_565, which
		// uses two bytes per pixel.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheOnDisk(false)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Header positions all get id 0, and the others are shifted down: with headerCount 2,
        // position 5 has id 3.
        return position < headerCount ? 0 : position - headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (position < headerCount) {
            if (view == null) {
                view = new View(context);
            }
        } else {
			ImageView imageView;
            if (convertView == null) {
				imageView = new ImageView(context);
				view = imageView;
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(itemLayoutParams);
            } else {
				// Safe to cast because view type 0 only receives recycled views of type 0.
				imageView = (ImageView) convertView;
				view = convertView;
            }

			PhotoEntity photo = (PhotoEntity) photos.get(position);
			// An empty path starts no load.
			if (!TextUtils.isEmpty(photo.getPath())) {
                imageLoader.displayImage("file://" + photo.getPath(), imageView);
            }
			
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
