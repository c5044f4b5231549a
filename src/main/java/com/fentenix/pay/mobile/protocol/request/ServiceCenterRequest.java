/*
 * Request carrying the command "serviceCenter"; it adds no parameters itself.
 */
package com.fentenix.pay.mobile.protocol.request;

/**
 * 服务中心(常见问题)请求, 应答为 ServiceCenterResponse
 */
public class ServiceCenterRequest extends BaseRequest {
	public ServiceCenterRequest() {
		super("serviceCenter");
	}
}
