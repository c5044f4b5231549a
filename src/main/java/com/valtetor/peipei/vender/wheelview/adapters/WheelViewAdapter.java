package com.valtetor.peipei.vender.wheelview.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * The wheel's items.
 */
public interface WheelViewAdapter {

	int getItemsCount();

	/**
	 * index runs from 0 to getItemsCount() - 1. WheelView always passes a null convertView, so
	 * each build makes new views.
	 */
	View getItem(int index, View convertView, ViewGroup parent);

	/** The view shown above the first and below the last item. */
	View getEmptyItem(View convertView, ViewGroup parent);
}
