package com.valtetor.peipei.net.protocol.entity;

/**
 * A show's time notice (event page 77): the seconds left.
 */
public class ShowTimeInfo {

	/**
	 * A plain holder with no codec: callers set and read this field directly.
	 */
	public int leftTime;
}
