/*
 * Holds the FAQ list, which starts empty so callers can iterate it before it is filled.
 */
package com.fentenix.pay.mobile.protocol.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务中心应答: 常见问题列表(FaqItem)
 */
public class ServiceCenterResponse extends BaseResponse {
	public List faqs = new ArrayList();
}
