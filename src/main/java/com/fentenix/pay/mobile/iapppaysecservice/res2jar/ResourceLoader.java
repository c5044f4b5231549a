/*
 * Looks up string resources by name in the host app's package, using the context stored by init,
 * so init must run first. The two-argument form fills one placeholder through String.format.
 */
package com.fentenix.pay.mobile.iapppaysecservice.res2jar;

import android.content.Context;

/**
 * 按名称读取字符串资源(应用 res/values 中的 string)
 */
public class ResourceLoader {
	private static Context context;

	public static void init(Context ctx) {
		// Keeping the application context rather than the activity keeps a finished screen from
		// being held.
		context = ctx.getApplicationContext();
	}

	public static String getString(String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}

	public static String getString(String name, String arg) {
		return String.format(getString(name), arg);
	}
}
