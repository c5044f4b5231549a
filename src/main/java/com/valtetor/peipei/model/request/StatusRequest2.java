package com.valtetor.peipei.model.request;

import com.valtetor.peipei.model.callback.ResponseHandler;
import com.valtetor.peipei.protocol.frame.ProtocolRequest;
import com.valtetor.peipei.packet.Envelope;
import com.valtetor.peipei.packet.EnvelopeBody;
import com.valtetor.peipei.net.protocol.message.UserListReq;
import com.valtetor.peipei.net.protocol.UserListRes;

import com.valtetor.peipei.net.protocol.Command;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.network.NetManager;
import com.valtetor.peipei.network.NetTask;

import java.math.BigInteger;

/**
 * Requests one page of a user list. The listener field is public, so outside code can replace it
 * between send and reply.
 */
public class StatusRequest2 extends ProtocolRequest implements ResponseHandler {

    public StatusListener listener;

    @Override
    public void onCode(int code) {
        if (listener != null) {
            // An error reports 0 as the page value. This value is also a valid page index, so
            // callers should branch on the code instead.
            listener.onResult(code, 0, null);
        }
    }

    @Override
    public void onData(byte[] data) {
        Envelope envelope = (Envelope)deserialize(data);
        Command cmd = envelope.body.payload;
        if (listener != null) {
            UserListRes res = cmd.userListRes;
            int code = res.retCode.intValue();
            
            // Non-success replies are dropped before totalPage is read, and the listener is not
            // called.
            if (!isSessionValid(code)) {
                return;
            }
            
            int totalPage = res.totalPage.intValue();
            
            UserInfoList ulLits =  res.userList;
            // The value from totalPage goes into the parameter the interface calls nextPage.
            listener.onResult(code, totalPage, ulLits);
        }
    }

    public void sendStatus(final byte []data, int seqId, int myId, int pageIndex, int slistType, int fType, StatusListener protocolListener) {
        Envelope envelope = createRequest(data, seqId);
        EnvelopeBody body = new EnvelopeBody();
        
        UserListReq rr = new UserListReq();
        rr.myId = BigInteger.valueOf(myId);
        rr.pageIndex = BigInteger.valueOf(pageIndex);
        rr.fType = BigInteger.valueOf(fType);
        rr.slistType = BigInteger.valueOf(slistType);
        // lastId is always -1 in this request. Paging relies only on pageIndex.
        rr.lastId = BigInteger.valueOf(-1);
        
        Command cmd = new Command();
        cmd.flag = -2147455307;
        cmd.userListReq = rr;
        
        body.tag = -2147455648;
        body.payload = cmd;
        
        envelope.body = body;
        
        byte []dataEncry = serialize(envelope);
        NetTask task = new NetTask(dataEncry, this, false);
        // The listener is set before execute so that the reply can find it.
        this.listener = protocolListener;
        NetManager.getInstance().enqueue(task);
    }
    
    public interface StatusListener {
        void onResult(int code, int nextPage, UserInfoList userList);
    }
}
