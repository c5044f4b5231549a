/*
 * Callback passing an int status and a ChatMessageReceiptEntity to its implementer.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.model.entity.ChatMessageReceiptEntity;

public interface ChatReceiptCallback {
    void onChatReceipt(int status, ChatMessageReceiptEntity message);
}
