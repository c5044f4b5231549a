/*
 * Holds one index entry: a letter, which NameComparator orders by, a display label and the
 * FollowRecord2 it stands for, through plain getters and setters with no checks.
 */
package com.valtetor.peipei.view;

import com.valtetor.peipei.net.protocol.FollowRecord2;

public class IndexItem {
	private String letter;
	private String label;
	private FollowRecord2 info;

	public FollowRecord2 getInfo() {
		return info;
	}

	public void setInfo(FollowRecord2 info) {
		this.info = info;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

}
