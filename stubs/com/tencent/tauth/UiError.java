/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which is not rebuilt here: it has the members the app calls, under their real names, and reports to the listener that QQ is not installed.
 */
package com.tencent.tauth;

public class UiError {
	public int errorCode;
	public String errorMessage;
	public String errorDetail;

	public UiError(int errorCode, String errorMessage, String errorDetail) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.errorDetail = errorDetail;
	}
}
