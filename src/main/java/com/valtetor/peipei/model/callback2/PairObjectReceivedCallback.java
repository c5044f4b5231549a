/*
 * Callback delivering an id, a count and a UserInfoList in one call.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.UserInfoList;

public interface PairObjectReceivedCallback {
	void onPairObjectReceived(int id, int count, UserInfoList list);
}
