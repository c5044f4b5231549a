/*
 * Fills one grid page of face icons, giving every cell the same square size and a
 * FaceClickListener that edits the EditText passed in.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.activity.chat.face.FaceEntity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;

@SuppressLint("NewApi") 
public class FaceGridAdapter extends BaseListAdapter {
	
	/**
	 * One params object is shared by every cell image; the fields are package-visible so
	 * FaceClickListener can read editText and activity2.
	 */
	RelativeLayout.LayoutParams layoutParams;
	EditText editText;
	Activity activity2;
	public FaceGridAdapter(Activity context,EditText editText) {
		super(context);
		// Seven columns share the width left after 120 dp; on a 1080 px screen at density 3 that
		// is (1080 - 360) / 7 = 102 px per side.
		int cell = (ScreenUtils.getScreenWidth(context) - ActivityHelper.dpToPx(context, 120.0F));
		int cellW = (cell/7);
		layoutParams = new RelativeLayout.LayoutParams(cellW, cellW);
		this.editText = editText;
		activity2 = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceGridViewHolder holder;
		if (convertView == null) {
			holder = new FaceGridViewHolder();
			convertView = LayoutInflater.from(act).inflate(
					R.layout.adapter_harem_face, null);
			holder.faceImage = (ImageView)convertView.findViewById(R.id.item_iv_face);
			holder.faceImage.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (FaceGridViewHolder) convertView.getTag();
		}

		FaceEntity face = (FaceEntity) items.get(position);
		if(face != null){
			holder.faceImage.setImageResource(face.getResId());
			// A fresh listener on each bind keeps a recycled cell tied to its current face.
			holder.faceImage.setOnClickListener(new FaceClickListener(this,face));
		}
		return convertView;
	}
	
	class FaceGridViewHolder {
		public ImageView faceImage;
	}
}
