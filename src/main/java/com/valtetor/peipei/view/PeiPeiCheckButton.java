package com.valtetor.peipei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture that is checked or not (the finger-guess gestures and bets): a checked one is shown
 * whole, an unchecked one faded.
 */
public class PeiPeiCheckButton extends ImageView {
	private boolean check;

	public PeiPeiCheckButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** label: a string resource shown with the picture, 0 for none. */
	public void setContent(int label, int drawable, boolean check) {
		setImageResource(drawable);
		setCheck(check);
	}

	/**
	 * Opacity is the only visible sign of the state; the picture stays the same.
	 */
	public void setCheck(boolean check) {
		this.check = check;
		// Unchecked pictures are drawn at 40% opacity.
		setAlpha(check ? 1f : 0.4f);
	}

	public boolean isCheck() {
		return check;
	}
}
