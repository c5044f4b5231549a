package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.ObjectAvailableInfo;

public interface ObjectAvailableCallback {
    /**
     * Delivers a status together with an ObjectAvailableInfo.
     */
    void onObjectAvailable(int status, ObjectAvailableInfo info);
}
