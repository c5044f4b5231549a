/*
 * Mutable bean for one paged result: a total, a status, the page index, the page size, the offset
 * and an untyped data payload. Nothing in the class ties these fields together, so callers must
 * keep them consistent. The integer fields default to zero and data defaults to null.
 */
package com.valtetor.peipei.model.bean;

public class MessageEvent {

	private int total;
	private int status;
	private int pageIndex;
	private int pageSize;
	private int offset;
	private Object data;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public Object getData() {
		return data;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageIndex() {
		return pageIndex;
	}

}
