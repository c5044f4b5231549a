/*
 * Callback reporting an int status along with one UserInfo object to listeners.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.UserInfo;

public interface ObjectLoadedCallback {
    void onObjectLoaded(int status, UserInfo section);
}
