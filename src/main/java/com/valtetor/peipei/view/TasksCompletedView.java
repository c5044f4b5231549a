/*
 * Draws a ring arc clockwise from twelve o'clock that covers progress / totalProgress of the
 * circle; setProgress stores the value and schedules a redraw through postInvalidate, so it can be
 * called off the UI thread.
 */
package com.valtetor.peipei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress: a ring of ringColor drawn over progress / totalProgress of the circle (the
 * seconds of a voice clip played).
 */
public class TasksCompletedView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int totalProgress = 100;
	private int progress;

	public TasksCompletedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(6);
	}

	public void setRingColor(int color) {
		paint.setColor(color);
	}

	public void setmTotalProgress(int totalProgress) {
		this.totalProgress = totalProgress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}

	public int getProgress() {
		return progress;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (totalProgress > 0 && progress > 0) {
			// Inset by half the 6 px stroke so the ring stays inside the view; a progress of 15 of
			// 60 sweeps 90 degrees, to three o'clock.
			RectF ring = new RectF(3, 3, getWidth() - 3, getHeight() - 3);
			canvas.drawArc(ring, -90, 360f * progress / totalProgress, false, paint);
		}
	}
}
