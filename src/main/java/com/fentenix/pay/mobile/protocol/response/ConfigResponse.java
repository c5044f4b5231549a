/*
 * Wraps the configuration map handed to its constructor and returns that same map object, not a
 * copy.
 */
package com.fentenix.pay.mobile.protocol.response;

import java.util.Map;

/**
 * 获取配置应答
 */
public class ConfigResponse extends BaseResponse {
	private Map configMap;

	public ConfigResponse(Map configMap) {
		this.configMap = configMap;
	}

	public Map getConfigMap() {
		return configMap;
	}
}
