/*
 * Shows, in a grid, the gifts a user received. The user id and sex come from the intent, and the
 * sex goes to GiftListAdapter. AccountRequester's callback posts message 4177, so dispatchMessage
 * fills the adapter on the handler's thread.
 */
package com.valtetor.peipei.activity.mine;

import android.os.Message;
import android.widget.GridView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BaseActivity;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.callback2.QuadIntCallback;
import com.valtetor.peipei.model.user.AccountRequester;
import com.valtetor.peipei.net.protocol.GiftMessageList;

/**
 * All the gifts a user received ("mainhallfragment_userid"), with the sender or the recipient as
 * the user's sex ("mainhallfragment_usersex") tells.
 */
public class MineShowAllGiftListActivity extends BaseActivity implements QuadIntCallback {
	private GiftListAdapter giftAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_all_gifts;
	}

	@Override
	protected void initViews() {
		// -1 when the caller passed no user id, and it is sent as is.
		int userId = getIntent().getIntExtra("mainhallfragment_userid", -1);
		// Falls back to male when the extra is missing.
		int sex = getIntent().getIntExtra("mainhallfragment_usersex", AppConfig.Gender.MALE.getValue());
		titleTextView = (TextView) findViewById(R.id.title_tv_left);
		titleTextView.setText(R.string.private_page);
		titleTextView.setOnClickListener(this);
		subTitleView = (TextView) findViewById(R.id.title_tv_mid);
		subTitleView.setText(R.string.space_gifts);
		GridView grid = (GridView) findViewById(R.id.all_gifts_grid);
		giftAdapter = new GiftListAdapter(this, sex);
		grid.setAdapter(giftAdapter);
		// The 0 and 100 are passed as they stand, and the last argument asks for received gifts.
		new AccountRequester().loadAccount(this, userId, 0, 100, this, AppConfig.GiftOrderType.RECEIVE_GIFT.getValue());
	}

	@Override
	public void onQuadIntResult(int status, int fromApp, int pending, GiftMessageList list) {
		// pending goes in arg2 and fromApp is dropped. dispatchMessage reads neither.
		sendMessage(messageHandler, 4177, status, pending, list);
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
		// Only a successful, non-null reply replaces the items; otherwise the grid stays as it
		// was.
		if (msg.what == 4177 && msg.arg1 == 0 && msg.obj != null) {
			giftAdapter.setItems((GiftMessageList) msg.obj);
		}
	}
}
