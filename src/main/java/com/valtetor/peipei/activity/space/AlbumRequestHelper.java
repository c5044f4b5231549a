/*
 * Receives data-callback messages for SpaceAlbumActivity and writes the results straight into that
 * activity's albumList and albumAdapter. The base DataCallback handles the message first. Only
 * messages with what == 2 are acted on here: the album data is appended, the progress dialog is
 * closed and the grid is redrawn.
 */
package com.valtetor.peipei.activity.space;

import android.app.Activity;
import android.os.Message;

import com.valtetor.peipei.net.protocol.AlbumItem;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

class AlbumRequestHelper extends DataCallback {
	final SpaceAlbumActivity activity;
	AlbumRequestHelper(SpaceAlbumActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }
	@Override
	public void handleMessage(Message msg) {
        try {
        	// If base handling throws NullPointerException the message is dropped, and no list
        	// update or progress dismissal happens.
        	super.handleMessage(msg);
        } catch (NullPointerException e) {
            return;
        }
        switch (msg.what) {
        case 2:
        	AlbumItem album = (AlbumItem) msg.obj;
        	// A null payload skips the append, but the progress still closes and the adapter is
        	// still notified.
        	if(album!=null){
        		activity.albumList.addAll(album);
        	}
        	ActivityHelper.dismissProgress();
        	activity.albumAdapter.notifyDataSetChanged();
        	break;
        }
	}
}
