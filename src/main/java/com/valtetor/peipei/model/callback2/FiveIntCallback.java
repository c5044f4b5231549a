/*
 * Callback carrying four int values and a TopicList in a single call.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.TopicList;

public interface FiveIntCallback {
	void onFiveIntResult(int status, int aid, int archiveId, int pagingNum, TopicList list);
}
