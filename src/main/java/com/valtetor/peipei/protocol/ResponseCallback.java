/*
 * Stores each frame passed to onUpdate in the static ProtocolState.frame and returns a null
 * Response.
 */
package com.valtetor.peipei.protocol;

import com.valtetor.peipei.net.callback.Response;
import com.valtetor.peipei.protocol.callback.schema.Frame;

final class ResponseCallback implements Frame.ResponseListener {

	@Override
	public Response onUpdate(Frame frame) {
		ProtocolState.frame = frame;
		return null;
	}
}
