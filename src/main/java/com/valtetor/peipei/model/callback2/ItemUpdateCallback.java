/*
 * Callback reporting an int status together with a single RelationEntry item.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.RelationEntry;

public interface ItemUpdateCallback {
	void onItemUpdate(int status, RelationEntry item);
}
