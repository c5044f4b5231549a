/*
 * Pair of title and body text for a cashier notice; both are fixed in the constructor and only
 * read afterwards.
 */
package com.fentenix.pay.mobile.protocol.bean;

/**
 * 收银台通知
 */
public class Notice {
	private String title;
	private String content;

	public Notice(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
