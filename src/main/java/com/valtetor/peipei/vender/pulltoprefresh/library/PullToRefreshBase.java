/*
 * Lays out a header, the wrapped view inside a FrameLayout, and a footer in a column, hides the
 * two loading layouts behind negative padding, and scrolls itself to reveal them. Touch handling
 * runs in two steps. onInterceptTouchEvent takes the gesture once the finger moves past the touch
 * slop toward an end that is ready. onTouchEvent then scrolls by half the finger's travel from the
 * down point and switches between PULLING and RELEASE_TO_REFRESH at the layout's height. Releasing
 * past that height enters REFRESHING, which holds the layout in view and calls the listener, and
 * the owner must call onRefreshComplete to return to RESET. Subclasses supply the view and the two
 * readiness checks.
 */
package com.valtetor.peipei.vender.pulltoprefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A view that wraps a scrolling view (the refreshable view) between a header and a footer. A pull
 * past the header's (footer's) height at the start (end) of the content, then a release, calls
 * the refresh listener; onRefreshComplete hides the header again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean showHeader() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean showFooter() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/**
	 * During a drag, state alternates between PULLING and RELEASE_TO_REFRESH as the threshold is
	 * crossed; on release it becomes REFRESHING or RESET.
	 */
	static final int RESET = 0, PULLING = 1, RELEASE_TO_REFRESH = 2, REFRESHING = 3;

	private final T refreshableView;
	final FrameLayout refreshableViewWrapper;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;
	private final int loadingSize;
	private final int touchSlop;
	private Mode mode = Mode.PULL_FROM_START;
	/**
	 * The end the current or last drag started from; it picks the layout to update and the
	 * listener2 method to call.
	 */
	private Mode currentMode = Mode.PULL_FROM_START;
	private int state = RESET;
	private boolean beingDragged;
	/**
	 * initialY is where the down event landed; lastY is the latest finger position, used for the
	 * slop check and for the scroll.
	 */
	private float initialY, lastY;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 60 dp in pixels is the height of the header and footer and the pull distance that arms a
		// refresh; at density 2 it is 120.
		loadingSize = Math.round(60 * context.getResources().getDisplayMetrics().density);
		headerLayout = new LoadingLayout(context);
		footerLayout = new LoadingLayout(context);
		// Called from this constructor before any subclass fields are initialised, so
		// implementations must not rely on their own fields.
		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
		// Weight 1 with zero height lets the wrapper take all the height left by the two
		// fixed-height layouts.
		addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, loadingSize));
		updateUIForMode();
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setMode(Mode mode) {
		if (mode != this.mode) {
			this.mode = mode;
			updateUIForMode();
		}
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
		onRefreshListener2 = null;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		onRefreshListener2 = listener;
		onRefreshListener = null;
	}

	/** Sets a label on the header and the footer together. */
	public final ILoadingLayout getLoadingLayoutProxy() {
		return new ILoadingLayout() {
			@Override
			public void setPullLabel(CharSequence pullLabel) {
				headerLayout.setPullLabel(pullLabel);
				footerLayout.setPullLabel(pullLabel);
			}

			@Override
			public void setReleaseLabel(CharSequence releaseLabel) {
				headerLayout.setReleaseLabel(releaseLabel);
				footerLayout.setReleaseLabel(releaseLabel);
			}

			@Override
			public void setRefreshingLabel(CharSequence refreshingLabel) {
				headerLayout.setRefreshingLabel(refreshingLabel);
				footerLayout.setRefreshingLabel(refreshingLabel);
			}
		};
	}

	public final boolean isRefreshing() {
		return state == REFRESHING;
	}

	public final void onRefreshComplete() {
		if (state != RESET) {
			setState(RESET);
		}
	}

	/** Hides the header and footer behind negative padding; a pull scrolls them into sight. */
	void updateUIForMode() {
		headerLayout.setVisibility(mode.showHeader() ? VISIBLE : GONE);
		footerLayout.setVisibility(mode.showFooter() ? VISIBLE : GONE);
		// Padding of -loadingSize pushes a shown layout just outside the visible area; layouts
		// that are GONE take no space and need no padding.
		setPadding(0, mode.showHeader() ? -loadingSize : 0, 0, mode.showFooter() ? -loadingSize : 0);
		scrollTo(0, 0);
	}

	private boolean isReadyForPull() {
		return (mode.showHeader() && isReadyForPullStart()) || (mode.showFooter() && isReadyForPullEnd());
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// While a refresh runs no new pull can start, and touches go to the wrapped view.
		if (mode == Mode.DISABLED || state == REFRESHING) {
			return false;
		}
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
			beingDragged = false;
			return false;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			if (isReadyForPull()) {
				initialY = lastY = event.getY();
				beingDragged = false;
			}
		} else if (action == MotionEvent.ACTION_MOVE && !beingDragged && isReadyForPull()) {
			float y = event.getY();
			float dy = y - lastY;
			// A downward move pulls the header and an upward move pulls the footer, each only if
			// that end is enabled and ready; moves within the slop leave the gesture to the child.
			if (Math.abs(dy) > touchSlop) {
				if (mode.showHeader() && dy >= 1f && isReadyForPullStart()) {
					lastY = y;
					beingDragged = true;
					currentMode = Mode.PULL_FROM_START;
				} else if (mode.showFooter() && dy <= -1f && isReadyForPullEnd()) {
					lastY = y;
					beingDragged = true;
					currentMode = Mode.PULL_FROM_END;
				}
			}
		}
		// Returning true takes the rest of the gesture from the child, so the following events go
		// to onTouchEvent.
		return beingDragged;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (mode == Mode.DISABLED || state == REFRESHING) {
			return false;
		}
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				if (isReadyForPull()) {
					initialY = lastY = event.getY();
					return true;
				}
				return false;
			case MotionEvent.ACTION_MOVE:
				if (beingDragged) {
					lastY = event.getY();
					pullEvent();
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (beingDragged) {
					beingDragged = false;
					// Releasing short of the layout's height snaps back without a refresh.
					if (state == RELEASE_TO_REFRESH) {
						setState(REFRESHING);
					} else {
						setState(RESET);
					}
					return true;
				}
				break;
		}
		return false;
	}

	/** Moves the content by half the finger's travel. */
	private void pullEvent() {
		int value;
		if (currentMode == Mode.PULL_FROM_END) {
			// A negative scroll reveals the header and a positive one the footer, and min/max keep
			// a pull the wrong way at 0; for example, a finger 300 px below initialY gives -150.
			value = Math.round(Math.max(initialY - lastY, 0) / 2f);
		} else {
			value = Math.round(Math.min(initialY - lastY, 0) / 2f);
		}
		scrollTo(0, value);
		LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
		if (value != 0) {
			// State changes only when the threshold is crossed, so labels are set once per
			// crossing rather than on every move.
			if (Math.abs(value) >= loadingSize) {
				if (state != RELEASE_TO_REFRESH) {
					state = RELEASE_TO_REFRESH;
					layout.releaseToRefresh();
				}
			} else if (state != PULLING) {
				state = PULLING;
				layout.reset();
			}
		}
	}

	void setState(int state) {
		this.state = state;
		if (state == REFRESHING) {
			LoadingLayout layout = currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout;
			layout.refreshing();
			// Holds the loading layout fully in view while the listener works.
			scrollTo(0, currentMode == Mode.PULL_FROM_END ? loadingSize : -loadingSize);
			callRefreshListener();
		} else if (state == RESET) {
			headerLayout.reset();
			footerLayout.reset();
			scrollTo(0, 0);
		}
	}

	private void callRefreshListener() {
		if (onRefreshListener != null) {
			// The setters clear each other, so at most one of the two listener kinds is called.
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (currentMode == Mode.PULL_FROM_START) {
				onRefreshListener2.onPullDownToRefresh(this);
			} else {
				onRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}
}
