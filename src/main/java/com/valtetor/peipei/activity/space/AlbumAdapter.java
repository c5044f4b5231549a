/*
 * Shows a list of albums in a three-column grid, one AlbumInfo per cell. The constructor works out
 * one square cell size from the screen width, and every inflated cell reuses that size. getView
 * inflates a cell once and caches its child views in an AlbumViewHolder kept in the view tag, so a
 * recycled cell is only refilled. Each cell gets the album name, the update time, a loyalty
 * indicator and a cover image. The cover is loaded asynchronously through the shared
 * universal-image-loader instance.
 */
package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.content.Context;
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

public class AlbumAdapter extends BaseAdapter {

    private Context context;

    /**
     * Raw list; getView casts each element to AlbumInfo, so any other element type fails at bind
     * time.
     */
    private List photos;

    private int columnWidth;
    private int imageSize;
    private LinearLayout.LayoutParams itemLayoutParams;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    protected DisplayImageOptions displayOptions;

       
    public AlbumAdapter(Activity c, List photoList) {
		this.context = c;
		
		this.photos = photoList;
		// Example: a 1080 px screen gives (1080 - 100) / 3 = 326 px per column, and the image is
		// that minus 10 dp, e.g. 326 - 30 = 296 px at density 3.
		columnWidth = (ScreenUtils.getScreenWidth(c)-100) / 3;
		imageSize = columnWidth - ActivityHelper.dpToPx(context, 10.0F);
        // A single LayoutParams instance is shared by every cell, so all cells share the same
        // square size.
        itemLayoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
		displayOptions = ImageLoaderFactory.getDisplayOptions(c);
	}

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
    	AlbumViewHolder holder;
        // Inflation and findViewById run only for a new view; a recycled view brings its holder
        // back from the tag.
        if (view == null) {
        	holder = new AlbumViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_photo_album_gvw, parent, false);
            holder.photoView = (ImageView) view.findViewById(R.id.photo_ivw);
            holder.checkView = (ImageView) view.findViewById(R.id.photo_ivw_check);
            
            holder.albumNameView = (TextView) view.findViewById(R.id.item_photo_abum_tv_albumname);
            holder.loyaltyView = (TextView) view.findViewById(R.id.item_photo_album_tv_loyaltiy);
            holder.updateTimeView = (TextView) view.findViewById(R.id.item_photo_album_tv_updatetime);
            holder.itemLayout = (RelativeLayout) view.findViewById(R.id.item_photo_rl);
            holder.secretView = (ImageView) view.findViewById(R.id.photo_iv_secret);
            // Size is applied only at inflation, so recycled cells keep it without resetting.
            holder.itemLayout.setLayoutParams(itemLayoutParams);
            view.setTag(holder);
        }else{
        	holder = (AlbumViewHolder) view.getTag();
        }
        
        AlbumInfo info = (AlbumInfo) photos.get(position);
        holder.albumNameView.setText(new String(info.name));
        // updateTime is multiplied by 1000 to get milliseconds for DateUtil, e.g. 1500000000
        // becomes 1500000000000.
        holder.updateTimeView.setText(DateUtil.formatDate(info.updateTime.longValue()*1000L));
        // A positive loyalty shows the secret icon and the number; zero or negative hides the icon
        // and shows a fixed label instead. A null loyalty would throw here.
        if(info.loyalty.intValue()>0){
        	holder.secretView.setVisibility(View.VISIBLE);
        	holder.loyaltyView.setText(""+info.loyalty);
        }else{
        	holder.secretView.setVisibility(View.GONE);
        	holder.loyaltyView.setText("所有人可看");
        }
        if(info.coverKey!=null){
        	String imagePath = new String(info.coverKey)+"@false@210@210";
        	// The tag holds the path without the http scheme, including the size suffix.
        	holder.photoView.setTag(imagePath);
        	imageLoader.displayImage("http://"+imagePath, holder.photoView,displayOptions);
        }else{
        	// Cancelling the pending load and clearing the drawable stops a recycled cell from
        	// keeping or later receiving the previous album's cover.
        	imageLoader.cancelDisplayTask(holder.photoView);
        	holder.photoView.setImageDrawable(null);
        }

        return view;
    }

    final class AlbumViewHolder {
        ImageView photoView;
        ImageView checkView;
        ImageView secretView;
        TextView albumNameView;
        TextView loyaltyView;
        TextView updateTimeView;
        
        RelativeLayout itemLayout;
    }

}
