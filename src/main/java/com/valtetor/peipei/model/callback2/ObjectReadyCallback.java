/*
 * Callback passing an int status and a VersionUpdateResponse to its implementer.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.VersionUpdateResponse;

public interface ObjectReadyCallback {
    void onObjectReady(int status, VersionUpdateResponse obj);
}
