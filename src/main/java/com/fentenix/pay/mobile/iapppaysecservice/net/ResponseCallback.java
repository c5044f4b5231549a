package com.fentenix.pay.mobile.iapppaysecservice.net;

import com.fentenix.pay.mobile.protocol.response.BaseResponse;

/**
 * 请求结果回调, response 为 null 表示没有应答
 */
public interface ResponseCallback {
	/**
	 * Implementations must handle null.
	 */
	void onResponse(BaseResponse response);
}
