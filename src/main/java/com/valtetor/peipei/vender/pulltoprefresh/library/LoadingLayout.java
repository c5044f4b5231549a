/*
 * A centred TextView fills the frame, and reset, releaseToRefresh and refreshing each show one of
 * three stored labels. Setting the pull label shows it at once. A new release or refreshing label
 * appears only at the next call that shows it.
 */
package com.valtetor.peipei.vender.pulltoprefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The header or footer shown while a list is pulled: one label that says pull, release or
 * refreshing.
 */
public class LoadingLayout extends FrameLayout implements ILoadingLayout {
	private final TextView label;
	private CharSequence pullLabel = "下拉刷新";
	private CharSequence releaseLabel = "松开刷新";
	private CharSequence refreshingLabel = "正在刷新...";

	public LoadingLayout(Context context) {
		super(context);
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Shows the pull label, so the layout never starts blank.
		reset();
	}

	public void reset() {
		label.setText(pullLabel);
	}

	public void releaseToRefresh() {
		label.setText(releaseLabel);
	}

	public void refreshing() {
		label.setText(refreshingLabel);
	}

	/**
	 * Returns the text shown now, whichever of the three states set it.
	 */
	public CharSequence getLabel() {
		return label.getText();
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		this.pullLabel = pullLabel;
		reset();
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		this.releaseLabel = releaseLabel;
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}
}
