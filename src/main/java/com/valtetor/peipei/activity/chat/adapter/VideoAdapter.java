/*
 * Lists video messages in a three-column grid, each cell showing a cached thumbnail and the clip's
 * duration.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.model.chat.message.VideoMessage;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class VideoAdapter extends BaseListAdapter {

	/**
	 * Shows a default video icon while loading, caches on disk and in memory, stretches to the
	 * cell and decodes as RGB_565.
	 */
	private DisplayImageOptions thumbOptions;
	private RelativeLayout.LayoutParams layoutParams;
	
	public VideoAdapter(Activity context) {
		super(context);
		// Three columns share the width left after 36 dp; at 1080 px and density 3 that is (1080 -
		// 108) / 3 = 324 px per side.
		int cell = (ScreenUtils.getScreenWidth(act) - ActivityHelper.dpToPx(act, 36.0F));
		int cellW = (cell/3);
		layoutParams = new RelativeLayout.LayoutParams(cellW, cellW);
		thumbOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.message_icon_video_file_default)
        .cacheOnDisk(true)
        .cacheInMemory(true)
        .considerExifParams(true)
        .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoViewHolder holder;
		if (convertView == null) {
			holder = new VideoViewHolder();
			// Inflated against the parent without attaching it, so the item layout's root params
			// are resolved for that parent.
			convertView = LayoutInflater.from(act).inflate(R.layout.item_video, parent, false);
			holder.thumbImage = (ImageView)convertView.findViewById(R.id.iv_vedio_thumb);
			holder.durationText = (TextView) convertView.findViewById(R.id.item_video_time_len);
			holder.thumbImage.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (VideoViewHolder) convertView.getTag();
		}
		
		// Items must be VideoMessage objects or this cast throws.
		VideoMessage entity = (VideoMessage)items.get(position);
		if(entity != null){
			// A duration of 15 is shown as 15".
			holder.durationText.setText(entity.getDuration() + "\"");
			String thumbPath = entity.getThumbPath();
			// The thumbnail is only requested when a path exists.
			if(!TextUtils.isEmpty(thumbPath)){
				dataManager.displayImage(thumbPath, holder.thumbImage, thumbOptions);
			}
		}
		return convertView;
	}
	
	final class VideoViewHolder {
		ImageView thumbImage;
		TextView durationText;
	}
}
