/*
 * Callback passing an int status and a UserRelation to its implementer.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.UserRelation;

public interface ObjectDeliveredCallback {
    void onObjectDelivered(int status, UserRelation relation);
}
