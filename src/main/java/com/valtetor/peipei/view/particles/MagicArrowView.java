/*
 * Plays twenty falling arrows from one bitmap and reports the end through OnCompleteListener.
 * onSizeChanged rebuilds the arrows and restarts the repeating animator, MagicArrowUpdater moves
 * them and calls onComplete once finishedCount reaches numFlakes, and onDraw rotates each about
 * its centre. Attaching resumes the animator when arrows exist, detaching cancels it, and a touch
 * also calls onComplete.
 */
package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.valtetor.momomeinv.R;

import java.util.ArrayList;

public class MagicArrowView extends View {

	private Context context;

	ArrayList flakes;
	int numFlakes;

	Bitmap bitmap;

	com.nineoldandroids.animation.ValueAnimator animator;
	Matrix matrix;

	long startTime;
	long lastTime;
	/**
	 * Incremented by MagicArrowUpdater on every recycle; onSizeChanged does not reset it.
	 */
	int finishedCount;
	OnCompleteListener listener;

	public MagicArrowView(Context context, OnCompleteListener listener) {
		super(context);
		numFlakes = 0;
		flakes = new ArrayList();
		animator = com.nineoldandroids.animation.ValueAnimator.ofFloat(0.0F, 1.0F);
		matrix = new Matrix();
		this.context = context;
		this.listener = listener;
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.broadcast_magic_arrow);

		animator.addUpdateListener(new MagicArrowUpdater(this));
		animator.setRepeatCount(-1);
		animator.setDuration(3000);
	}

	private void setNumFlakes(int num) {
		numFlakes = num;
	}

	void addFlakes(int num) {
		for (int i = 0; i < num; i++)
			flakes.add(MagicArrowFlake.create(context, getWidth(), getHeight(),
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
			MagicArrowFlake flake = (MagicArrowFlake) flakes.get(i);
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
		addFlakes(20);
		animator.cancel();
		startTime = System.currentTimeMillis();
		lastTime = startTime;
		animator.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (numFlakes > 0) {
			// The clock is reset before restarting so the first frame does not apply the whole
			// detached time and make the arrows jump.
			lastTime = System.currentTimeMillis();
			animator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		animator.cancel();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch event, whether down, move or up, calls onComplete, so one gesture may call
		// it several times. Exceptions from the listener are printed and the event is still
		// consumed.
		try {
			if (listener != null) {
				listener.onComplete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public interface OnCompleteListener {
		public void onComplete();
	}
}
