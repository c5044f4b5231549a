/*
 * Fetches one user's profile by uid and reports it to a ProfileCallback. requestProfile puts the
 * uid in a UidInfo command, stores the callback and queues the serialized envelope on NetManager
 * with this object as handler. onData reads the UserInfoRes, drops replies whose code
 * isSessionValid rejects, and forwards the code and UserInfo. onCode forwards a code with null
 * info.
 */
package com.valtetor.peipei.model.request;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UidInfo;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoRes;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;

import java.math.BigInteger;

public class ProfileRequest2 extends ProtocolRequest implements ResponseHandler {

    /**
     * Package-private and per instance. Each requestProfile call overwrites it.
     */
    ProfileCallback listener;

    public static interface ProfileCallback {
        void onProfileResult(int code, UserInfo userInfo);
    }
    
	@Override
	public void onCode(int code) {
        if (listener != null) {
            listener.onProfileResult(code, null);
        }
	}

	@Override
	public void onData(byte[] data) {
        Envelope envelope = (Envelope) deserialize(data);
        Command command = envelope.body.payload;
        
        if (listener != null) {
            UserInfoRes res = command.alternative86;
            UserInfo userInfo = res.userInfo;
            int retCode = res.retCode.intValue();
            // A rejected code returns before the auth copy, so the callback is not reached.
            if (!isSessionValid(retCode)) {
                return;
            }
            // The auth value of the current user replaces whatever the reply carried, whichever
            // uid was queried. With no current user, the reply's own value stays.
            if (BAApplication.currentUser != null) {
                userInfo.auth = BAApplication.currentUser.auth;
            }
            listener.onProfileResult(retCode, userInfo);
        }
	}

	public void requestProfile(byte[] sessionId, int version, int uid, ProfileCallback listener) {
		
        Envelope envelope = createRequest(sessionId, version);
        
        UidInfo uidInfo = new UidInfo();
        uidInfo.uid = BigInteger.valueOf(uid);
        
        Command command = new Command();
        command.flag = 0x80006DB7;
        command.alternative85 = uidInfo;
        
        EnvelopeBody body = new EnvelopeBody();
        body.tag = 0x80006D60;
        body.payload = command;
        envelope.body = body;
        
        byte[] request = serialize(envelope);
        
        NetTask task = new NetTask(request, this, false);
        
        // Set before enqueue, so the callback exists when the reply is handled.
        this.listener = listener;
		NetManager.getInstance().enqueue(task);
	}

}
