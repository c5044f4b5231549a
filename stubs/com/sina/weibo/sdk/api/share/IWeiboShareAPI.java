/*
 * Stand-in for the Sina Weibo SDK, which is not rebuilt here: it has the members the app calls, under their real names; it reports that Weibo is not installed and that requests to Weibo fail.
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {

	boolean isWeiboAppInstalled();

	boolean isWeiboAppSupportAPI();

	int getWeiboAppSupportAPI();

	boolean registerApp();

	void registerWeiboDownloadListener(IWeiboDownloadListener listener);

	boolean sendRequest(BaseRequest request);
}
