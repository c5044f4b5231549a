/*
 * Shows the photo directories found on local storage so the user can pick one and browse its
 * photos. onCreate reads the album id and the photo-list flag from the launching intent, builds
 * the list and its adapter, then queues a LocalAlbumJob on the application's JobManager. Results
 * arrive through the two onEventMainThread overloads: a String event opens the loading indicator,
 * and a List event fills the adapter and closes it. Tapping a directory hands it, together with
 * the extras received here, to MineAllSdcPhotosActivity.
 */
package com.valtetor.peipei.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.path.android.jobqueue.JobManager;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.job.LocalAlbumJob;

import java.io.Serializable;
import java.util.List;

public class MineDirctorySdcPhotosListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private TextView titleMidView;
    private ListView photoListView;
    /**
     * Filled only by the List event and stays empty until the background job reports.
     */
    private SdcPhotoAdapter photoAdapter = null;
    private int albumId;
    private boolean showPhotoList;
    private JobManager jobManager;

    private void setupViews() {
        titleTextView = (TextView) findViewById(R.id.title_tv_left);
        titleTextView.setText(R.string.chose_album);
        titleTextView.setOnClickListener(this);
        titleMidView = (TextView) findViewById(R.id.title_tv_mid);
        titleMidView.setText(R.string.chose_album);
        titleMidView.setText(R.string.photo_album);
        photoListView = (ListView) findViewById(R.id.sdc_photos_listview);

    }

    private void bindListeners() {

        photoListView.setOnItemClickListener(this);

    }

    private void setManageVisible(boolean visible) {
    }

    private void enterManageMode() {
        setManageVisible(true);
    }

    private void deleteSelectedPhotos() {
    }

    private void cancelManageMode() {

        setManageVisible(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sdc_photos_listview;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.photo_album_manage:
                enterManageMode();
                break;

            case R.id.photo_album_delete:
                deleteSelectedPhotos();
                break;

            case R.id.photo_album_cancel:
                cancelManageMode();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Falls back to the field's current value, which is 0 on a fresh instance when the extra
        // is absent.
        albumId = intent.getIntExtra("albumactivity_albumid", albumId);
        showPhotoList = intent.getBooleanExtra("spacewriteactivity_photolist", false);
        setupViews();
        // The adapter is set before the job is queued, so photoAdapter is non-null by the time a
        // List event can arrive.
        photoAdapter = new SdcPhotoAdapter(this);
        photoListView.setAdapter(photoAdapter);
        bindListeners();
        jobManager = BAApplication.getInstance().getJobManager();
        jobManager.addJobInBackground(new LocalAlbumJob(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onEventMainThread(String result) {
        ActivityHelper.showProgressRes(this, R.string.loading);
    }

    /**
     * Replaces the adapter contents with the directory list and ends the loading indicator that
     * the String event started.
     */
    public void onEventMainThread(List dirList) {
        photoAdapter.setItems(dirList);
        ActivityHelper.dismissProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List dir = photoAdapter.getItems();
        // Taps are ignored until the directory list has loaded.
        if (null != dir && !dir.isEmpty()) {
            Intent intent = new Intent(this, MineAllSdcPhotosActivity.class);
            intent.putExtra("albumactivity_albumid", albumId);
            // The chosen entry is taken by list position and must be Serializable, or this cast
            // throws.
            intent.putExtra("directorysdcphotolistactivity_photolist", (Serializable) dir.get(position));
            intent.putExtra("spacewriteactivity_photolist", showPhotoList);
            // Forwards the size extra this screen was started with, defaulting to 0.
            intent.putExtra("size", getIntent().getIntExtra("size", 0));
            startActivity(intent);
            overridePendingTransition(R.anim.popwin_bottom_in, R.anim.popwin_bottom_out);
        }
    }
}
