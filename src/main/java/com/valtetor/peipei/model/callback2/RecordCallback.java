/*
 * Callback passing a status, a GiftRecordSequenceOf and a fromApp int through onObjectIntResult.
 */
package com.valtetor.peipei.model.callback2;

import com.valtetor.peipei.net.protocol.GiftRecordSequenceOf;

public interface RecordCallback {
	void onObjectIntResult(int status, GiftRecordSequenceOf seq, int fromApp);
}
