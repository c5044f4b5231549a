package com.valtetor.peipei.vender.common.util;

import java.util.Collection;

/**
 * Null-safe list checks.
 */
public class ListUtils {

	/** The size, 0 for null. */
	public static int size(Collection<?> list) {
		return list == null ? 0 : list.size();
	}

	/** True for null or an empty list. */
	public static boolean isEmpty(Collection<?> list) {
		// Null and empty count alike, so callers skip a separate null check.
		return list == null || list.isEmpty();
	}
}
