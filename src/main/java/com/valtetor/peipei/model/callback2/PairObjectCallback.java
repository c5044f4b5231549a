/*
 * Callback delivering a status, a second int and a PhotoInfoList together.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.PhotoInfoList;

public interface PairObjectCallback {
	void onPairObjectResult(int status, int second, PhotoInfoList list);
}
