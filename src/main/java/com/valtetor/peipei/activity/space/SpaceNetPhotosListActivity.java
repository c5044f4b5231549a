/*
 * Shows the photos of one album in a pull-to-refresh grid. onCreate reads the album id, user id
 * and titles from the intent, builds the handler, views and listeners, shows a progress dialog and
 * requests the photos through AlbumModel. The result comes back through onPairObjectResult, which
 * forwards it to PhotoListHandler as message 1. Tapping a photo opens ImageDetailActivity with the
 * keys of all loaded photos. The reupload button queues a ReuploadAlbumJob on the application's
 * JobManager.
 */
package com.valtetor.peipei.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.path.android.jobqueue.JobManager;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.activity.ImageDetailActivity;
import com.valtetor.peipei.model.callback2.PairObjectCallback;
import com.valtetor.peipei.model.user.AlbumModel;
import com.valtetor.peipei.model.request.job.ReuploadAlbumJob;
import com.valtetor.peipei.net.protocol.PhotoInfo;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.view.PullToRefreshHeaderGridView;

import java.util.ArrayList;
import java.util.List;

public class SpaceNetPhotosListActivity extends BaseActivity implements OnItemClickListener, PairObjectCallback{

	PhotoListAdapter photoAdapter;
	private PullToRefreshHeaderGridView photoGrid;
	private DataCallback handler;
	String title;
	private String backTitle;
	private LinearLayout reuploadLayout;//重传按钮
	private LinearLayout cancelLayout;//取消按钮

	/**
	 * Both ids default to -1 when the intent lacks the extra.
	 */
	private int albumId;
	private int userId;
	private JobManager jobManager;
	
	@Override
	protected void initViews() {}

	@Override
	protected void initData() {}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_net_photo_list;
	}
	
	private void loadPhotos() {
		// Clearing first makes each load replace the grid contents instead of appending; the
		// request passes the fixed values 0 and 50 along with user and album ids.
		photoAdapter.clearItems();
		AlbumModel model = new AlbumModel();
		model.loadCharm(this, userId, albumId, 0, 50, this);
		
	}
	@Override
	public void onClick(View v) {
		// The base class sees every click first; here only the reupload id is acted on, and the
		// cancel layout falls to default.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.net_photolist_ll_reupload:
			// The job runs off the UI thread through the JobManager, so the click returns at once.
			jobManager.addJobInBackground(new ReuploadAlbumJob(SpaceNetPhotosListActivity.this, albumId));
			break;
		default:
			break;
		}
	}
	
	/********************* init view **********************/
	private void initHandler() {
		// Must exist before loadPhotos, because onPairObjectResult forwards into it.
		handler = new PhotoListHandler(this, this);
	}
	
	private void initViews2() {
		// titleTextView and rightTitleView are fields inherited from BaseActivity.
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		rightTitleView = (TextView) findViewById(R.id.title_tv_mid);
		reuploadLayout = (LinearLayout) findViewById(R.id.net_photolist_ll_reupload);
		
		titleTextView.setText(backTitle);
		titleTextView.setOnClickListener(this);
		rightTitleView.setText(title);
		
		photoGrid = (PullToRefreshHeaderGridView) findViewById(R.id.photolist_gvw);
		photoAdapter = new PhotoListAdapter(this);
		photoGrid.setAdapter(photoAdapter);
		
		cancelLayout = (LinearLayout) findViewById(R.id.net_photolist_lin_cancel);
	}
	
	private void bindListeners() {
		photoGrid.setOnItemClickListener(this);
		reuploadLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
	}
	/********************* init view **********************/
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent mIntent = getIntent();
		albumId = mIntent.getIntExtra("albumactivity_albumid", -1);
		userId = mIntent.getIntExtra("mainhallfragment_userid",-1);
		title = mIntent.getStringExtra("photos_title");
		backTitle = mIntent.getStringExtra("photos_back");
		// Missing or empty extras fall back to string resources for the back label and the title.
		if(TextUtils.isEmpty(backTitle)){
			backTitle = getString(R.string.photo_album);
		}
		if(TextUtils.isEmpty(title)){
			title = getString(R.string.photo_public);
		}
		// Order matters: listeners need the views from initViews2, and the result callback needs
		// the handler and the adapter before loadPhotos runs.
		initHandler();
		initViews2();
		bindListeners();
		jobManager = BAApplication.getInstance().getJobManager();
		ActivityHelper.showProgressRes(this, R.string.loading);
		loadPhotos();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// While the adapter reports isLoaded, a tap only redraws the grid and opens nothing.
		if (photoAdapter.isLoaded()) {
			photoAdapter.notifyDataSetChanged();
			return;
		}
		List<PhotoInfo> photos = photoAdapter.getItems();
		if (photos == null || photos.isEmpty()) {
			return;
		}
		Bundle bundle = new Bundle();
		ArrayList<String> imageUrls = new ArrayList<String>();
		// Every key is passed, and "position" selects the starting image, so the viewer can page
		// through the whole album.
		for (PhotoInfo photo : photos) {
			imageUrls.add(new String(photo.key));
		}
		bundle.putInt("position", position);
		bundle.putStringArrayList("extra_image", imageUrls);
		bundle.putBoolean("isreport", true);
		bundle.putInt("pic_uid", userId);
		ActivityHelper.startActivityWithBundle(this, ImageDetailActivity.class, bundle);
	}

	@Override
	public void onPairObjectResult(int result, int type, PhotoInfoList photos) {
		// Packs result, type and the list into message what = 1 for the handler.
		sendMessage(handler, 1, result, type, photos);
	}
}
