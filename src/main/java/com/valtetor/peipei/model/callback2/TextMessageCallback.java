/*
 * Callback passing a status, a second int and a String message together.
 */
package com.valtetor.peipei.model.callback2;

public interface TextMessageCallback {
	void onTextMessage(int status, int second, String message);
}
