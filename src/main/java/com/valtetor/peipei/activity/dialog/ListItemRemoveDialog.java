/*
 * Confirmation dialog that, on confirm, removes the entry at a fixed position from a shared list
 * and refreshes the photo grid adapter that shows it.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;

import com.valtetor.peipei.activity.space.LocalPhotoGridAdapter;

import java.util.List;

public class ListItemRemoveDialog extends MessageDialog {

    private int position;
    private List items;
    private LocalPhotoGridAdapter adapter;
    
    public ListItemRemoveDialog(Activity activity, int from, int message, int okButtonTitle, int cancelButtonTitle, int position, List items, LocalPhotoGridAdapter adapter) {
        super(activity, from, message, okButtonTitle, cancelButtonTitle);
        this.position = position;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void onConfirm() {
        // The position is captured at construction, so it must still be in range at confirm time;
        // otherwise List.remove throws.
        this.items.remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
    
}
