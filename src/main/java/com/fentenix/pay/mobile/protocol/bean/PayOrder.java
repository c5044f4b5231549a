/*
 * One payment-method row: type, balance and name are public and can be changed, while bound is
 * fixed by the constructor.
 */
package com.fentenix.pay.mobile.protocol.bean;

import android.content.Context;

import java.util.ArrayList;

/**
 * 支付方式: 2 话费卡, 7 爱贝币(balance 为余额), 8 游戏点卡, 15 快捷支付, 其它为外部支付
 */
public class PayOrder {
	public int type;
	public int balance;
	public String name;
	private boolean bound;

	public PayOrder(int type, String name, boolean bound) {
		this.type = type;
		this.name = name;
		this.bound = bound;
	}

	public int getType() {
		return type;
	}

	public boolean isBound() {
		return bound;
	}

	/**
	 * 由批价应答中的支付方式生成列表项
	 */
	public static ArrayList fromList(Context context, ArrayList raw) {
		// Builds a new list with raw's non-null elements in their original order, e.g. [a, null,
		// b] gives [a, b]; raw itself is not changed.
		ArrayList items = new ArrayList();
		for (Object item : raw) {
			if (item != null)
				items.add(item);
		}
		return items;
	}
}
