/*
 * Records a red packet message and sends nothing over the network in this code. It builds a
 * ChatMessageRecord already marked successful, stores it in the peer's message table and updates
 * the session preview. The caller gets the record back for display, or null when there is no
 * current user.
 */
package com.valtetor.peipei.model.message.send;

import android.app.Activity;
import android.text.TextUtils;

import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.AppConfig.MessageTarget;
import com.valtetor.peipei.model.chat.ChatMessageParser;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.session.ChatMessageDao;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

/**
 * 红包消息
 *
 */
public class RedPacketMessageSender extends BaseMessageSender {
	
	/**
	 * 把红包消息写入本地消息记录并更新会话，没有当前用户信息时返回 null
	 */
	public static ChatMessageRecord sendRedPacket(Activity activity, RedPacketInfo redPacketInfo, int destUid, String destNick) {
		UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);
		if (userInfo == null) {
			return null;
		}
		
		ChatMessageRecord messageRecord = new ChatMessageRecord();
		
		messageRecord.setStatus(MessageStatus.SUCCESS.getValue());
		messageRecord.setDirection(MessageTarget.TO_FRIEDN.getValue());
		messageRecord.setFromUid(userInfo.uid.intValue());
		messageRecord.setToUid(destUid);
		messageRecord.setExtraInfo("0");
		messageRecord.setExtraFlag(0);
		// 红包消息类型
		messageRecord.setType(29);
		messageRecord.setContentType(29);
		// RedPacketInfo.createTime is in seconds and the record keeps milliseconds; for example
		// 1700000000 becomes 1700000000000, and the long arithmetic keeps this from overflowing.
		messageRecord.setCreateTime(redPacketInfo.createTime.longValue() * 1000l);
		
		String parsedMessage = ChatMessageParser.buildRedPacketContent(redPacketInfo);
		// An empty build result is stored as an empty string, so the record is still saved, unlike
		// the image and voice senders, which stop on empty content.
		if (!TextUtils.isEmpty(parsedMessage)) {
			messageRecord.setContent(parsedMessage);
		} else {
			messageRecord.setContent("");
		}
		
		ChatMessageDao dao = ChatMessageDao.obtain(activity, destUid, true);
        // 更新会话实体
        if (dao != null) {
            // The DAO is opened before the insert here, and the id from insert is set on the
            // record whatever its value.
            dao.open();
            long id = dao.insert(messageRecord);
            messageRecord.setId(id);
            
            // This fixed text becomes the session preview for the message.
            String msg = "[\u53d1\u9001\u7ea2\u5305]";

            updateSessionEntity(activity, destNick, 1, destUid, 1, msg, messageRecord.getCreateTime());
        }
		
		return messageRecord;
	}
	
}
