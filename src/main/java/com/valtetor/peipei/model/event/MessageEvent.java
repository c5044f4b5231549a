package com.valtetor.peipei.model.event;

import java.util.List;

/**
 * The event the chat and job code posts on the EventBus. It is a model.bean.MessageEvent, so
 * subscribers of that class receive it: the type travels as the page index and the number as the
 * page size.
 */
public class MessageEvent extends com.valtetor.peipei.model.bean.MessageEvent {

	private int uid;
	private int code;
	private List list;
	private int eventType;
	private Object entity;

	/**
	 * The type is stored as the page index, so getType and getPageIndex always agree, and setting
	 * one overwrites the other.
	 */
	public void setType(int type) {
		setPageIndex(type);
	}

	public int getType() {
		return getPageIndex();
	}

	/**
	 * The number is stored as the page size. There is no getter of its own, so read it with
	 * getPageSize.
	 */
	public void setNumber(int number) {
		setPageSize(number);
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public int getEventType() {
		return eventType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public Object getEntity() {
		return entity;
	}

	public void setEntity(Object entity) {
		this.entity = entity;
	}
}
