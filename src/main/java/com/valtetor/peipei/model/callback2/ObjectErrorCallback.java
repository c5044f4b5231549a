/*
 * Callback delivering an int status and a UserInfo, named section, together.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.UserInfo;

public interface ObjectErrorCallback {
    void onObjectError(int status, UserInfo section);
}
