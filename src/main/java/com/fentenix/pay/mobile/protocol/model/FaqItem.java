/*
 * Plain holder for one question and its answer, both public and freely reassignable.
 */
package com.fentenix.pay.mobile.protocol.model;

/**
 * 常见问题
 */
public class FaqItem {
	public String question;
	public String answer;

	public FaqItem(String question, String answer) {
		this.question = question;
		this.answer = answer;
	}
}
