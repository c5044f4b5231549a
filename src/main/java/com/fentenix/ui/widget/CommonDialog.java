/*
 * Wraps AlertDialog.Builder in a fluent builder. Each setter forwards to it and returns this, so
 * calls chain until show builds and displays the dialog.
 */
package com.fentenix.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * 提示框
 */
public class CommonDialog {

	public static class Builder {
		private Context context;
		private AlertDialog.Builder builder;

		public Builder(Context context) {
			this.context = context;
			builder = new AlertDialog.Builder(context);
		}

		public Builder setTitle(String title) {
			builder.setTitle(title);
			return this;
		}

		public Builder setMessage(String message) {
			builder.setMessage(message);
			return this;
		}

		/**
		 * The checkbox becomes the dialog's whole custom view, and no reference to it is kept, so
		 * its checked state cannot be read back through this builder.
		 */
		public Builder setCheckBoxText(String text) {
			CheckBox checkBox = new CheckBox(context);
			checkBox.setText(text);
			builder.setView(checkBox);
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			builder.setCancelable(cancelable);
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			builder.setPositiveButton(text, listener);
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			builder.setNegativeButton(text, listener);
			return this;
		}

		public Builder setNeutralButton(String text, DialogInterface.OnClickListener listener) {
			builder.setNeutralButton(text, listener);
			return this;
		}

		/**
		 * 只有一个按钮
		 */
		public Builder setSingleButton(String text, DialogInterface.OnClickListener listener) {
			return setNeutralButton(text, listener);
		}

		public AlertDialog show() {
			return builder.show();
		}
	}
}
