package com.valtetor.peipei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A labelled picture that is checked or not (the finger-guess award: gold or silver); the checked
 * one is shown whole, the other faded.
 */
public class PeiPeiCheckButton1 extends TextView {

	public PeiPeiCheckButton1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** label: a string resource shown with the picture, 0 for none. */
	public void setContent(int label, int drawable, boolean check) {
		// The picture is drawn above the text.
		setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
		// Label 0 leaves the current text unchanged.
		if (label != 0) {
			setText(label);
		}
		// 40% opacity when unchecked, whole when checked.
		setAlpha(check ? 1f : 0.4f);
	}

	public void setLabel(int label, int color) {
		setText(label);
		setTextColor(color);
	}
}
