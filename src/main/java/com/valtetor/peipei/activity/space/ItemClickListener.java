/*
 * Forwards a click on a space-list row to the adapter's itemListener with the item's uid and sex.
 * The listener is read at click time, so a null listener means the click is ignored.
 */
package com.valtetor.peipei.activity.space;

import android.view.View;

import com.valtetor.peipei.net.protocol.model.SpaceItem;

class ItemClickListener implements View.OnClickListener {

    private final SpaceListAdapter adapter;
    private final SpaceItem item;

    ItemClickListener(SpaceListAdapter adapter, SpaceItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemClick(item.uid, item.sex);
        }
    }
}
