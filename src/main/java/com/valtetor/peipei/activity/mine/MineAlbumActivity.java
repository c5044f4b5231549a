/*
 * Loads my album photos page by page from AlbumModel.loadCharm and shows them in a pull-to-refresh
 * grid. The model's callback arrives in onPairObjectResult, which posts message 4176 to the
 * activity's handler, so dispatchMessage updates the grid and adapter on the handler's thread.
 * isRefresh decides whether a reply replaces the adapter's items or adds to them, and refreshAlbum
 * sets it, with startIndex, back to the first page.
 */
package com.valtetor.peipei.activity.mine;

import android.os.Message;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.callback2.PairObjectCallback;
import com.valtetor.peipei.model.user.AlbumModel;
import com.valtetor.peipei.net.protocol.PhotoInfoList;
import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;
import com.valtetor.peipei.view.PullToRefreshHeaderGridView;

/**
 * My album: my photos, 9 a page; pulling down loads the first page again, pulling up the next.
 */
public class MineAlbumActivity extends BaseActivity implements PairObjectCallback {
	/**
	 * Only refreshAlbum sets this in this class, and while it is true every successful reply first
	 * clears the adapter.
	 */
	boolean isRefresh;
	/**
	 * Offset of the page asked for, and refreshAlbum resets it to 0.
	 */
	int startIndex;
	private PullToRefreshHeaderGridView photoGrid;
	private PhotoGridAdapter2 photoAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mine_album;
	}

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.private_page);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.space_my_album);
		photoGrid = (PullToRefreshHeaderGridView) findViewById(R.id.mine_album_grid);
		photoAdapter = new PhotoGridAdapter2(this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setMode(PullToRefreshBase.Mode.BOTH);
		photoGrid.setOnRefreshListener(new MineAlbumRefreshListener(this));
		refreshAlbum();
	}

	/** The first page again. */
	void refreshAlbum() {
		isRefresh = true;
		startIndex = 0;
		loadPhotos(startIndex, 9);
	}

	void loadPhotos(int start, int count) {
		// Without a logged-in user nothing is requested, so no 4176 arrives and dispatchMessage
		// never completes the pull indicator.
		if (BAApplication.currentUser != null) {
			new AlbumModel().loadCharm(this, BAApplication.currentUser.uid.intValue(), 0, start, count, this);
		}
	}

	@Override
	public void onPairObjectResult(int status, int total, PhotoInfoList list) {
		// total travels in arg2, but dispatchMessage never reads it.
		sendMessage(messageHandler, 4176, status, total, list);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		if (msg.what == 4176) {
			// Called on every reply, failed or not, so the pull indicator always stops.
			photoGrid.onRefreshComplete();
			// arg1 is the status, and 0 is success. Any other value leaves the grid unchanged.
			if (msg.arg1 == 0) {
				if (isRefresh) {
					photoAdapter.clearItems();
				}
				photoAdapter.addItems((PhotoInfoList) msg.obj);
			}
		}
	}
}
