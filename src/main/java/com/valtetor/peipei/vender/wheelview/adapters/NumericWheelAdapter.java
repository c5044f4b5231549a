/*
 * Shows the consecutive integers from minValue to maxValue, both ends included, as wheel rows in
 * the default TextView style.
 */
package com.valtetor.peipei.vender.wheelview.adapters;

import android.content.Context;

/**
 * The numbers minValue to maxValue as wheel items.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	private final int minValue;
	private final int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public CharSequence getItemText(int index) {
		// An index maps to minValue plus the index, e.g. with minValue 1990 index 5 shows "1995".
		return Integer.toString(minValue + index);
	}

	@Override
	public int getItemsCount() {
		// The count includes both ends, e.g. 1 to 12 gives 12 rows.
		return maxValue - minValue + 1;
	}
}
