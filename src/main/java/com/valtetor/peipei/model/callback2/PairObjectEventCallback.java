/*
 * Callback passing a status, a recommend int and a TopicFollowRecordList in one call.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.TopicFollowRecordList;

public interface PairObjectEventCallback {
    void onPairObjectEvent(int status, int recommend, TopicFollowRecordList list);
}
