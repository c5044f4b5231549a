/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which is not rebuilt here: it has the members the app calls, under their real names, and reports to the listener that QQ is not installed.
 */
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
