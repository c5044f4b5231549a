/*
 * Base list adapter that keeps its rows in a List and calls notifyDataSetChanged after each
 * change; subclasses supply getView. Items start as an empty LinkedList and can be replaced
 * wholesale by setItems, which keeps the given list rather than building a new one. Row ids are
 * the positions.
 */
package com.valtetor.peipei.activity;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.valtetor.peipei.vender.imageloader.core.ImageLoader2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseListAdapter extends BaseAdapter {

	public Activity act;
	protected ImageLoader2 dataManager;
	/**
	 * Can become null through setItems(null); getCount then returns 0 and getItem returns null.
	 */
	protected List items = new LinkedList();

	
	public BaseListAdapter(Activity activity) {
		super();
		this.act = activity;
		this.dataManager = ImageLoader2.getInstance();
	}
	
	public void clearItems() {
		// Skips the refresh when there is nothing to clear.
		if (items != null && !items.isEmpty()) {
			items.clear();
			notifyDataSetChanged();
		}
	}
	
	public void removeItemAt(int position_) {
		if (items != null) {
			// Removes by index through the int overload, so an out-of-range position throws.
			items.remove(position_);
			notifyDataSetChanged();
		}
	}

	public void insertItem(int index, Object object_) {
		if (items != null) {
			items.add(index, object_);
			notifyDataSetChanged();
		}
	}
	
	public void insertItems(int index, List objects_) {
		if (objects_ != null && items != null) {
			items.addAll(index, objects_);
			notifyDataSetChanged();
		}
	}
	
	public void removeItem(Object object_) {
		if (object_ != null && items != null) {
			// Removes the first element equal to the argument, and refreshes even when nothing
			// matched.
			items.remove(object_);
			notifyDataSetChanged();
		}
	}
	
	public void setItems(List items_) {
		items = items_;
		notifyDataSetChanged();
	}
	
	public void setItems(Object[] items_){
		// Copies the array into a new ArrayList of the same size; a null array throws before
		// anything changes.
		List temp = new ArrayList(items_.length);
		
		for(Object item : items_) {
			temp.add(item);
		}
		
		this.setItems(temp);
	}
	
	public List getItems() {
		return items;
	}
	
	public void addItem(Object item) {
		if (item != null && items != null) {
			items.add(item);
			notifyDataSetChanged();
		}
	}
	
	public void addItems(List items_) {
		if (items_ != null) {
			items.addAll(items_);
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	

}
