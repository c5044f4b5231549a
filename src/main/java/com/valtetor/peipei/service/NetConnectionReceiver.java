/*
 * Resends stored chat receipts when a connectivity broadcast shows a newly connected network of a
 * different type than the last one seen. Each pending ReceiptRecord from ReceiptStore goes out as
 * an empty RECEIPT message with this receiver as the callback, and a zero result deletes that
 * record from the store. The static lastNetworkType is shared by all instances and filters out
 * repeat broadcasts for the same network type.
 */
package com.valtetor.peipei.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.ChatReceiptCallback;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.data.chat.ReceiptStore;
import com.valtetor.peipei.model.entity.ChatMessageReceiptEntity;
import com.valtetor.peipei.storage.db.entity.ReceiptRecord;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.vender.common.util.ListUtils;

import java.util.List;

public class NetConnectionReceiver extends BroadcastReceiver implements ChatReceiptCallback {

	/**
	 * -1 means no usable network has been seen, which forces a resend on the next connection of
	 * any type.
	 */
	private static int lastNetworkType = -1;
	
	private Context context;
	
	@Override
	public void onChatReceipt(int resultId, ChatMessageReceiptEntity entity) {
		// Only result 0 deletes the record; any other result keeps the receipt pending for a later
		// network change.
		if(resultId == 0){
			// Uses the context saved by the most recent onReceive.
			ReceiptStore.deleteReceipt(context, entity.getfUid(), entity.getBurnId());
		}
	}

	// Resends the pending receipts whenever a different network becomes connected
	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		boolean allowMobileData = connectivityManager.getBackgroundDataSetting();
		// When there is no network or the background data setting is off, the type is reset so the
		// next connection counts as a change.
		if (activeNetInfo == null || !allowMobileData) {
			lastNetworkType = -1;
			return;
		}
		int currentActiveNetworkType = activeNetInfo.getType();

		// For example, a switch from Wi-Fi to mobile resends the receipts, while a second
		// broadcast for the same mobile network does nothing.
		if (currentActiveNetworkType != lastNetworkType) {
			if (activeNetInfo.isConnected()) {
				List<ReceiptRecord> list = ReceiptStore.getPendingReceipts(context);
				if(!ListUtils.isEmpty(list)){
					// With no signed-in user the receipts stay stored and unsent.
					if (BAApplication.currentUser != null) {
						for(ReceiptRecord message : list){
							ChatMessageManager.getInstance(context).sendChatMessage(
									BAApplication.currentUser.auth, BAApplication.clientVersion, BAApplication.currentUser.uid.intValue(),
									"".getBytes(), AppConfig.MessageType.RECEIPT.getValue(),
									0, message.getMessageId(), message.getBurnId(), message.getFromUid(), message.getToUid(), message.getFromNick(), message.getFromSex(),
									this, 0);
						}
					}
				}
			}
			// The type is recorded even when the network is not yet connected or nothing was sent,
			// so a later broadcast for that same type will not resend.
			lastNetworkType = currentActiveNetworkType;
		}
	}
}
