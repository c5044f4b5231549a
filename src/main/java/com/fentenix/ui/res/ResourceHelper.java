/*
 * Resolves resource ids at run time from their names within the app's own package, so views and
 * layouts are found without the generated R class.
 */
package com.fentenix.ui.res;

import android.content.Context;

/**
 * 按名称查找应用资源的 id
 */
public class ResourceHelper {

	private static int getIdentifier(Context context, String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getDrawableId(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}

	public static String getString(Context context, String name) {
		return context.getString(getIdentifier(context, name, "string"));
	}
}
