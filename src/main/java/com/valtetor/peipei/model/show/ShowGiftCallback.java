/*
 * Sends packet and gift queries for the signed-in user and receives their results in two empty
 * callbacks, so every reply is dropped. Both senders fall back to an empty auth and uid 0 when no
 * user is signed in.
 */
package com.valtetor.peipei.model.show;

import android.content.Context;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.request.GiftQueryRequest;
import com.valtetor.peipei.model.request.PacketRequest;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.UserInfo;

public class ShowGiftCallback implements  	
	GiftQueryRequest.Callback,
	PacketRequest.PacketListener
{

    @Override
    public void onResult(int resultCode, int cid, int totalPrice) {
    }

    public void requestPacket(Context context, int skillId) {
        PacketRequest request = new PacketRequest();

        UserInfo user = CurrentUserHelper.getCurrentUser(context);

        byte[] auth = "".getBytes();
        int uid = 0;

        if (user != null) {
            auth = user.auth;
            uid = user.uid.intValue();
        }

        // The packet request needs the current show's id, so nothing is sent while no show is
        // open.
        if (BAApplication.currentShow != null) {
            request.sendRequest(auth, BAApplication.clientVersion, BAApplication.currentShow.getShowId(),
                    uid, skillId, this);
        }
    }

    @Override
    public void onPacket(int resultcode) {
    }

    public void requestGiftQuery(Context context, final int cid, final int uid,
            final int count) {
        GiftQueryRequest queryRequest = new GiftQueryRequest();

        UserInfo user = CurrentUserHelper.getCurrentUser(context);

        byte[] auth = "".getBytes();
        int auidFrom = 0;

        if (user != null) {
            auth = user.auth;
            auidFrom = user.uid.intValue();
        }

        // The given uid and the signed-in uid (auidFrom) are passed as separate arguments,
        // together with cid and count.
        queryRequest.sendRequest(auth, BAApplication.clientVersion, cid, uid, auidFrom,
                count, this);
    }

}
