/*
 * Backs a grid of photo albums with a single-selection mark. Each cell shows an album's cover,
 * name and update time, plus either its loyalty number with the secretIcon or a label saying
 * everyone can view it. setSelectedPosition stores one chosen index and redraws, and getView gives
 * the chosen background only to the cell at that index. Cells are square, sized once in the
 * constructor so three fit across the screen width after 36 dp is taken off. They are recycled
 * through a holder kept in the view's tag.
 */
package com.valtetor.peipei.activity.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.net.protocol.AlbumInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.DateUtil;
import com.valtetor.peipei.util.ScreenUtils;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoAlbumAdapter extends BaseAdapter{
	private Activity activity;
	private List items;
	private ImageLoader imageLoader;
	private LinearLayout.LayoutParams layoutParams;
	private DisplayImageOptions displayOptions;
	/**
	 * -1 matches no position, so no cell shows the chosen mark until setSelectedPosition is
	 * called.
	 */
	private int selectedPosition = -1;
	
	/**
	 * Only one position is kept, so selecting another album unmarks the previous one on the redraw
	 * that notifyDataSetChanged triggers. Passing -1 clears the selection.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}
	
	public PhotoAlbumAdapter(Activity activity, List items){
		this.activity =activity;
		this.items = items;
		this.imageLoader = ImageLoader.getInstance();
		// For example, on a 1080 px screen where dpToPx gives 108 for 36 dp, each cell is (1080 -
		// 108) / 3 = 324 px square.
		int outwidth = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(activity, 36.0F))/3;
		layoutParams = new LinearLayout.LayoutParams(outwidth, outwidth);
		displayOptions = ImageLoaderFactory
				.getImageOptions(activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an album's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AlbumViewHolder holder = null;
		if(convertView==null){
			holder = new AlbumViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_photo_album_gvw, parent,false);
			holder.photo = (ImageView) convertView
					.findViewById(R.id.photo_ivw);
			holder.checkMark = (ImageView) convertView.findViewById(R.id.item_sdc_photo_grid_ivuncheck);
			holder.albumName = (TextView) convertView.findViewById(R.id.item_photo_abum_tv_albumname);
			holder.loyalty = (TextView) convertView.findViewById(R.id.item_photo_album_tv_loyaltiy);
			holder.updateTime = (TextView) convertView.findViewById(R.id.item_photo_album_tv_updatetime);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.item_photo_rl);
			holder.secretIcon = (ImageView) convertView.findViewById(R.id.photo_iv_secret);
			// The square size goes on the container rather than on the photo, so the whole cell is
			// square.
			holder.container.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		}else{
			holder = (AlbumViewHolder) convertView.getTag();
		}
		AlbumInfo info = (AlbumInfo)items.get(position);
		holder.albumName.setText(new String(info.name));
		// updateTime is multiplied by 1000 before formatting, so a value of 1500 is formatted as
		// 1500000.
		holder.updateTime.setText(DateUtil.formatDate(info.updateTime.longValue()*1000L));
		// A loyalty of 1 or more shows the secret icon and the number. 0 or less hides the icon
		// and shows the everyone-can-view label instead.
		if(info.loyalty.intValue()>0){
			holder.secretIcon.setVisibility(View.VISIBLE);
			holder.loyalty.setText(""+info.loyalty.intValue());
		}else{
			holder.secretIcon.setVisibility(View.GONE);
			holder.loyalty.setText("所有人可看");
		}
		if (info.picKey!=null) {
			// The tag holds the same key as the loaded URL, without the http prefix. A null picKey
			// clears the image of this cell.
			String picKeyString = new String(info.picKey)+"@false@210@210";
			holder.photo.setTag(picKeyString);
			String url = "http://"+picKeyString;
			imageLoader.displayImage(url,holder.photo, displayOptions);
		}	
		if (info.picKey==null) {
			holder.photo.setTag(null);
			imageLoader.displayImage(null, holder.photo, displayOptions);
		}
		// The check mark is made visible on every bind and only its background changes. Each cell
		// therefore shows either the chosen or the unchosen image, whatever a recycled view held.
		holder.checkMark.setVisibility(View.VISIBLE);
		if(position ==  selectedPosition) {
			holder.checkMark.setBackgroundResource(R.drawable.album_img_choose_pr);
		}else{
			holder.checkMark.setBackgroundResource(R.drawable.album_img_choose_un);
		}
		return convertView;
	}
	final class AlbumViewHolder{
		ImageView photo,checkMark,secretIcon;
		TextView albumName,loyalty,updateTime;
		RelativeLayout container;
	}
}
