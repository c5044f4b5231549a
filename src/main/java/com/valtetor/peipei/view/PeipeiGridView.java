package com.valtetor.peipei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A grid inside a list row: it takes the height of all its rows instead of scrolling. */
public class PeipeiGridView extends GridView {

	public PeipeiGridView(Context context) {
		super(context);
	}

	public PeipeiGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A large AT_MOST height makes GridView measure every row. Shifting by 2 keeps the size
		// clear of MeasureSpec's mode bits.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
