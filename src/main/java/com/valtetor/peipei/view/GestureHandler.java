/*
 * Turns gestures from a GestureDetector into scrolling and item events for a HorizontalListView.
 * Down and fling go straight to the list view, and a scroll moves its nextX and requests a new
 * layout. A long press or confirmed single tap is hit-tested against each visible child, and the
 * first child hit is reported to the list's listeners.
 */
package com.valtetor.peipei.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureHandler extends GestureDetector.SimpleOnGestureListener
{
	final HorizontalListView listView;

	GestureHandler(HorizontalListView listview)
	{
		listView = listview;
	}

	/**
	 * The child's rectangle from getLocationOnScreen and the event's raw coordinates are both in
	 * screen space, so no offset for scrolling or parent position is needed; the raw values are
	 * truncated to int.
	 */
	private boolean isTouchingView(MotionEvent motionevent, View view)
	{
		Rect rect = new Rect();
		int ai[] = new int[2];
		view.getLocationOnScreen(ai);
		int i = ai[0];
		int j = i + view.getWidth();
		int k = ai[1];
		int l = k + view.getHeight();
		rect.set(i, k, j, l);
		return rect.contains((int) motionevent.getRawX(), (int) motionevent
				.getRawY());
	}

	public boolean onDown(MotionEvent motionevent)
	{
		return listView.onDown(motionevent);
	}

	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1)
	{
		return listView.onFling(motionevent, motionevent1, f, f1);
	}

	public void onLongPress(MotionEvent motionevent)
	{
		int i = listView.getChildCount();
		int j = 0;
		while (j < i)
		{
			View view = listView.getChildAt(j);
			if (isTouchingView(motionevent, view))
			{
				if (listView.onItemLongClickListener != null)
				{
					// The position is the child index plus leftViewIndex plus one, so with
					// leftViewIndex 3 the first child (j = 0) is reported as position 4, and the
					// same number is passed to adapter.getItemId.
					listView.onItemLongClickListener.onItemLongClick(listView, view,
							1 + (j + listView.leftViewIndex), listView.adapter
									.getItemId(j + (1 + listView.leftViewIndex)));
				}
				break;
			}
			j++;
		}
	}

	public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
			float f, float f1)
	{
		// This takes the same lock ListViewDataObserver uses for dataChanged; distanceX is
		// positive when the finger moves left, so nextX grows.
		synchronized (listView)
		{
			listView.nextX += (int) f;
		}
		listView.requestLayout();
		return true;
	}
	

	public boolean onSingleTapConfirmed(MotionEvent motionevent)
	{
		int i = 0;
		while (i < listView.getChildCount())
		{
			View view = listView.getChildAt(i);
			if (isTouchingView(motionevent, view))
			{
				if (listView.onItemClickListener != null)
				{
					// The click and selection listeners both get the same position and id, and the
					// method returns true even when no child was hit.
					listView.onItemClickListener.onItemClick(listView, view, i + 1
							+ listView.leftViewIndex, listView.adapter
							.getItemId(i + 1 + listView.leftViewIndex));
				}
				if (listView.onItemSelectedListener != null)
				{
					listView.onItemSelectedListener.onItemSelected(listView, view, i + 1
							+ listView.leftViewIndex, listView.adapter.getItemId(i
							+ listView.leftViewIndex + 1));
				}
				break;
			}
			i++;
		}
		return true;
	}
	
}
