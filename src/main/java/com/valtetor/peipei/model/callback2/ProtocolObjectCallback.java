/*
 * Callback passing an int status and a UserInfo through onProtocolObject.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.UserInfo;

public interface ProtocolObjectCallback {
    void onProtocolObject(int status, UserInfo info);
}
