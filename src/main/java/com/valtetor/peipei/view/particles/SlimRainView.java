/*
 * Shows a one-shot burst of 36 flakes from one bitmap and reports its end through
 * OnCompleteListener. onSizeChanged rebuilds the flakes at one start point and restarts the
 * endlessly repeating animator. SlimRainUpdater moves them and calls onComplete after numFlakes
 * resets, and onDraw rotates each about its centre. SlimRainAnimatorListener also reports
 * completion when the animator ends, so restarts and detaches cancel through cancelQuietly to stay
 * silent. A touch calls onComplete too.
 */
package com.valtetor.peipei.view.particles;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.valtetor.momomeinv.R;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class SlimRainView extends View {

	private Context context;

	ArrayList flakes;
	int numFlakes;

	Bitmap bitmap;

	ValueAnimator animator;
	Matrix matrix;

	OnCompleteListener listener;

	long startTime;
	long lastTime;
	Paint paint;
	String text = "", label = "";
	int mode = 2;
	int finishedCount;

	public SlimRainView(Context context, OnCompleteListener listener) {
		super(context);
		numFlakes = 0;
		flakes = new ArrayList();
		animator = ValueAnimator.ofFloat(0F, 1F);
		matrix = new Matrix();
		finishedCount = 0;
		this.context = context;
		this.listener = listener;
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.broadcast_magic_slimrain1);
		paint = new Paint();
		paint.setColor(0);

		animator.addUpdateListener(new SlimRainUpdater(this));
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(3000);
		animator.addListener(new SlimRainAnimatorListener(this));
	}

	private void setNumFlakes(int num) {
		numFlakes = num;
		label = "numFlakes: " + numFlakes;
	}

	void addFlakes(int num) {
		for (int i = 0; i < num; i++)
			flakes.add(SlimRainFlake.create(context, getWidth(), getHeight(),
					bitmap));

		setNumFlakes(numFlakes + num);
	}

	int getNumFlakes() {
		return numFlakes;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < numFlakes; i++) {
			SlimRainFlake flake = (SlimRainFlake) flakes.get(i);
			matrix.setTranslate(-flake.width / 2, -flake.height / 2);
			matrix.postRotate(flake.rotation);
			matrix.postTranslate((flake.width / 2) + flake.x,
					(flake.height / 2) + flake.y);
			canvas.drawBitmap(flake.bitmap, matrix, null);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		flakes.clear();
		numFlakes = 0;
		// Flakes are built here because create places them all at (width/2, height/2 + 100), which
		// needs the laid-out size.
		addFlakes(36);
		// the restart does not call onComplete
		cancelQuietly();
		startTime = System.currentTimeMillis();
		lastTime = startTime;
		animator.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The isStarted check keeps a running animator from being started again. The clock reset
		// keeps the first delta from covering the detached time.
		if (numFlakes > 0 && !animator.isStarted()) {
			startTime = System.currentTimeMillis();
			lastTime = startTime;
			animator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// a detach is not reported as completion
		cancelQuietly();
		super.onDetachedFromWindow();
	}

	/** Cancels the animator with its end listener detached, so the cancel does not call onComplete. */
	private void cancelQuietly() {
		// removeAllListeners drops only lifecycle listeners, so SlimRainUpdater stays attached and
		// the next start still moves the flakes.
		animator.removeAllListeners();
		animator.cancel();
		// A fresh completion listener is added back so that a later end of the animator still
		// reports onComplete.
		animator.addListener(new SlimRainAnimatorListener(this));
	}

	public interface OnCompleteListener {
		public void onComplete();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each touch event calls onComplete, so one gesture can report several times. Listener
		// exceptions are printed, and the event is always consumed.
		try {
			if (listener != null) {
				listener.onComplete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
