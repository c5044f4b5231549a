package com.valtetor.peipei.view.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Flames rise from the bottom of the view for DURATION ms; then, unless setRunning(false) stopped
 * it first, the listener is told to close.
 */
public class FireView extends View implements ValueAnimator.AnimatorUpdateListener, AnimationEffect.AnimationEndListener {

	static final long DURATION = 4000;
	private static final int FLAMES = 40;

	private final AnimationEndListener listener;
	private final ValueAnimator animator = ValueAnimator.ofFloat(0F, 1F);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float[][] flames = new float[FLAMES][3]; // x, height above the bottom, radius
	private boolean running = true;

	public FireView(Context context, AnimationEndListener listener) {
		super(context);
		this.listener = listener;
		animator.setDuration(DURATION);
		animator.addUpdateListener(this);
		animator.addListener(new AnimationEffect(this));
	}

	/**
	 * running is set before cancel(), so the end that the cancel triggers finds running false and
	 * does not close the dialog.
	 */
	public void setRunning(boolean running) {
		this.running = running;
		if (!running) {
			animator.cancel();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		for (float[] flame : flames) {
			// On each size change every flame is relit at a random height within the lower third,
			// so flames start spread out rather than all at the bottom.
			light(flame, (float) Math.random() * h / 3);
		}
		// The animator starts only once. A later size change relights the flames without
		// restarting it, and after setRunning(false) it stays stopped.
		if (running && !animator.isStarted()) {
			animator.start();
		}
	}

	/** A flame at a random x, rise px above the bottom, with a radius of 10 to 30 px. */
	private void light(float[] flame, float rise) {
		flame[0] = (float) Math.random() * getWidth();
		flame[1] = rise;
		flame[2] = 10 + (float) Math.random() * 20;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		for (float[] flame : flames) {
			// Rises and shrinks; a flame that burns out is lit again at the bottom.
			flame[1] += 8;
			flame[2] -= 0.5F;
			// Each update raises a flame by 8 px and shrinks it by 0.5 px, so a 30 px flame lasts
			// 60 updates unless it first climbs above a third of the height.
			if (flame[2] <= 0 || flame[1] > getHeight() / 3) {
				light(flame, 0);
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (float[] flame : flames) {
			// Yellow at the base, red as the flame rises.
			float heat = Math.min(1F, flame[1] / Math.max(1, getHeight() / 3));
			paint.setColor(Color.rgb(255, (int) (200 * (1 - heat)), 0));
			canvas.drawCircle(flame[0], getHeight() - flame[1], flame[2], paint);
		}
	}

	@Override
	public void onAnimationEnd() {
		// An end caused by setRunning(false) finds running false here, so only a full run closes
		// the dialog.
		if (running && listener != null) {
			listener.closeDialog();
		}
	}

	public interface AnimationEndListener {
		public void closeDialog();
	}
}
