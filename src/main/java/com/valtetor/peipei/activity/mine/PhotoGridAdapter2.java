/*
 * Grid adapter for a user's PhotoInfo list, with a selection mode. Cells are squares a third of
 * the screen width, less a 6 dp margin. In select mode each cell shows a check mark, drawn as
 * chosen when checkedMap holds an entry under the photo's id as a string. exitSelectMode leaves
 * the mode and empties that map, and removeItemById drops photos whose id matches.
 */
package com.valtetor.peipei.activity.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseListAdapter;
import com.valtetor.peipei.net.protocol.PhotoInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.HashMap;

public class PhotoGridAdapter2 extends BaseListAdapter {
    private boolean selectMode;
    /**
     * Keys are photo ids as decimal strings, such as "17"; any non-null value marks that photo as
     * checked.
     */
    private HashMap checkedMap = new HashMap();
    private int itemSize;
    private DisplayImageOptions imageLoader;
    
    public PhotoGridAdapter2(Activity activity) {
        super(activity);
        itemSize = (ScreenUtils.getScreenWidth(activity) - ActivityHelper.dpToPx(this.act, 6f)) / 3;
        imageLoader = com.valtetor.peipei.vender.imageloader.ImageLoaderFactory.getImageOptions(activity);
    }

    public void setCheckedMap(HashMap map) {
        // Stores the caller's map itself rather than a copy, so the clear in exitSelectMode
        // empties the caller's map too.
        checkedMap = map;
        notifyDataSetChanged();
    }
    
    /**
     * Unlike enterSelectMode, this does not redraw; the caller must call notifyDataSetChanged for
     * the change to show.
     */
    public void setSelectMode(boolean flag) {
        selectMode = flag;
    }
    
    /**
     * Redraws after each match it removes.
     */
    public void removeItemById(int id) {
        for (int i = 0; i < items.size(); i++) {
            PhotoInfo info = (PhotoInfo) items.get(i);
            if (id == info.id.intValue()) {
                items.remove(info);
                notifyDataSetChanged();
            }
        }
    }
    
    public boolean isSelectMode() {
        return selectMode;
    }
    
    public void enterSelectMode() {
        selectMode = true;
        notifyDataSetChanged();
    }
    
    public void exitSelectMode() {
        selectMode = false;
        checkedMap.clear();
        notifyDataSetChanged();
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            holder = new PhotoViewHolder();
            convertView = LayoutInflater.from(act).inflate(R.layout.item_photo_list_gvw, parent, false);
            holder.photoImage = (ImageView) convertView.findViewById(R.id.photo_list_ivw);
            // Square params are applied once per inflated cell, and recycled cells keep them.
            holder.photoImage.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
            holder.checkImage = (ImageView) convertView.findViewById(R.id.photo_list_ivw_check);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        
        PhotoInfo photo = (PhotoInfo) items.get(position);
        if (photo != null) {
            String imageKey = new String(photo.key) + "@false@210@210";
            holder.photoImage.setTag(imageKey);
            dataManager.displayImage("http://" + imageKey, holder.photoImage, imageLoader);
            
            if (selectMode) {
                holder.checkImage.setVisibility(View.VISIBLE);
                if (checkedMap.get("" + photo.id.intValue()) != null) {
                    holder.checkImage.setImageResource(R.drawable.album_img_choose_pr);
                } else {
                    holder.checkImage.setImageResource(R.drawable.album_img_choose_un);
                }
                
            } else {
                // Hidden outside select mode so a recycled cell shows no stale check mark.
                holder.checkImage.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    
    final class PhotoViewHolder {
        private ImageView photoImage;
        private ImageView checkImage;
    }
}
