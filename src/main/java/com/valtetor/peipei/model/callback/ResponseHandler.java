/*
 * Callback contract with two events: one carries an integer code, the other a raw byte payload.
 */
package com.valtetor.peipei.model.callback;

public abstract interface ResponseHandler {
	
	public abstract void onCode(int code);
	
	public abstract void onData(byte[] data);
	
}
