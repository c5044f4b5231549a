/*
 * Draws pageCount small circles, evenly spaced and centred across the view at mid height. The
 * circle at currentPage is dark and the rest light. setCurrentPage redraws the view; pageCount is
 * a public field read on each draw.
 */
package com.valtetor.peipei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of pageCount dots under a pager; the dot of the current page is lit.
 */
public class PageControlView extends View {
	public int pageCount;
	private int currentPage;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PageControlView(Context context) {
		super(context);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float density = getResources().getDisplayMetrics().density;
		float radius = 3 * density;
		float spacing = 12 * density;
		// This centres the row of dots. Example: width 300, density 2, 5 pages: spacing 24 and
		// startX (300 - 96) / 2 = 102, so the centres run from 102 to 198.
		float startX = (getWidth() - spacing * (pageCount - 1)) / 2f;
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == currentPage ? Color.DKGRAY : Color.LTGRAY);
			canvas.drawCircle(startX + i * spacing, getHeight() / 2f, radius, paint);
		}
	}
}
