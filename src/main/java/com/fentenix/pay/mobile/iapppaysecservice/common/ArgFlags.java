package com.fentenix.pay.mobile.iapppaysecservice.common;

/**
 * 消息参数标志
 */
public class ArgFlags {
	/** 充值模式 */
	public static final int ENABLED = 1;
}
