package com.valtetor.peipei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.valtetor.peipei.vender.pulltoprefresh.library.PullToRefreshAdapterViewBase;

/**
 * A grid that refreshes when pulled; the grid's own attributes (columns, spacing) come from the
 * layout.
 */
public class PullToRefreshHeaderGridView extends PullToRefreshAdapterViewBase<GridView> {

	public PullToRefreshHeaderGridView(Context context) {
		super(context);
	}

	public PullToRefreshHeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		// attrs are passed to the GridView so numColumns and spacing from the layout apply.
		GridView gridView = new GridView(context, attrs);
		// Gives the grid the platform id android.R.id.list.
		gridView.setId(android.R.id.list);
		return gridView;
	}
}
