/*
 * Reads one cached TopicCommentList chosen by an int type and posts it to the BroadcastManager's
 * handler, as a Runnable that can run off the calling thread. The type picks both the cache key
 * and the message what code, and each run sends at most one message.
 */
package com.valtetor.peipei.model.manager;

import com.valtetor.peipei.util.message.MessageSender;
import com.valtetor.peipei.net.protocol.TopicCommentList;

class BroadcastInfoRunnable implements Runnable {
    /**
     * Manager that supplies the cache owner, the cache read and the destination handler.
     */
    final BroadcastManager listener;
    final int type;

    BroadcastInfoRunnable(BroadcastManager manager, int type) {
        this.listener = manager;
        this.type = type;
    }

    // Loads the cached broadcast list for the type and posts it to the handler.
    @Override
    public void run() {
        // Each matched branch returns right after sending, so only one message goes out; types
        // other than 2, -1 and 5 send nothing.
        if (type == 2) {
            TopicCommentList topicList = this.listener.readBroadcastCache(
                    this.listener.getCacheOwner(),
                    "BroadcastInfoListTop");
            MessageSender.sendMessage(this.listener.handler, 5729, 1, 1, topicList);
            return;
        }
        if (type == -1) {
            TopicCommentList topicList = this.listener.readBroadcastCache(
                    this.listener.getCacheOwner(),
                    "BroadcastInfoListAll");
            MessageSender.sendMessage(this.listener.handler, 5728, 1, 1, topicList);
            return;
        }
        if (type == 5) {
            TopicCommentList topicList = this.listener.readBroadcastCache(
                    this.listener.getCacheOwner(),
                    "BroadcastInfoListGame");
            MessageSender.sendMessage(this.listener.handler, 5732, 1, 1, topicList);
        }
    }
}
