/*
 * Opens a viewer for a tapped photo, passing the tapped position and the whole photo list in a
 * Bundle. When the adapter's photo source is of the gift type, it opens the gift list screen
 * instead and also passes the adapter's user id and sex.
 */
package com.valtetor.peipei.activity.space;

import android.os.Bundle;
import android.view.View;

import com.valtetor.peipei.activity.ImageDetailActivity;
import com.valtetor.peipei.activity.mine.MineShowAllGiftListActivity;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig;

import java.util.ArrayList;

class PhotoClickListener implements View.OnClickListener {

    private final SpacePhotoAdapter adapter;
    private final int position;
    private final ArrayList<String> photos;

    PhotoClickListener(SpacePhotoAdapter adapter, int position, ArrayList<String> photos) {
        this.adapter = adapter;
        this.position = position;
        this.photos = photos;
    }

    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        data.putInt("position", position);
        data.putStringArrayList("extra_image", photos);
        // The source type is read from the adapter when the photo is clicked, not when this
        // listener is built.
        if (adapter.photoSource.getType() == AppConfig.MessageContentType.GIFT.getValue()) {
            data.putInt("mainhallfragment_userid", adapter.userId);
            data.putInt("mainhallfragment_usersex", adapter.userSex);
            ActivityHelper.startActivityWithBundle(adapter.activity, MineShowAllGiftListActivity.class, data);
        } else {
            ActivityHelper.startActivityWithBundle(adapter.activity, ImageDetailActivity.class, data);
        }
    }
}
