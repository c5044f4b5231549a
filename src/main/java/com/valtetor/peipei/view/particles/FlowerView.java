/*
 * Shows twelve blue, pink and yellow petals falling and turning. onSizeChanged builds them and
 * restarts the endlessly repeating animator, FlowerUpdater moves them and invalidates, and onDraw
 * rotates each about its centre. The updater shares flakes, numFlakes and lastTime with this view,
 * and start and stop only start or cancel the animator.
 */
package com.valtetor.peipei.view.particles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.valtetor.momomeinv.R;

import java.util.ArrayList;
import java.util.Random;

public class FlowerView extends View {
	private Context context;

	ArrayList flakes;
	int numFlakes;

	Bitmap blueBitmap, pinkBitmap, yellowBitmap;

	com.nineoldandroids.animation.ValueAnimator animator;
	Matrix matrix;

	long startTime;
	long lastTime;

	public FlowerView(Context context) {
		super(context);
		numFlakes = 0;
		flakes = new ArrayList();
		animator = com.nineoldandroids.animation.ValueAnimator.ofFloat(0.0F, 1.0F);
		matrix = new Matrix();
		this.context = context;
		blueBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.flower_blue);
		pinkBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.flower_pink);
		yellowBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.flower_yellow);

		animator.addUpdateListener(new FlowerUpdater(this));
		animator.setRepeatCount(-1);
		animator.setDuration(3000);
	}

	private void setNumFlakes(int num) {
		numFlakes = num;
	}

	public void stop() {
		animator.cancel();
	}

	void addFlakes(int num) {
		for (int i = 0; i < num; i++) {
			// nextInt(4) gives 0 to 3: 0 is blue, 1 is pink, and both 2 and 3 are yellow, so about
			// half the petals are yellow.
			int color = new Random().nextInt(4);
			if (color == 0) {
				flakes.add(FlowerPetal.create(context, getWidth(), blueBitmap));
			} else if (color == 1) {
				flakes.add(FlowerPetal.create(context, getWidth(),
						pinkBitmap));
			} else {
				flakes.add(FlowerPetal.create(context, getWidth(),
						yellowBitmap));
			}
		}

		setNumFlakes(numFlakes + num);
	}

	public void start() {
		animator.start();
	}

	int getNumFlakes() {
		return numFlakes;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < numFlakes; i++) {
			FlowerPetal flake = (FlowerPetal) flakes.get(i);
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
		// Petals are made here rather than in the constructor because create needs the view width,
		// which is 0 before layout.
		addFlakes(12);
		animator.cancel();
		startTime = System.currentTimeMillis();
		// lastTime is reset just before start so the first frame's delta stays small instead of
		// spanning the whole time since the last run.
		lastTime = startTime;
		animator.start();
	}
}
