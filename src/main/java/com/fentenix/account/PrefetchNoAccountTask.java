/*
 * Adds nothing to PrefetchFallbackTask: it records SUCCESS or FAIL, then forwards the result.
 */
package com.fentenix.account;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 预登录(最近的账号没有 userDc)
 */
final class PrefetchNoAccountTask extends PrefetchFallbackTask {
	PrefetchNoAccountTask(LoginManager manager, IAccountCallback callback) {
		super(manager, callback);
	}
}
