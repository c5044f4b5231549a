/*
 * Stand-in for the QQ open SDK's token (com.tencent.tauth), which is not rebuilt here: the open id of the account signed in.
 */
package com.tencent.tauth;

public class QQToken {
	final String openId;

	QQToken(String openId) {
		this.openId = openId;
	}
}
