/*
 * Mutable holder that pairs a text label with an integer count; the count starts at zero and the
 * label at null.
 */
package com.valtetor.peipei.model.bean;

public class LabelledCount {

	private int count = 0;
	private String label;

	public String getLabel() {
		return label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getCount() {
		return count;
	}

}
