/*
 * Shows one local folder's photos in a grid and lets the user pick several to upload. The
 * selection lives in the adapter's map from grid position to photo, which onItemClick toggles and
 * onClick reads. On upload the map is copied into a TreeMap so the paths come out in ascending
 * position order. They are handed to AlbumModel.uploadPhotos, and the activity finishes at once
 * without waiting for a result.
 */
package com.valtetor.peipei.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.entity.AlbumEntity;
import com.valtetor.peipei.model.entity.PhotoEntity;
import com.valtetor.peipei.model.user.AlbumModel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The photos of one local folder (the AlbumEntity in "directorysdcphotolistactivity_photolist")
 * in a grid; a tap selects a photo or takes it back. "Upload" sends the selected ones, in grid
 * order, to my album ("albumactivity_albumid").
 */
public class MineAllSdcPhotosActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private PhotoGridAdapter photoAdapter;
	private int albumId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sdc_photos_grid;
	}

	@Override
	protected void initViews() {
		AlbumEntity album = (AlbumEntity) getIntent().getSerializableExtra("directorysdcphotolistactivity_photolist");
		// The target album, or 0 when the extra is missing.
		albumId = getIntent().getIntExtra("albumactivity_albumid", 0);
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.chose_album);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		GridView grid = (GridView) findViewById(R.id.sdc_photos_grid);
		photoAdapter = new PhotoGridAdapter(this);
		grid.setAdapter(photoAdapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.sdc_photos_upload).setOnClickListener(this);
		// With no folder extra, the grid stays empty and the title blank.
		if (album != null) {
			subTitleView.setText(album.getAlbumname());
			photoAdapter.setItems(album.getList());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.sdc_photos_upload) {
			List<String> paths = new ArrayList<String>();
			// The TreeMap copy sorts by position key, so taps at 5 and then 2 give the path for 2
			// before the path for 5, whatever order getSelectedPhotos keeps. The map is raw, so
			// each value is cast back.
			for (Object photo : new TreeMap(photoAdapter.getSelectedPhotos()).values()) {
				paths.add(((PhotoEntity) photo).getPath());
			}
			// With nothing selected, an empty list is still passed on.
			new AlbumModel().uploadPhotos(this, albumId, paths);
			// Finishes right after starting the upload, so its outcome is not shown on this
			// screen.
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// remove returns the old value. A non-null result means the photo was selected and is now
		// deselected, and null means it was not, so it is added. A second tap on the same position
		// undoes the first.
		if (photoAdapter.getSelectedPhotos().remove(position) == null) {
			photoAdapter.getSelectedPhotos().put(position, photoAdapter.getItem(position));
		}
		// Redraws so the adapter can show the new selection state.
		photoAdapter.notifyDataSetChanged();
	}
}
