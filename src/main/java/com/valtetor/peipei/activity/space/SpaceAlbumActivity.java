/*
 * Shows one user's photo albums in a grid and opens an album's photo list when an album is tapped.
 * onCreate reads the user id, builds the request callback, the views and the listeners in that
 * order, shows a progress message and starts the album load with this activity as listener. Each
 * album update that reaches onObjectUpdate is handed to MessageSender with code 2, targeting
 * requestCallback.
 */
package com.valtetor.peipei.activity.space;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.user.AlbumModel;
import com.valtetor.peipei.model.callback2.AlbumListener;
import com.valtetor.peipei.net.protocol.AlbumInfo;
import com.valtetor.peipei.net.protocol.AlbumItem;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;

import java.util.ArrayList;
import java.util.List;

public class SpaceAlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener, AlbumListener {
	
	private AlbumModel albumModel;
	private DataCallback requestCallback;
	private int userId;
	
	private void initRequest(){
		// requestCallback must exist before the load starts, because onObjectUpdate sends to it.
		requestCallback = new AlbumRequestHelper(this, this);
	}
	
	private GridView photoGrid;
	List albumList;
	AlbumAdapter albumAdapter;
	private LinearLayout newLayout, manageLayout, deleteLayout, cancelLayout;
	private void initViews2(){
		titleTextView = (TextView)this.findViewById(R.id.title_tv_left);
		subTitleView = (TextView)this.findViewById(R.id.title_tv_mid);
		titleTextView.setText(R.string.private_page);
		titleTextView.setOnClickListener(this);
		subTitleView.setText(R.string.photo_album);
		
		photoGrid = (GridView) this.findViewById(R.id.photos_gvw);
		// The same raw list is given to the adapter and read by onItemClick, so grid positions
		// index into it; its items are read as AlbumInfo.
		albumList = new ArrayList();
		albumAdapter = new AlbumAdapter(this, albumList);
		photoGrid.setAdapter(albumAdapter);
		
		newLayout = (LinearLayout) this.findViewById(R.id.photo_album_new);
		manageLayout = (LinearLayout) this.findViewById(R.id.photo_album_manage);
		deleteLayout = (LinearLayout) this.findViewById(R.id.photo_album_delete);
		cancelLayout = (LinearLayout) this.findViewById(R.id.photo_album_cancel);
		// The bottom area is hidden at start, though the four action layouts still get click
		// listeners.
		this.findViewById(R.id.photo_album_bottom_rl).setVisibility(View.GONE);
	}
	
	private void initListeners(){
		newLayout.setOnClickListener(this);
		manageLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		photoGrid.setOnItemClickListener(this);
	}
	
	@Override
	public void onObjectUpdate(int event, AlbumItem album) {
		MessageSender.sendMessage(requestCallback, 2, album);
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_photosalbum;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent=getIntent();
		// A missing extra gives -1, which is passed unchanged to the load and to the photo list
		// screen.
		userId=intent.getIntExtra("mainhallfragment_userid", -1);
		albumModel = new AlbumModel();
		initRequest();
		initViews2();
		initListeners();
		ActivityHelper.showProgressRes(this, R.string.loading);
		albumModel.loadGiftCatalog(SpaceAlbumActivity.this, 0, userId, 0, 2100000000, SpaceAlbumActivity.this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, SpaceNetPhotosListActivity.class);
		// Forwards the tapped album's id and the same user id to SpaceNetPhotosListActivity.
		intent.putExtra("albumactivity_albumid", ((AlbumInfo)albumList.get(position)).albumId.intValue());
		intent.putExtra("mainhallfragment_userid", userId);
		startActivity(intent);
		overridePendingTransition(R.anim.fragment_slide_left_enter,  R.anim.fragment_slide_left_exit);
	}
}
