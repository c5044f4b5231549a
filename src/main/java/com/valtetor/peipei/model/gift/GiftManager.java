package com.valtetor.peipei.model.gift;

import android.app.Activity;
import android.content.Context;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.group.GroupModel;
import com.valtetor.peipei.model.request.CardRequest;
import com.valtetor.peipei.model.request.GetItemRequest;
import com.valtetor.peipei.model.request.ReceivedGiftListRequest;
import com.valtetor.peipei.model.request.RecordListModel;
import com.valtetor.peipei.model.request.RemoveRequest;
import com.valtetor.peipei.model.user.local.UserCache;
import com.valtetor.peipei.net.protocol.RedPacketInfo;
import com.valtetor.peipei.net.protocol.RedPacketList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.callback.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;

/**
 * Singleton that turns the results of the gift, card and record requests into DataCallback
 * messages. It keeps one shared callback, so each request replaces the receiver of whatever
 * request is still in flight.
 */
public class GiftManager implements RecordListModel.RecordListCallback, RemoveRequest.RemoveListener, ReceivedGiftListRequest.ReceiveGiftCallback, GetItemRequest.GetItemCallback, CardRequest.CardListener {

    private static GiftManager instance = null;

    /**
     * Double-checked lazy creation. The lock is taken on GroupModel.class, so it also serializes
     * against any other code that locks that class.
     */
    public static GiftManager getInstance() {
        if (instance == null) {
            synchronized (GroupModel.class) {
                if (instance == null) {
                    instance = new GiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * Paging cursor shared by loadGiftList and requestGiftHistory. It starts at -1 and drops by 10
     * after each successful page, so from -1 the next pages are requested at -11, then -21.
     */
    private int offset = -1;
    public void setOffset(int value){
    	offset = value;
    }
    
    private DataCallback callback;

    public static int codeRetry = -28061;
    public static int codeExpired = -28066;
    
    /**
     * Answer to loadGiftList. The offset parameter is sent as both message arguments, and only a
     * successful page moves the cursor on.
     */
    @Override
    public void onResult(int result, int offset, RedPacketList reslut) {
        if (result == 0) {

        	MessageSender.sendMessage(callback, 5136, offset, offset, reslut);
        	// This steps by the same 10 that loadGiftList asks for. If the two differ, pages
        	// overlap or get skipped.
        	this.offset -= 10;
        } else {
            MessageSender.sendMessage(callback, 5137, offset, offset, reslut);
        }
    }

    @Override
    public void onCard(int result, RedPacketInfo data) {
        if (result == 0) {
        	MessageSender.sendMessage(callback, 5120, data);
        } else if (result == codeExpired){
            MessageSender.sendMessage(callback, 5138);
        } else {
        	MessageSender.sendMessage(callback, 5121, data);
        }
    }

    /**
     * Nothing is sent and the callback is left unchanged when there is no current user. Here the
     * user's own uid is passed twice.
     */
    public void loadGiftList(Activity activity, DataCallback dataCB) {
        RecordListModel recordListModel = new RecordListModel();
        UserInfo me = UserCache.getCurrentUser((Context) activity);
        if (me != null) {
            callback = dataCB;
            recordListModel.requestRecords(me.sessionKey, BAApplication.clientVersion, me.uid.intValue(), me.uid.intValue(), offset, 10, this);
        }
    }

    public void receiveGift(Activity activity, int user, int ref, DataCallback dataCB) {
        GetItemRequest getItemRequest = new GetItemRequest();
        UserInfo me = UserCache.getCurrentUser((Context) activity);
        if (me != null) {
            callback = dataCB;
            // The progress dialog opens here, but nothing in this class closes it, so whoever
            // receives the callback must close it.
            ActivityHelper.showProgress(activity, "正在领取...");
            getItemRequest.sendGetItem(me.sessionKey, BAApplication.clientVersion ,me.uid.intValue(), user, ref, this);
        }
    }
    
    /**
     * Like receiveGift, this shows progress only when a user exists. Count and message are
     * forwarded as given.
     */
    public void sendGift(Activity activity, int toUid, int itemId, int count, String message, DataCallback dataCB){
    	CardRequest cardRequest = new CardRequest();
        UserInfo me = UserCache.getCurrentUser((Context) activity);
        if (me != null) {
            callback = dataCB;
            ActivityHelper.showProgress(activity, "正在恩赐...");
            cardRequest.sendRequest(me.sessionKey, BAApplication.clientVersion ,me.uid.intValue(), toUid, itemId, message, count, this);
        }
    }
    
    

    /**
     * Same paging contract as onResult for the record list, and it uses the same shared cursor.
     */
    @Override
    public void onReceiveGiftResult(int result, int offset, RedPacketList reslut) {
        if (result == 0) {
            MessageSender.sendMessage(callback, 5136, offset, offset, reslut);
            this.offset -= 10;
        } else {
        	MessageSender.sendMessage(callback, 5137, offset, offset, reslut);
        }
    }

    @Override
    public void onGetItemResult(int result, RedPacketInfo data) {
        if (result == 0) {
            MessageSender.sendMessage(callback, 5123, data);
        } else if(result == -28059) {
        	MessageSender.sendMessage(callback, 5124, data);
        } else if (result == -28060) {
        	MessageSender.sendMessage(callback, 5126, data);
        } else if(result == codeRetry) {
        	MessageSender.sendMessage(callback, 5127, data);
        }else{
            MessageSender.sendMessage(callback, 5125, data);
        }
    }
    
    /**
     * This shares the offset cursor with loadGiftList, so alternating between the two lists shifts
     * where each one continues.
     */
    public void requestGiftHistory(Activity activity, DataCallback dataCB){
        ReceivedGiftListRequest recordListModel = new ReceivedGiftListRequest();
        UserInfo me = UserCache.getCurrentUser((Context) activity);
        if (me != null) {
            callback = dataCB;
            recordListModel.requestReceivedGifts(me.sessionKey, BAApplication.clientVersion, me.uid.intValue(), me.uid.intValue(), offset, 10, this);
        }
    }
    
    public void requestGiftRecords(Activity activity, int user, int ref, DataCallback dataCB){
        RemoveRequest removeRequest = new RemoveRequest();
        UserInfo me = UserCache.getCurrentUser((Context) activity);
        if (me != null) {
            callback = dataCB;
            ActivityHelper.showProgress(activity, activity.getString(R.string.loading));
            removeRequest.sendRemove(me.sessionKey, BAApplication.clientVersion, me.uid.intValue(), user, ref, this);
        }
    }

    @Override
    public void onResult(int result, RedPacketInfo data) {
        if (result == 0) {
            MessageSender.sendMessage(callback, 5128, data);
        } else {
            MessageSender.sendMessage(callback, 5129, data);
        }
    }

}
