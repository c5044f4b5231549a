/*
 * Global pre-login state: OFF until preLogin sets GETTING, then SUCCESS or FAIL from the prefetch
 * callbacks.
 */
package com.fentenix.pay.mobile.iapppaysecservice.d;

/**
 * 预读取(预登录)状态
 */
public class PreDataConstants {
	public enum PreDataStatus {OFF, GETTING, SUCCESS, FAIL};

	public static PreDataStatus preGettingDataStatus = PreDataStatus.OFF;
}
