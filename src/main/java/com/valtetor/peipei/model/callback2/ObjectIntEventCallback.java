/*
 * Callback delivering a status, an ItemList3 list and an aid int.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.ItemList3;

public interface ObjectIntEventCallback {
    void onObjectIntEvent(int status, ItemList3 list, int aid);
}
