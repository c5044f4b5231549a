/*
 * Builds each wheel row either by inflating a layout resource or by making a centred TextView,
 * then writes the subclass's getItemText into a text view it finds in the row. getItem and
 * getEmptyItem share the view creation and text-view lookup, and they differ only in the text they
 * set. The resource ids may be changed through the setters between calls.
 */
package com.valtetor.peipei.vender.wheelview.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter of text items: each item is the layout itemResource (or a plain TextView when
 * it is TEXT_VIEW_ITEM_RESOURCE) with getItemText in its text view itemTextResource (or in the
 * item itself when that is 0).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	/**
	 * The marker -1 selects the built-in TextView in place of an inflated layout.
	 */
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;

	protected Context context;
	protected LayoutInflater inflater;
	protected int itemResourceId;
	protected int itemTextResourceId;

	protected AbstractWheelTextAdapter(Context context) {
		// By default each row is the built-in TextView, and it holds the text itself because the
		// text resource is 0.
		this(context, TEXT_VIEW_ITEM_RESOURCE, 0);
	}

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		itemResourceId = itemResource;
		itemTextResourceId = itemTextResource;
		inflater = LayoutInflater.from(context);
	}

	protected abstract CharSequence getItemText(int index);

	public void setItemResource(int itemResourceId) {
		this.itemResourceId = itemResourceId;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// An index out of range gives null. WheelView asks for an empty item for those positions,
		// so this branch is not reached from there.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		if (convertView == null) {
			convertView = getView(itemResourceId, parent);
		}
		TextView textView = getTextView(convertView, itemTextResourceId);
		if (textView != null) {
			CharSequence text = getItemText(index);
			// A null text is shown as an empty string.
			textView.setText(text == null ? "" : text);
		}
		return convertView;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : getView(itemResourceId, parent);
		TextView textView = getTextView(view, itemTextResourceId);
		if (textView != null) {
			textView.setText("");
		}
		return view;
	}

	private View getView(int resource, ViewGroup parent) {
		if (resource == TEXT_VIEW_ITEM_RESOURCE) {
			TextView textView = new TextView(context);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(24);
			// An 8 dp vertical padding, e.g. 16 px at density 2. The text size of 24 is in sp.
			int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
			textView.setPadding(0, padding, 0, padding);
			return textView;
		}
		// The parent is passed so the row's layout params are resolved, but the row is not
		// attached to it.
		return inflater.inflate(resource, parent, false);
	}

	private TextView getTextView(View view, int textResource) {
		// With text resource 0, the row holds the text only if it is itself a TextView. Otherwise
		// null is returned and no text is set.
		if (textResource == 0 && view instanceof TextView) {
			return (TextView) view;
		}
		if (textResource != 0) {
			return (TextView) view.findViewById(textResource);
		}
		return null;
	}
}
