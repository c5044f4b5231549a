/*
 * Draws drifting cloud sprites. Once the size is known, onSizeChanged rebuilds eight flakes and
 * restarts the endlessly repeating animator; CloudUpdater then moves the flakes and invalidates,
 * and onDraw paints each at its position. The updater reads and writes the package fields flakes,
 * numFlakes and lastTime, and numFlakes bounds both loops, so it must not exceed flakes.size().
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

public class CloudView extends View {
	private Context context;

	ArrayList flakes;
	int numFlakes;

	Bitmap bitmap; 

	com.nineoldandroids.animation.ValueAnimator animator;
	Matrix matrix;

	long startTime;
	long lastTime;

	public CloudView(Context context) {
		super(context);
		numFlakes = 0;
		flakes = new ArrayList();
		// The animated 0..1 value is not read, because the updater uses wall-clock time; the
		// duration only paces the repeats.
		animator = com.nineoldandroids.animation.ValueAnimator.ofFloat(0.0F, 1.0F);
		matrix = new Matrix();
		this.context = context;
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cloud); 

		animator.addUpdateListener(new CloudUpdater(this));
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
		for (int i = 0; i < num; i++)
			flakes.add(CloudFlake.create(context, getHeight(), bitmap));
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
			CloudFlake flake = (CloudFlake) flakes.get(i); 
			// Rotation happens about the bitmap centre: the centre is shifted to the origin,
			// rotated, then shifted back so the top-left lands at (x, y).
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
		addFlakes(8);
		animator.cancel();
		startTime = System.currentTimeMillis();
		lastTime = startTime;
		animator.start();
	}
}
