/*
 * Lists photo albums found on local storage, one row per AlbumEntity. Each row shows the album
 * name, how many photos it holds and its first photo as a thumbnail loaded from the file path.
 * Thumbnails are cached in memory only. The same small default picture shows while loading, for an
 * empty URI and on failure.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.model.entity.AlbumEntity;
import com.valtetor.peipei.model.entity.PhotoEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class SdcPhotoAdapter extends BaseListAdapter {
    /**
     * RGB_565 uses two bytes per pixel where ARGB_8888 uses four, halving thumbnail memory; EXIF
     * orientation is applied when decoding.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.main_img_defaultpic_small)
        .showImageForEmptyUri(R.drawable.main_img_defaultpic_small)
        .showImageOnFail(R.drawable.main_img_defaultpic_small)
        .cacheInMemory(true)
        .cacheOnDisk(false)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build();
    
    public SdcPhotoAdapter(Activity activity) {
        super(activity);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder = null;
        if (convertView == null) {
            holder = new AlbumViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.item_sdc_photos_list, parent, false);
            holder.thumbImage = (ImageView) convertView.findViewById(R.id.rank_main_ivw_frist);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_sdc_photos_tv_name);
            holder.countText = (TextView) convertView.findViewById(R.id.item_sdc_photos_tv_count);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }
        
        AlbumEntity albumEntity = (AlbumEntity) items.get(position);
        // Every album must hold at least one photo, since get(0) is called on its list.
        PhotoEntity photoEntity = (PhotoEntity) albumEntity.getList().get(0);
        
        if (photoEntity != null) {
            String uri = "file://" + photoEntity.getPath();
            dataManager.displayImage(uri, holder.thumbImage, displayOptions, null);
        }
        
        holder.nameText.setText(albumEntity.getAlbumname());
        // The count is the album's list size as text.
        holder.countText.setText(albumEntity.getList().size() + "");
        
        return convertView;
    }
    
    final class AlbumViewHolder {
        private ImageView thumbImage;
        private TextView nameText;
        private TextView countText;
    }
}
