/*
 * Callback reporting an int status and a UserInfo through onObjectRemoved.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.UserInfo;

public interface ObjectRemovedCallback {
    void onObjectRemoved(int status, UserInfo section);
}
