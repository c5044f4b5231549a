/*
 * Forwards pull gestures on the album list to MineAlbumActivity. Pulling down calls refreshAlbum;
 * pulling up clears isRefresh, lowers startIndex by 9 and loads 9 photos from the new index.
 */
package com.valtetor.peipei.activity.mine;

import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshBase;

/**
 * 我的相册下拉、上拉刷新
 */
class MineAlbumRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final MineAlbumActivity activity;
	
	MineAlbumRefreshListener(MineAlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.refreshAlbum();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.isRefresh = false;
		// Example: startIndex 27 becomes 18, and loadPhotos(18, 9) is requested.
		activity.startIndex = activity.startIndex - 9;
		activity.loadPhotos(activity.startIndex, 9);
	}
}
