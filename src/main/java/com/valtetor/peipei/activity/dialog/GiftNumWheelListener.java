/*
 * Copies the wheel position of a CountPickerDialog into its selectedNum, adding 1 to turn the
 * zero-based item index into a count.
 */
package com.valtetor.peipei.activity.dialog;

import com.valtetor.peipei.vender.wheelview.OnWheelChangedListener;
import com.valtetor.peipei.vender.wheelview.WheelView;

class GiftNumWheelListener implements OnWheelChangedListener{
	final CountPickerDialog dialog;
	
	GiftNumWheelListener(CountPickerDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Index 0 becomes count 1, and index 59 becomes count 60.
		dialog.selectedNum = newValue + 1;
	}
}
