/*
 * Seeds the chat with the system user. It stores a welcome message in that user's session,
 * refreshes the session summary, raises its unread count by one and posts the new total unread
 * count on EventBus. Each call inserts another welcome record and adds another unread.
 */
package com.valtetor.peipei.model.user;

import android.content.Context;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.model.chat.ChatHelper;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.bean.LabelledCount;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.storage.db.table.MessageStore;

import de.greenrobot.event.EventBus;

public class SystemMessageInitializer {

    // 50000 is the id of the system user
    public void initSystemMessages(Context context) {
        // Creates the session only when it is missing; everything after runs on every call.
        if (!ChatHelper.hasChatSession(context, 50000, 0)) {
            ChatMessageManager.saveMessage(context, 50000, context.getString(R.string.str_system_user), 
                    AppConfig.Gender.FEMALE.getValue(),
                    0, "暂无消息");
        }
        ChatMessageRecord r = new ChatMessageRecord();
        r.setStatus(AppConfig.MessageStatus.SUCCESS.getValue());
        r.setDirection(AppConfig.MessageTarget.TO_ME.getValue());
        r.setUid(50000);
        r.setExtraInfo("");
        r.setSessionType(0);
        r.setCreateTime(System.currentTimeMillis());
        r.setContentType(AppConfig.MessageContentType.PEIPEI_SYSTEM.getValue());
        
        String msg = "欢迎您来到陌陌美女，陌陌美女是一个陪你聊天陪你玩儿的地方，所有女孩都是可以通过礼物来收买的哦。如果有不明白的地方，请查看<a href>系统帮助";
        
        r.setContent(msg);
        ChatMessageDao lDao = ChatMessageDao.getInstance(context,
                50000, false);
        // If no DAO is returned the record is not stored, and the session, unread count and event
        // are all left alone.
        if (lDao != null) {
            lDao.insert(r);
            ChatHelper.updateChatSession(context, msg,
                    context.getString(R.string.str_system_user), 50000,
                    System.currentTimeMillis(), 0);
            MessageStore store =
                    MessageStore.getInstance(context);
            // Without a store the message is still saved, but no unread count or event follows.
            if (store != null) {
                // Read, increment, write: an unread count of 2 becomes 3.
                int cc = store.getUnreadCount(50000,
                        0);
                ++cc;
                store.updateUnread(cc, 50000,
                        0);

                int totoalCount = ChatHelper.getTotalUnreadCount(context);
                // The sticky count is posted only when the total over all sessions is above zero,
                // and later subscribers still receive it.
                if (totoalCount > 0) {
                    LabelledCount count = new LabelledCount();
                    count.setLabel("message");
                    count.setCount(totoalCount);
                    EventBus.getDefault().postSticky(count);
                }
            }
        }
    }
}
