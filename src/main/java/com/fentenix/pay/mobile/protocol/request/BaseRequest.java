/*
 * Pairs a command name with a string parameter map. put returns this so calls chain, and a
 * repeated key replaces the earlier value, e.g. put("a", "1").put("a", "2") leaves "2".
 */
package com.fentenix.pay.mobile.protocol.request;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求: 命令名与参数
 */
public class BaseRequest {
	private String command;
	private Map<String, String> params = new HashMap<String, String>();

	public BaseRequest(String command) {
		this.command = command;
	}

	public BaseRequest put(String key, String value) {
		params.put(key, value);
		return this;
	}

	public String getCommand() {
		return command;
	}

	public String get(String key) {
		return params.get(key);
	}
}
