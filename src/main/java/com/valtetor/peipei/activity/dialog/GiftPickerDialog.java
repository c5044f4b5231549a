/*
 * Shows a bottom sheet listing gifts priced in gold, for the user to pick one. The caller calls
 * showSafely, which styles the window and shows it. onCreate wires the cancel button and the list,
 * then copies the qualifying gifts from the GiftInfo into a SelectGiftAdapter. Tapping a row
 * passes that gift to the listener, and the dialog stays open after a pick, closing only by the
 * cancel button or a touch outside.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.space.adapter.SelectGiftAdapter;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.GiftSelectEvent;

public class GiftPickerDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Activity	activity;
	private ListView	listView;
	private SelectGiftAdapter	adapter;
	private GiftInfo gifts;
	private OnGiftSelectedListener listener;

	public interface OnGiftSelectedListener{
		void onGiftSelected(GiftSelectEvent event);
	}
	
	public GiftPickerDialog(Activity activity, int theme, GiftInfo gifts, OnGiftSelectedListener listener) {
		super(activity, theme);
		this.activity = activity;
		this.gifts = gifts;
		this.listener = listener;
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

	public void setupWindow(int firstNum, int secondNum) {
		Window win = getWindow();
		getWindow().setWindowAnimations(R.style.anim_popwindow_bottombar);
		LayoutParams lp = win.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
	    lp.height = LayoutParams.WRAP_CONTENT;
		lp.dimAmount = 0.6f;
		lp.flags |= LayoutParams.FLAG_DIM_BEHIND;
		lp.gravity = Gravity.BOTTOM;
		win.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_select_gift_cancel:
			dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_gift);
		adapter = new SelectGiftAdapter(activity);
		findViewById(R.id.tv_select_gift_cancel).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_select_gift);
		listView.setOnItemClickListener(this);
		listView.setAdapter(adapter);
		
		// Gifts are added in the GiftInfo's iteration order, which sets the list order.
		for(GiftSelectEvent event : (Iterable<GiftSelectEvent>) gifts){
			// A gift is skipped if its gold price is zero or negative or its id is 50 or higher,
			// e.g. id 12 with gold price 10 is listed but id 50 is not.
			if(event.priceGold.intValue() <= 0 || event.id.intValue() >= 50){
				continue;
			}
			adapter.addItem(event);
		}
		
	}
	
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The item is read from the adapter by position, so it is one of the gifts added in
		// onCreate.
		final GiftSelectEvent ev = (GiftSelectEvent) parent.getAdapter().getItem(position);
		// A missing listener or a null item neither dismisses nor throws, and the tap is simply
		// ignored.
		if(listener != null && ev != null)
			listener.onGiftSelected(ev);		
	}

}
