/*
 * Lists gifts priced in silver, plus one free entry, and lets the user choose one. onCreate fills
 * a GiftAdapter and preselects the row whose loyaltyEffect equals the chatThreshold of
 * BAApplication.currentUser. A row tap sends that row's value with the current user's auth and uid
 * through GetCodeRequest, then dismisses. onIntResult reacts to the result code by messaging the
 * DataCallback and, on 0, fetches the profile again, which onProtocolObject stores.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.main.gift.tabs.GiftAdapter;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.data.UserCache;
import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.user.BindPhoneRequest;
import com.valtetor.peipei.model.user.GetCodeRequest;
import com.valtetor.peipei.model.callback2.IntResultCallback;
import com.valtetor.peipei.model.callback2.ProtocolObjectCallback;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;
import com.valtetor.peipei.net.protocol.UserInfo;

import java.math.BigInteger;
import java.util.List;

public class SilverGiftDialog extends Dialog implements AdapterView.OnItemClickListener, ProtocolObjectCallback, IntResultCallback {
	private Activity	activity;
	private ListView	listView;
	private GiftAdapter	adapter;
	private GiftInfo gifts;
	/**
	 * The last value chosen in onItemClick, which is 0 for the free entry.
	 */
	private int selectedPrice = 0;
	private DataCallback	user;

	public SilverGiftDialog(Activity activity, int theme, GiftInfo gifts, DataCallback user) {
		super(activity, theme);
		this.activity = activity;
		this.gifts = gifts;
		this.user = user;
	}

	@Override
	public void onIntResult(int result) {
		// The codes 0 and -28043 each send a different message to the DataCallback, and any other
		// code does nothing.
		if (result == 0) {
			MessageSender.sendMessage(user, 5216);
			// Only on 0 is the profile fetched again, with this dialog passed as the callback.
			new BindPhoneRequest(activity).fetchProfile(this);
		} else if (result == -28043) {
			MessageSender.sendMessage(user, 5217);
		}
	}

	public void showSafely(int firstNum, int secondNum) {
		try {
			setupWindow(firstNum, secondNum);
			setCanceledOnTouchOutside(true);
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onProtocolObject(int count, UserInfo user) {
		// The fetched profile goes to the cache and to BAApplication.currentUser, which onCreate
		// reads to preselect a row.
		UserCache.getInstance(activity).saveUser(user);
		BAApplication.currentUser = user;
	}

	public void setupWindow(int firstNum, int secondNum) {
		Window win = getWindow();
		LayoutParams lp = win.getAttributes();
		// The width is three quarters of the screen width, e.g. 1080 px gives 810 px.
		lp.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.dimAmount = 0.6f;
		lp.flags |= LayoutParams.FLAG_DIM_BEHIND;
		lp.softInputMode |= LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		lp.gravity = Gravity.CENTER;
		win.setAttributes(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_set_private_chat);
		adapter = new GiftAdapter(activity);
		listView = (ListView) findViewById(R.id.lv_select_silver_gift);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		// The first gift is turned into the free entry (id -1, no silver price)
		if (gifts != null && !gifts.isEmpty()) {
			GiftSelectEvent gse = (GiftSelectEvent) gifts.get(0);
			// With its silver price now 0, the loop below skips this gift, so it appears only
			// once, as the first row.
			gse.priceSilver = BigInteger.valueOf(0);
			gse.id = BigInteger.valueOf(-1);
			adapter.addItem(gse);
		}
		for (GiftSelectEvent event : (Iterable<GiftSelectEvent>) gifts) {
			// A gift is listed only if its silver price is 1 to 1999 and its id is below 50, e.g.
			// price 500 with id 8 is listed but price 2000 is not.
			if (event.priceSilver.intValue() <= 0 || event.id.intValue() >= 50 || event.priceSilver.intValue() >= 2000) {
				continue;
			}
			adapter.addItem(event);
		}
		// Preselection runs only when a current user is set, and otherwise no row starts selected.
		if (BAApplication.currentUser != null) {
			List<GiftSelectEvent> selectedEvents = adapter.getItems();
			if (selectedEvents != null && !selectedEvents.isEmpty()) {
				int j = 0;
				// Each matching row calls setSelectedPosition, so if several rows share the
				// threshold value, the last one stays selected.
				for (int size = selectedEvents.size(); j < size; j++) {
					int privateChatCost = BAApplication.currentUser.chatThreshold.intValue();
					int efestCost = selectedEvents.get(j).loyaltyEffect.intValue();
					if (privateChatCost == efestCost) {
						adapter.setSelectedPosition(j);
					}

				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long rowId) {
		final GiftSelectEvent ev = (GiftSelectEvent) parent.getAdapter().getItem(position);
		// The tapped row is marked selected before anything is sent, and the dialog is dismissed
		// at the end even when the item is null or there is no current user.
		adapter.setSelectedPosition(position);
		if (ev != null) {
			// The value sent is the gift's loyaltyEffect, the value its row shows and the
			// preselection compares, not its silver price.
			int temp = ev.loyaltyEffect.intValue();
			int id = ev.id.intValue();
			// The free entry sets no price
			if (id == -1) {
				temp = 0;
			}
			selectedPrice = temp;
			// Without a current user nothing is sent, though selectedPrice is still updated.
			UserInfo mUser = CurrentUserHelper.getCurrentUser((Context) activity);
			if (mUser != null) {
				GetCodeRequest getCodeRequest = new GetCodeRequest();
				// Sends the auth, client version, uid and chosen value, passing this dialog as the
				// callback.
				getCodeRequest.send(mUser.auth, BAApplication.clientVersion, mUser.uid.intValue(), temp, this);
			}
		}
		dismiss();
	}
}
