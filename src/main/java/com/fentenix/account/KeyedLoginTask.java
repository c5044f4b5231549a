/*
 * Same as LoginCallbackTask: forwards result code and name to the callback, with no UI.
 */
package com.fentenix.account;

import com.fentenix.mpay.ifmgr.IAccountCallback;

/**
 * 无界面的 userDc 登录任务
 */
final class KeyedLoginTask extends LoginCallbackTask {
	KeyedLoginTask(LoginManager manager, IAccountCallback callback) {
		super(manager, callback);
	}
}
