package com.valtetor.peipei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

/**
 * A button that, once long-pressed, calls its listener every interval ms while it is held, and
 * once more with -1 when it is let go. It also keeps a time for its owner.
 */
public class RepeatButton extends ImageButton {
	/**
	 * The repeater is posted with post() on a long press and removed with removeCallbacks() on
	 * release, so no repeat runs after the final -1 call.
	 */
	private final RepeatRunnable repeater = new RepeatRunnable(this);
	private OnItemClickListener listener;
	long interval = 500;
	private long startTime;
	private int repeatCount;
	private boolean repeating;
	private long time;

	public RepeatButton(Context context) {
		this(context, null);
	}

	public RepeatButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		setLongClickable(true);
	}

	/** Calls listener every interval ms while the button is held down. */
	public void setRepeatListener(OnItemClickListener listener, long interval) {
		this.listener = listener;
		this.interval = interval;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean isRepeating() {
		return repeating;
	}

	@Override
	public boolean performLongClick() {
		// startTime also marks that a long press happened: a release only sends the final -1 call
		// while startTime is not 0, so a plain tap never reaches the listener.
		startTime = System.currentTimeMillis();
		repeatCount = 0;
		repeating = true;
		post(repeater);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// The pending repeat is removed before the final call, so the -1 call is always the
			// last one the listener sees.
			removeCallbacks(repeater);
			if (startTime != 0) {
				repeating = false;
				doRepeat(true);
				startTime = 0;
			}
		}
		// The event still goes to ImageButton, so the pressed state and ordinary clicks keep
		// working.
		return super.onTouchEvent(event);
	}

	void doRepeat(boolean last) {
		if (listener != null) {
			// The time is in ms since the long press. The count runs 0, 1, 2 and so on, and the
			// release passes -1 without advancing it.
			listener.onRepeat(this, System.currentTimeMillis() - startTime, last ? -1 : repeatCount++);
		}
	}
}
