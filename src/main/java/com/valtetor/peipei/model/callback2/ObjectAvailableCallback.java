/*
 * Callback passing an int status and a SearchRes message to its implementer.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.message.SearchRes;

public interface ObjectAvailableCallback {
    void onObjectAvailable(int status, SearchRes info);
}
