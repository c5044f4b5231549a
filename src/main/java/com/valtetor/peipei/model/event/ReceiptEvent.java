package com.valtetor.peipei.model.event;

/**
 * Posted (sticky) when a read receipt arrives for a burn-after-read message.
 */
public class ReceiptEvent {

	/**
	 * The id of the burn-after-read message the receipt is for. It is null until set.
	 */
	private String msgId;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
}
