/*
 * Gift purchase dialog showing the gold and silver balances, a gift description built from name,
 * description, price and count, and the gift image. A quantity field is changed by minus and plus
 * buttons. Buy posts message 30 to the caller with the quantity in arg1 and the checkbox state in
 * arg2, then closes. Views are bound in onCreate, which show() triggers, so onClick depends on
 * show having run.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.imageloader.ImageLoaderFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GiftBuyDialog extends Dialog implements OnClickListener {

    private EditText buyNumEdit;

    private String imageUrl;

    private Activity activity;

    /**
     * Used only as the fourth argument of the description format string; it is not the purchase
     * quantity, which comes from the edit field.
     */
    private int count;

    private CheckBox buyCheckBox;

    private int goldAmount;

    private String giftDescription;

    private String giftName;

    private int price;

    private int silverAmount;

    private DataCallback resultHandler;

    public GiftBuyDialog(Activity activity, int goldAmount, int silverAmount, String giftName, String giftDescription,
            int price, int count, String imageUrl, DataCallback handler) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.goldAmount = goldAmount;
        this.silverAmount = silverAmount;
        this.giftName = giftName;
        this.giftDescription = giftDescription;
        this.price = price;
        this.count = count;
        this.imageUrl = imageUrl;
        this.resultHandler = handler;
    }

    /**
     * Exceptions from show() are printed and swallowed.
     */
    public void showSafely() {
        try {
            show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_gift_buy_minus:
                // An empty field is reset to 1 and no decrement happens.
                String numString = buyNumEdit.getText().toString();
                if (TextUtils.isEmpty(numString)) {
                    buyNumEdit.setText("1");
                    return;
                }
                // The value is parsed as a decimal integer and clamped below at 1: "5" becomes 4,
                // "1" becomes 0 and is raised back to 1.
                int num = Integer.parseInt(numString) - 1;
                if (num < 1) {
                    num = 1;
                }
                buyNumEdit.setText("" + num);
                break;
            case R.id.dialog_gift_buy_plus:
                numString = buyNumEdit.getText().toString();
                if (TextUtils.isEmpty(numString)) {
                    buyNumEdit.setText("1");
                    return;
                }
                // No upper limit: "9" becomes 10.
                num = Integer.parseInt(numString) + 1;
                buyNumEdit.setText("" + num);
                break;
            case R.id.dialog_gift_buy_button:
                Message msg = Message.obtain();
                msg.what = 30;
                // An empty field returns early, so nothing is sent and the dialog stays open.
                numString = buyNumEdit.getText().toString();
                if (TextUtils.isEmpty(numString)) {
                    return;
                }
                // Non-numeric text makes Integer.parseInt throw NumberFormatException here.
                msg.arg1 = Integer.parseInt(numString);
                // arg2 is 1 when the checkbox is ticked and 0 otherwise.
                if (buyCheckBox.isChecked()) {
                    msg.arg2 = 1;
                } else {
                    msg.arg2 = 0;
                }
                resultHandler.sendMessage(msg);
                dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_buygift);
        buyNumEdit = (EditText) findViewById(R.id.dialog_gift_buy_num);
        buyCheckBox = (CheckBox) findViewById(R.id.dialog_gift_buy_checkbox);
        TextView goldView = (TextView) findViewById(R.id.dialog_gift_gold);
        TextView silverView = (TextView) findViewById(R.id.dialog_gift_silver);
        goldView.setText("" + goldAmount);
        silverView.setText("" + silverAmount);
        TextView contentView = (TextView) findViewById(R.id.dialog_gift_text);
        String content = activity.getResources().getString(R.string.str_gift_content);
        // The argument order name, description, price, count must match the placeholders in
        // str_gift_content.
        contentView.setText(String.format(content, giftName, giftDescription, price, count));
        ImageView imageView = (ImageView) findViewById(R.id.dialog_gift_image);
        DisplayImageOptions displayOptions = ImageLoaderFactory.createOptions(activity);
        ImageLoader.getInstance().displayImage("http://" + imageUrl + "@false@180@180", imageView, displayOptions);
        // A touch outside the dialog closes it without posting anything.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.dialog_gift_buy_button).setOnClickListener(this);
        findViewById(R.id.dialog_gift_buy_minus).setOnClickListener(this);
        findViewById(R.id.dialog_gift_buy_plus).setOnClickListener(this);
        Window window = this.getWindow();
        LayoutParams params = window.getAttributes();
        // Five sixths of screen width, e.g. 1080 px gives 900 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        params.width = width;
        params.height = LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= LayoutParams.FLAG_DIM_BEHIND;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
