/*
 * Adds nothing to PayHubView beyond a package-private constructor.
 */
package com.fentenix.ui;

import android.app.Activity;

/**
 * 收银台首页(支付方式选择)
 */
final class InitialPage extends PayHubView {
	InitialPage(Activity activity) {
		super(activity);
	}
}
