/*
 * Single-method callback that passes one int, named relationship, to onUpdate.
 */
package com.valtetor.peipei.model.callback2;

public interface UpdateCallback {
	void onUpdate(int relationship);
}
