/*
 * Mutable holder for one string, which starts as an empty string rather than null.
 */
package com.valtetor.peipei.model.bean;

public class StringBox {

	private String text = "";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
