/*
 * Behaves exactly like LoginFallbackTask, passing the result through without touching cached
 * accounts.
 */
package com.fentenix.account;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 付款时最近的账号没有 userDc, 以新账号登录
 */
final class NoAccountLoginTask extends LoginFallbackTask {
	NoAccountLoginTask(LoginManager manager, IAccountCallback callback) {
		super(manager, callback);
	}
}
