/*
 * Callback reporting an int status together with an ItemList3 list.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.ItemList3;

public interface ObjectChangedCallback {
	void onObjectChanged(int status, ItemList3 list);
}
