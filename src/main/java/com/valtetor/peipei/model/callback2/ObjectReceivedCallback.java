/*
 * Callback delivering an int status together with one AlbumInfo object.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.AlbumInfo;

public interface ObjectReceivedCallback {
	void onObjectReceived(int status, AlbumInfo obj);
}
