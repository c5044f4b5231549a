/*
 * Callback delivering an int status together with one Property object.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.Property;

public interface UserItemCallback {
	void onUserItem(int status, Property property);
}
