/*
 * Lets the user pick one of their own albums and a price for it, and returns both to the chat.
 * initData asks AlbumModel for the current user's albums with this activity as listener, and each
 * item that arrives in onObjectUpdate is posted to ChatMessageHandler as message 2. A grid tap
 * stores the position in selected, marks that cell and posts message 124. The pick is returned
 * only after the price screen answers, so a tap must come before that result, which reads
 * albumList at the stored index.
 */
package com.valtetor.peipei.activity.chat;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.model.callback2.AlbumListener;
import com.valtetor.peipei.model.user.AlbumModel;
import com.valtetor.peipei.net.protocol.AlbumInfo;
import com.valtetor.peipei.net.protocol.AlbumItem;
import com.valtetor.peipei.util.message.MessageSender;

import java.util.ArrayList;
import java.util.List;

/**
 * My albums (AlbumModel.loadGiftCatalog, 28011, with my uid as the target, posted as 2); a tapped album is marked and the
 * price is picked on WheelActivity (124). The album's id and the price go back to the chat.
 */
public class ChatSelectPrivateAlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener, AlbumListener {

	/** Raw list shared with the adapter. */
	List albumList;
	/**
	 * Created over the same albumList object, so onActivityResult reads exactly what the grid
	 * shows.
	 */
	PhotoAlbumAdapter albumAdapter;
	/**
	 * onActivityResult accepts a result only when its request code equals this value.
	 */
	int requestCode = 1;
	/**
	 * Built in initViews with this activity in both arguments, and it handles messages 2 and 124.
	 */
	private ChatMessageHandler requestCallback;
	/**
	 * Stays 0 until the first tap.
	 */
	private int selected;

	@Override
	protected void initViews() {
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setOnClickListener(this);
		((TextView) findViewById(R.id.title_tv_mid)).setText(R.string.private_album);
		findViewById(R.id.photo_album_bottom_rl).setVisibility(View.GONE);
		GridView grid = (GridView) findViewById(R.id.photos_gvw);
		// Every item in this list must be an AlbumInfo, since onActivityResult casts it to one.
		albumList = new ArrayList();
		albumAdapter = new PhotoAlbumAdapter(this, albumList);
		grid.setAdapter(albumAdapter);
		grid.setOnItemClickListener(this);
		requestCallback = new ChatMessageHandler(this, this);
	}

	@Override
	protected void initData() {
		// BAApplication.currentUser and its uid must be set here, or the call throws a
		// NullPointerException.
		new AlbumModel().loadGiftCatalog(this, 0, BAApplication.currentUser.uid.intValue(), 0, 2100000000, this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_photosalbum;
	}

	@Override
	public void onObjectUpdate(int status, AlbumItem item) {
		// The status is ignored, and each item is posted as message 2 with the item as its object.
		MessageSender.sendMessage(requestCallback, 2, item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This is saved before message 124 is posted, so the price screen's answer is tied to this
		// cell.
		selected = position;
		albumAdapter.setSelectedPosition(position);
		MessageSender.sendMessage(requestCallback, 124);
	}

	/** WheelActivity answers with result code 10 and the price as "result". */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Pressing back gives RESULT_CANCELED (0) with null data, so nothing happens and the
		// screen stays open.
		if (requestCode == this.requestCode && resultCode == 10 && data != null) {
			Intent result = new Intent();
			result.putExtra("albumid", ((AlbumInfo) albumList.get(selected)).albumId.intValue());
			// If the answer carries no "result", the price sent back is 0.
			result.putExtra("price", data.getIntExtra("result", 0));
			setResult(RESULT_OK, result);
			finish();
		}
	}
}
