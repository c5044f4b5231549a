/*
 * Callback delivering an int status together with a String text result.
 */
package com.valtetor.peipei.model.callback2;

public interface TextCallback {
	void onTextResult(int status, String text);
}
