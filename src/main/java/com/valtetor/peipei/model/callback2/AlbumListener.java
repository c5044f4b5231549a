/*
 * Callback delivering an int status together with one AlbumItem to a listener.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.AlbumItem;

public interface AlbumListener {
	void onObjectUpdate(int status, AlbumItem item);
}
