/*
 * Centered dialog with a text field for leaving a message tied to a type id and an item id. A
 * TextLimitWatcher on the field updates withinLimit and the counter label as the user types. The
 * sure button reads that flag, rejects empty or over-limit text with a toast, and otherwise
 * dismisses and passes the text to OrderModel.leaveMessage with the callback given at
 * construction.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.order.OrderModel;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

/**
 * 关于兴趣技能的弹出框
 * 
 */
public class InterestSkillDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
	/**
	 * Package-visible, like limitText and withinLimit, because TextLimitWatcher reads and writes
	 * them directly.
	 */
	Activity activity;

	private int typeId;
	private int itemId;

	TextView limitText;
	/**
	 * Starts true, so an untouched field passes the limit check; empty text is caught separately
	 * in onClick.
	 */
	boolean withinLimit = true;
	private EditText inputEdit;
	private DataCallback skillCallback;

	public InterestSkillDialog(Activity context, int theme, int typeId, int itemId, DataCallback skillCallback) {

		super(context, theme);
		this.activity = context;
		this.typeId = typeId;
		this.itemId = itemId;
		this.skillCallback = skillCallback;
	}

	public void display() {
		try {
			applyWindowLayout();
			setCanceledOnTouchOutside(true);
			this.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void applyWindowLayout() {
		Window win = this.getWindow();
		WindowManager.LayoutParams wl = win.getAttributes();
		wl.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.dimAmount = 0.6f;
		wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		wl.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		wl.gravity = Gravity.CENTER;

		win.setAttributes(wl);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok_sure:
			// withinLimit reflects the last text change, so over-limit text only shows a toast and
			// leaves the dialog open.
			if (withinLimit) {
				String content = inputEdit.getText().toString();
				if (TextUtils.isEmpty(content)) {
					ActivityHelper.showToastRes((Context) activity, R.string.str_leave_messave_not_empty);
					return;
				}
				// The dialog closes before the request is sent; the outcome comes back only
				// through skillCallback.
				this.dismiss();
				OrderModel.getInstance().leaveMessage(activity, content, typeId, itemId, skillCallback);
			} else {
				ActivityHelper.showToast((Context) activity, "您输入了过长的文字");
			}
			break;
		case R.id.ok_cancel:
			this.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_interestin_skill_message);
		findViewById(R.id.ok_sure).setOnClickListener(this);
		findViewById(R.id.ok_cancel).setOnClickListener(this);

		inputEdit = (EditText) findViewById(R.id.edt_interestin_skill_content);
		// The watcher touches limitText only when the text changes, which happens after onCreate
		// has finished.
		inputEdit.addTextChangedListener(new TextLimitWatcher(this));
		limitText = (TextView) findViewById(R.id.tv_interestin_limit);
	}

	@Override
	public void onDismiss(DialogInterface arg0) {

	}
}
