/*
 * Draws a rain of red and yellow flower bitmaps that fall diagonally while rotating, plus five
 * stars that only fade in and out. onSizeChanged builds the flakes for the current size and
 * restarts an endlessly repeating ValueAnimator. Its FlowerRainUpdater moves the flakes each frame
 * and invalidates the view, and onDraw paints them. The owner's OnFinishListener is called from a
 * touch, from the updater's exit count or from the animator's end listener.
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
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.valtetor.momomeinv.R;

import java.util.ArrayList;
import java.util.Random;

@SuppressLint("NewApi")
public class FlowerRainView extends View {
	int numFlakes = 0;

	/**
	 * FlowerRainUpdater increments this each time a flower leaves the bottom and compares it with
	 * numFlakes + 1.
	 */
	int finishedCount = 0;

	Bitmap bitmap;
	Bitmap yellowBitmap;
	Bitmap starBitmap;

	Paint paint;

	/**
	 * Holds RainFlake objects. numFlakes must never exceed flakes.size().
	 */
	ArrayList flakes = new ArrayList();

	/**
	 * Holds the time of the previous animator frame; FlowerRainUpdater turns the difference into
	 * seconds of movement.
	 */
	long lastTime;
	long startTime;

	ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

	Matrix matrix = new Matrix();

	String text = "";
	String label = "";

	OnFinishListener listener;

	// alpha step applied to star flakes on each update
	int mode = 2;

	private Context context;

	public FlowerRainView(Context context, OnFinishListener listener) {
		super(context);
		this.context = context;
		
		this.listener = listener;
		
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.broadcast_magic_flowrain_red1);
		yellowBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.broadcast_magic_flowrain_yellow1);
		starBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.star);

		paint = new Paint();
		// Only stars are drawn through this paint, and the alpha set for each star in onDraw fades
		// its bitmap.
		paint.setColor(0);

		animator.addUpdateListener(new FlowerRainUpdater(this));
		// -1 is ValueAnimator.INFINITE, so the animator never ends on its own; the 3000 ms
		// duration only sets the cycle length, because movement follows wall-clock time.
		animator.setRepeatCount(-1);
		animator.setDuration(3000L);

		animator.addListener(new FlowerRainAnimatorListener(this));
	}

	int getNumFlakes() {
		return numFlakes;
	}

	private void setNumFlakes(int num) {
		numFlakes = num;
		label = "numFlakes: " + numFlakes;
	}

	void addFlakes(int num) {

		for (int j = 0; j < num; j++) {
			// nextInt(2) yields 0 or 1, so each flower is red or yellow with equal chance.
			int m = new Random().nextInt(2);
			if (m == 0) {
				flakes.add(RainFlake.create(context, getWidth(),
						getHeight(), bitmap, false));
			} else if (m == 1) {
				flakes.add(RainFlake.create(context, getWidth(),
						getHeight(), yellowBitmap, false));
			} 
		}
		// nextInt(1) is always 0, so every call adds exactly five stars.
		int k = new Random().nextInt(1) + 5;
		for (int i = 0; i < k; i++) {
			
			flakes.add(RainFlake.create(context, getWidth(), getHeight(),
					starBitmap, true));
		}
		// The count is set after the list grows, so numFlakes never exceeds flakes.size();
		// addFlakes(15) on an empty list gives 20 flakes.
		setNumFlakes(numFlakes + num + k);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Create flakes so we have something to start with.
		flakes.clear();
		// The end listener is detached while a running animator is cancelled below, so the
		// restart does not call onFinish through FlowerRainAnimatorListener.
		numFlakes = 0;
		// RainFlake.create takes the view's width and height, so flakes can only be placed once
		// the size is known.
		addFlakes(15);

		// (re)initialize and start animation
		animator.removeAllListeners();
		animator.cancel();
		animator.addListener(new FlowerRainAnimatorListener(this));
		startTime = System.currentTimeMillis();

		lastTime = startTime;

		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		for (int i = 0; i < numFlakes; ++i) {
			RainFlake flake = (RainFlake) flakes.get(i);
			if (!flake.isStar) {
				// Shifting by half the size first makes postRotate turn the bitmap about its own
				// centre, and the last translate puts its top-left corner back at (x, y).
				matrix.setTranslate(-flake.width / 2, -flake.height / 2);
				matrix.postRotate(flake.rotation);
				matrix.postTranslate(flake.width / 2 + flake.x, flake.height
						/ 2 + flake.y);
				canvas.drawBitmap(flake.bitmap, matrix, null);
				
			} else {
				// Stars are scaled into their width-by-height rectangle at their own alpha, with
				// no rotation.
				paint.setAlpha(flake.alpha);
				Rect rec = new Rect();
				rec.left = (int) flake.x;
				rec.top = (int) flake.y;
				rec.right = (int) (flake.x + flake.width);
				rec.bottom = (int) (flake.y + flake.height);
				canvas.drawBitmap(flake.bitmap, null, rec, paint);
			}
		}
	}

	public interface OnFinishListener {

		public void onFinish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		try {
			// Every touch event, including each move within one gesture, calls onFinish; returning
			// true consumes the event, so views underneath get nothing.
			if(listener != null){
				listener.onFinish();
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

}
