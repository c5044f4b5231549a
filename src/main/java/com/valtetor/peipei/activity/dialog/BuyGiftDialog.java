/*
 * Shows a purchase confirmation for a gift: the sender and receiver names, the gift name and
 * count, the silver price, the gift picture, and the gold and silver balances passed in.
 * Everything it shows comes from constructor values. onCreate builds the view and sizes the
 * window. The buy button sends one message to the DataCallback and closes the dialog, while a
 * touch outside closes it with no message.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;

public class BuyGiftDialog extends Dialog implements View.OnClickListener{
	private Activity activity;
	private DataCallback handler;
	private String fromName;
	private String toName;
	private int gold;
	private int silver;
	private String giftName;
	private String giftNum;
	private String imageUrl;
	private String silverPrice;
	
	public BuyGiftDialog(Activity activity, int gold, int silver, String fromName, String toName, String giftName, String giftNum, String imageUrl, String silverPrice, DataCallback handler) {
		super(activity, android.R.style.Theme_Translucent_NoTitleBar);
		this.activity = activity;
		this.gold = gold;
		this.silver = silver;
		this.fromName = fromName;
		this.toName = toName;
		this.giftName = giftName;
		this.giftNum = giftNum;
		this.imageUrl = imageUrl;
		this.silverPrice = silverPrice;
		this.handler = handler;
	}
	
	public void showSafely(){
		try{
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_buygift2);
		
		TextView tvCoin = (TextView) findViewById(R.id.dialog_gift_gold);
		TextView tvSocer = (TextView) findViewById(R.id.dialog_gift_silver);
		// The ints are turned into strings first, since TextView.setText(int) would treat them as
		// string resource ids.
		tvCoin.setText(gold + "");
		tvSocer.setText(silver + "");
		
		TextView tvText = (TextView) findViewById(R.id.dialog_gift_text);
		// The resource string is formatted with four arguments in the order fromName, toName,
		// giftName, giftNum, and a fixed label with silverPrice is appended after a line break.
		tvText.setText(String.format(activity.getResources().getString(R.string.str_gift_content), fromName, toName, giftName, giftNum) + "\n需要银币：" + silverPrice);
		ImageView ivImage = (ImageView) findViewById(R.id.dialog_gift_image);
		DisplayImageOptions imageLoader = ImageLoaderFactory.getImageOptions(activity);
		ImageLoader2.getInstance().displayImage("http://" + imageUrl + "@false@180@180", ivImage, imageLoader);
		
		setCanceledOnTouchOutside(true);
		findViewById(R.id.dialog_gift_buy_button).setOnClickListener(this);
		
		Window win = getWindow();
		LayoutParams lp = win.getAttributes();
		// The window width is five sixths of the screen width, e.g. 1080 px gives 900 px, and the
		// height follows the content.
		lp.width = activity.getResources().getDisplayMetrics().widthPixels * 5 / 6;
	    lp.height = LayoutParams.WRAP_CONTENT;
		lp.dimAmount = 0.6f;
		lp.flags |= LayoutParams.FLAG_DIM_BEHIND;
		lp.gravity = Gravity.CENTER;
		win.setAttributes(lp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_gift_buy_button:
			// The handler receives message 30 before the dialog closes, and the purchase itself is
			// left to that handler.
			handler.sendEmptyMessage(30);
			dismiss();
			break;
		default:
			break;
		}
	}

}
