/*
 * One billing point whose id, name and price are fixed at construction, while limitType and limit
 * are public fields set directly after creation.
 */
package com.fentenix.pay.mobile.protocol.bean;

/**
 * 计费点: 价格以分计; limitType 0 时用全局限额
 */
public class PayChannel {
	private String id;
	private String name;
	private int price;
	public int limitType;
	public int limit;

	public PayChannel(String id, String name, int price) {
		this.id = id;
		this.name = name;
		this.price = price;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}
}
