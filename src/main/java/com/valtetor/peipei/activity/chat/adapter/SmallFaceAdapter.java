/*
 * Shows sticker icons as square cells four to a row; cells get no click listener, since taps are
 * read through the grid's item click.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.chat.face.FaceEntity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;

@SuppressLint("NewApi") 
public class SmallFaceAdapter extends BaseListAdapter {
	
	/**
	 * Shared by every cell image view.
	 */
	RelativeLayout.LayoutParams layoutParams;
	
	public SmallFaceAdapter(Activity context) {
		super(context);
		int screenWidth = ScreenUtils.getScreenWidth(context);
		// Four columns share the width left after 30 dp; on a 1080 px screen at density 3 that is
		// (1080 - 90) / 4 = 247 px per side.
		int cellWidth = (screenWidth - ActivityHelper.dpToPx(context, 30.0F))/4;
		layoutParams = new RelativeLayout.LayoutParams(cellWidth, cellWidth);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SmallFaceViewHolder holder;
		if (convertView == null) {
			holder = new SmallFaceViewHolder();
			convertView = LayoutInflater.from(act).inflate(
					R.layout.adapter_harem_face, null);
			holder.faceImage = (ImageView)convertView.findViewById(R.id.item_iv_face);
			holder.faceImage.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (SmallFaceViewHolder) convertView.getTag();
		}

		// Items must be FaceEntity objects; a null entry is skipped.
		FaceEntity face = (FaceEntity) items.get(position);
		if(face != null){
			holder.faceImage.setImageResource(face.getResId());
		}
		return convertView;
	}
	
	class SmallFaceViewHolder {
		public ImageView faceImage;
	}
}
