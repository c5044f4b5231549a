package com.valtetor.peipei.model.event;

import com.valtetor.peipei.model.bean.LabelledCount;

/**
 * The sticky unread total. It is a LabelledCount, so subscribers of that class receive it; the
 * tag is its label.
 */
public class MessageStickyEvent extends LabelledCount {

	/**
	 * The tag overwrites the label; there is no separate tag field.
	 */
	public void setTag(String tag) {
		setLabel(tag);
	}
}
