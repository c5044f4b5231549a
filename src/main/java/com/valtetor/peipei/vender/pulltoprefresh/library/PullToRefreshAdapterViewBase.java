/*
 * Adds list behaviour to PullToRefreshBase for an AbsListView: the adapter, item clicks and the
 * empty view pass to the wrapped list. The two readiness checks decide when a pull may begin. A
 * list with no adapter or no rows is ready at both ends.
 */
package com.valtetor.peipei.vender.pulltoprefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh around a list or a grid: ready to pull at the start when the first row shows
 * whole, at the end when the last row shows whole.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/** Shows emptyView over the list while the list has no rows. */
	public final void setEmptyView(View emptyView) {
		if (emptyView != null) {
			// Made clickable so that taps on the empty view are consumed and don't fall through to
			// views beneath it.
			emptyView.setClickable(true);
			ViewParent parent = emptyView.getParent();
			// A view can have only one parent, so it is taken from its old parent before it is
			// added over the list.
			if (parent instanceof ViewGroup) {
				((ViewGroup) parent).removeView(emptyView);
			}
			refreshableViewWrapper.addView(emptyView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		getRefreshableView().setEmptyView(emptyView);
	}

	@Override
	protected boolean isReadyForPullStart() {
		T view = getRefreshableView();
		if (view.getAdapter() == null || view.getAdapter().isEmpty()) {
			return true;
		}
		// Position 0 must be on screen and its child must not be scrolled above the top; for
		// example, a top of -5 is not ready.
		if (view.getFirstVisiblePosition() <= 0) {
			View first = view.getChildAt(0);
			return first == null || first.getTop() >= 0;
		}
		return false;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		T view = getRefreshableView();
		if (view.getAdapter() == null || view.getAdapter().isEmpty()) {
			return true;
		}
		int lastIndex = view.getCount() - 1;
		int lastVisible = view.getLastVisiblePosition();
		if (lastVisible >= lastIndex) {
			// Child indexes count from the first visible row: with rows 10 to 14 visible, row 14
			// is child 4.
			View last = view.getChildAt(lastVisible - view.getFirstVisiblePosition());
			return last != null && last.getBottom() <= view.getHeight();
		}
		return false;
	}
}
