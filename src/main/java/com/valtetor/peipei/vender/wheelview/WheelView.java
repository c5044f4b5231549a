/*
 * Draws a vertical picker whose item views are not child views. buildItems fills a detached
 * LinearLayout with the current item and three neighbours on each side, then measures and lays it
 * out. onDraw shifts the canvas so the current row sits in the centre band, and adds
 * scrollingOffset while a drag is in progress. Touch moves pile up in scrollingOffset. doScroll
 * turns each whole item height of offset into a change of currentItem through setCurrentItem.
 * setCurrentItem drops the layout, so the next draw rebuilds it around the new item.
 */
package com.valtetor.peipei.vender.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valtetor.peipei.vender.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items with the current one in the middle. Dragging turns it one item per
 * item height; on release it settles on the nearest item. Each change of the current item is
 * reported to the changing listeners, and the start and end of a drag to the scrolling listeners.
 */
public class WheelView extends View {
	/**
	 * The wanted height is itemHeight times this count, unless the parent fixes the height
	 * exactly.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem;
	/**
	 * The pixel shift of the rows from their rest position, positive downward. doScroll keeps it
	 * under one item height in size, and cuts it to zero when a drag pulls past the first or last
	 * item.
	 */
	private int scrollingOffset;
	private boolean isScrolling;
	private float lastTouchedY;
	/**
	 * Taken from the first built row, so every row is treated as this tall. It stays 0 until rows
	 * exist, and onTouchEvent ignores touches while it is 0 because doScroll divides by it.
	 */
	private int itemHeight;
	/**
	 * Never attached to the view hierarchy; it is drawn by hand, and null means it must be
	 * rebuilt.
	 */
	private LinearLayout itemsLayout;
	private final Paint linePaint = new Paint();
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(2);
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		itemsLayout = null;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		// Clamps the index into range, e.g. with 5 items an index of 9 becomes 4 and -2 becomes 0.
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			itemsLayout = null;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/** Lays out the visible items, one more above and below, with the current one at index 3. */
	private void buildItems(int width) {
		itemsLayout = new LinearLayout(getContext());
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		// half is 3, so the loop makes 7 rows, from currentItem-3 to currentItem+3. Positions
		// before 0 or past the end get the adapter's empty item, so the current row is always the
		// fourth.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			View view = null;
			if (viewAdapter != null && i >= 0 && i < viewAdapter.getItemsCount()) {
				view = viewAdapter.getItem(i, null, itemsLayout);
			} else if (viewAdapter != null) {
				view = viewAdapter.getEmptyItem(null, itemsLayout);
			}
			if (view != null) {
				itemsLayout.addView(view, new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		// An unspecified height lets each row take its natural height. The layout is placed at 0,0
		// because it has no parent to position it.
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
		if (itemsLayout.getChildCount() > 0) {
			itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		buildItems(width);
		// With rows 40 px high the wheel asks for 200 px, and an AT_MOST limit can shrink that.
		int height = itemHeight * VISIBLE_ITEMS;
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		// The layout is rebuilt after a change of item or adapter, or when the view width no
		// longer matches the one it was built for.
		if (itemsLayout == null || itemsLayout.getWidth() != getWidth()) {
			buildItems(getWidth());
		}
		int center = getHeight() / 2;
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		// This puts the top of row 3 at center - itemHeight/2 + scrollingOffset. Example: height
		// 200, rows 40: the shift is 100 - 20 - 120 = -40, so row 3 spans 80 to 120, between the
		// two lines.
		canvas.translate(0, center - itemHeight / 2 - (VISIBLE_ITEMS / 2 + 1) * itemHeight + scrollingOffset);
		itemsLayout.draw(canvas);
		canvas.restore();
		canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
		canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event is consumed even when ignored, so touches never fall through to views below.
		if (!isEnabled() || viewAdapter == null || itemHeight == 0) {
			return true;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				lastTouchedY = event.getY();
				if (getParent() != null) {
					// Stops the parent from taking the gesture over, so a vertical drag keeps
					// reaching the wheel.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (!isScrolling) {
					isScrolling = true;
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingStarted(this);
					}
				}
				int delta = (int) (event.getY() - lastTouchedY);
				lastTouchedY = event.getY();
				doScroll(delta);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// On release, an offset past half a row is scrolled the rest of the way so one
				// more item is taken. Example: rows 40, offset 25: doScroll(15) brings the offset
				// to 40, and the wheel moves one item back. A smaller offset is reset to zero, so
				// the wheel snaps back.
				if (Math.abs(scrollingOffset) > itemHeight / 2) {
					doScroll(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
				}
				scrollingOffset = 0;
				invalidate();
				if (isScrolling) {
					isScrolling = false;
					for (OnWheelScrollListener listener : scrollingListeners) {
						listener.onScrollingFinished(this);
					}
				}
				break;
		}
		return true;
	}

	/** Moves the items by delta pixels (down is positive), changing the current item per item height. */
	private void doScroll(int delta) {
		scrollingOffset += delta;
		// Integer division counts the whole rows passed, rounding toward zero. Example: offset 95,
		// rows 40: count 2, target currentItem-2, and 15 px remain. A downward drag therefore
		// selects earlier items.
		int count = scrollingOffset / itemHeight;
		int target = currentItem - count;
		int itemsCount = viewAdapter.getItemsCount();
		// Past the first item the move stops at item 0, and only the part of the offset that
		// points upward is kept.
		if (target < 0) {
			count = currentItem;
			target = 0;
			scrollingOffset = Math.min(scrollingOffset, 0) + count * itemHeight;
		} else if (target >= itemsCount) {
			count = currentItem - itemsCount + 1;
			target = itemsCount - 1;
			scrollingOffset = Math.max(scrollingOffset, 0) + count * itemHeight;
		}
		scrollingOffset -= count * itemHeight;
		setCurrentItem(target);
		invalidate();
	}
}
