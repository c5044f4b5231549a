/*
 * Stand-in for the Sina Weibo SDK, which is not rebuilt here: it has the members the app calls, under their real names; it reports that Weibo is not installed and that requests to Weibo fail.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

	void onComplete(Bundle values);

	void onWeiboException(WeiboException e);

	void onCancel();
}
