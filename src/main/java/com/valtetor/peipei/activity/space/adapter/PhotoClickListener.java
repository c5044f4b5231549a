/*
 * Click handler for one photo in the custom strip. When the photo's id is not negative, it opens
 * SpaceNetPhotosListActivity for the adapter's user, with album id 0 and the private-page label as
 * the back text, then plays a slide-left transition.
 */
package com.valtetor.peipei.activity.space.adapter;

import android.content.Intent;
import android.view.View;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.space.SpaceNetPhotosListActivity;
import com.valtetor.peipei.net.protocol.PhotoInfo;

class PhotoClickListener implements View.OnClickListener {
    final PhotoInfo photo;
    final CustomPhotoAdapter adapter;

    PhotoClickListener(CustomPhotoAdapter adapter, PhotoInfo photo) {
        this.adapter = adapter;
        this.photo = photo;
    }

    @Override
    public void onClick(View v) {
        if (photo.id.intValue() >= 0) {
            Intent intent = new Intent(adapter.act, SpaceNetPhotosListActivity.class);
            intent.putExtra("mainhallfragment_userid", adapter.userId);
            intent.putExtra("albumactivity_albumid", 0);
            intent.putExtra("photos_back", adapter.act.getResources().getString(R.string.private_page));
            adapter.act.startActivity(intent);
            // Called right after startActivity so the slide animation applies to this launch.
            adapter.act.overridePendingTransition(R.anim.fragment_slide_left_enter, R.anim.fragment_slide_left_exit);
        }
    }
}
