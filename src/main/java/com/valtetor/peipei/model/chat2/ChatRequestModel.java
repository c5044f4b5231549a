package com.valtetor.peipei.model.chat2;

import android.app.Activity;
import android.content.Context;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback.DeleteResultCallback;
import com.valtetor.peipei.model.callback2.FiveIntCallback;
import com.valtetor.peipei.model.callback2.ItemUpdateCallback;
import com.valtetor.peipei.model.callback.LikeCallback;
import com.valtetor.peipei.model.callback.NoticeCallback;
import com.valtetor.peipei.model.callback.PairObjectCallback;
import com.valtetor.peipei.model.callback2.RoomInfoCallback;
import com.valtetor.peipei.model.callback.TextFeedCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.FieldsRequest;
import com.valtetor.peipei.model.request.ItemRequest3;
import com.valtetor.peipei.model.request.NoticeRequest2;
import com.valtetor.peipei.model.request.PairQueryRequest;
import com.valtetor.peipei.model.request.PreferenceUpdater;
import com.valtetor.peipei.model.request.ScoreRequest;
import com.valtetor.peipei.model.request.StatusRequest;
import com.valtetor.peipei.model.request.TextFeedRequest;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.net.protocol.bean.MessageInfo;
import com.valtetor.peipei.net.protocol.RecordList;
import com.valtetor.peipei.net.protocol.RelationEntry;
import com.valtetor.peipei.net.protocol.bean.ScoreInfo;
import com.valtetor.peipei.net.protocol.TopicFollowRecordList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.db.record.SessionStore;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig;

import java.math.BigInteger;

/**
 * Relays each network reply to the listener set by the latest matching send call. There is one
 * listener field per request type, so a newer call replaces the listener, and a reply still
 * pending from an earlier call reaches the newer listener.
 */
public class ChatRequestModel implements StatusRequest.Callback, PairQueryRequest.Callback,
        NoticeRequest2.Callback, ItemRequest3.Callback, FieldsRequest.Callback,
        ScoreRequest.Callback, TextFeedRequest.Listener, PreferenceUpdater.Callback {
    private RoomInfoCallback commentListener;
    private ItemUpdateCallback messageListener;
    private PairObjectCallback responseListener;
    private LikeCallback likeListener;
    private DeleteResultCallback deleteListener;
    private FiveIntCallback requestTicket;
    private TextFeedCallback giftListener;

    private Context cacheContext;
    private int lastPage;
    private int lastIndex;

    /**
     * With no logged-in user the request is still sent, using the empty auth and sourceId 0 set
     * below.
     */
    public void sendRequest(int uid, int param1, int chatId, int chatType, FiveIntCallback callback) {
        byte[] auth = "".getBytes();
        UserInfo currentUser = BAApplication.currentUser;
        int sourceId = 0;
        if (currentUser != null) {
            auth = currentUser.auth;
            sourceId = currentUser.uid.intValue();
        }
        ScoreRequest request = new ScoreRequest();
        // Stored before the request is issued, so a reply delivered during requestScore still
        // finds it.
        requestTicket = callback;
        request.requestScore(auth, BAApplication.clientVersion, uid, sourceId, 0, param1, chatId, chatType, this);
    }

    public void sendCommentRequest(byte[] authCode, int linkId, int chatType,
                                   int beginPos, int categorynum, int replyPos, int tag,
                                   int videoScore, RoomInfoCallback callback) {
        FieldsRequest commentRequest = new FieldsRequest();
        commentListener = callback;
        commentRequest.requestFields(authCode, linkId, chatType, beginPos, categorynum, replyPos, tag, videoScore, this);
    }

    public void sendItemRequest(int sourceId, int targetId, int chatType, ItemUpdateCallback callback) {
        ItemRequest3 itemRequest = new ItemRequest3();
        messageListener = callback;
        itemRequest.requestItem("".getBytes(), BAApplication.clientVersion,
                sourceId, targetId, chatType, this);
    }

    public void sendPairQuery(int page, int sourceId, int targetId, PairObjectCallback callback) {
        PairQueryRequest request = new PairQueryRequest();
        responseListener = callback;
        request.send("".getBytes(), BAApplication.clientVersion, page, sourceId, targetId, this);
    }

    @Override
    public void onResult(int code, int targetId, TopicFollowRecordList follwRecord) {
        if (responseListener != null) {
            responseListener.onPairObjectEvent(code, targetId, follwRecord);
        }
    }

    @Override
    public void onItemResult(int code, RelationEntry item) {
        if (messageListener != null) {
            messageListener.onItemUpdate(code, item);
        }
    }

    @Override
    public void onFieldsResult(int code, FollowerItem item, RecordList result, int value) {
        if (commentListener != null) {
            commentListener.onRoomInfo(code, item, result, value);
        }
    }

    /**
     * Does nothing, and never calls back, when no current user is found.
     */
    public void sendLikeRequest(Activity context, int targetId, int value,
                                int chatId, LikeCallback callback) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(context);
        if (userInfo != null) {
            com.c.a.f.b(context, "dianzan");
            PreferenceUpdater request = new PreferenceUpdater();
            likeListener = callback;
            // The local store is written before the server call, and onResult2 reverts it if the
            // server answers non-zero.
            saveCachedRequest(context, userInfo.uid.intValue(), targetId, value);
            request.updatePreference(userInfo.auth, BAApplication.clientVersion, targetId, value,
                    userInfo.uid.intValue(), chatId, this);
        }
    }

    /**
     * Keeps targetId and value so a failed like can be reverted. When BAApplication.currentUser is
     * null nothing is stored and the previous pair stays. The store is keyed by the current uid in
     * decimal, e.g. uid 42 opens "42".
     */
    public void saveCachedRequest(final Context context, int uid, int targetId, int value) {
        if (BAApplication.currentUser != null) {
            final SessionStore store = SessionStore.get(context,
                    "" + BAApplication.currentUser.uid.intValue());
            lastPage = targetId;
            lastIndex = value;
            cacheContext = context;
            store.save(uid, targetId, value);
        }
    }

    @Override
    public void onResult(int code, int arg1, int arg2, int arg3, ScoreInfo info) {
        if (requestTicket != null) {
            requestTicket.onFiveIntResult(code, arg1, arg2, arg3, info);
        }
    }

    @Override
    public void onResult(int code) {
        if (deleteListener != null) {
            deleteListener.onResult(code);
        }
    }

    @Override
    public void onResult2(int response) {
        if (likeListener != null) {
            likeListener.onFlag(response);
            // a non-zero result reverts the locally cached entry
            if (response != 0) {
                // The store is looked up again by the uid that is current when the reply arrives.
                if (cacheContext != null && BAApplication.currentUser != null) {
                    SessionStore session = SessionStore.get(cacheContext,
                            "" + BAApplication.currentUser.uid.intValue());
                    // Only the pair from the latest saveCachedRequest call is reverted. Clearing
                    // cacheContext makes a repeated failure reply skip the revert until the next
                    // save.
                    session.update(lastPage, lastIndex);
                    cacheContext = null;
                }
            }
        }
    }

    /**
     * The callback goes straight to StatusRequest and does not pass through this model. The
     * progress dialog appears only when a user is logged in.
     */
    public void sendDeleteRequest(Activity context, int targetId, int chatId,
                                  StatusRequest.Callback callback) {
        UserInfo userInfo = BAApplication.currentUser;
        if (userInfo != null) {
            StatusRequest request = new StatusRequest();
            ActivityHelper.showProgressRes(context, R.string.str_deleting);
            request.sendStatusRequest(userInfo.auth, BAApplication.clientVersion, targetId, chatId,
                    userInfo.uid.intValue(), callback);
        }
    }

    /**
     * Skipped silently when no current user is found, and the callback is then never called.
     */
    public void sendTextFeed(Activity context, String content, String data, int targetId, int chatId, int chatType,
                             String hint, TextFeedCallback callback) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(context);
        if (userInfo != null) {
            TextFeedRequest feed = new TextFeedRequest();
            giftListener = callback;
            feed.send(userInfo.auth, BAApplication.clientVersion, content, data, targetId,
                    chatId, userInfo.uid.intValue(), chatType, hint, this);
        }
    }

    /**
     * Skipped silently when no current user is found, and the listener is then never called.
     */
    public void sendNotice(Activity context, String content, String data, int targetId, int chatId,
                           String hint, NoticeCallback listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(context);
        if (userInfo != null) {
            NoticeRequest2 request = new NoticeRequest2();
            replyListener = listener;
            request.send(userInfo.auth, BAApplication.clientVersion, content, data, targetId,
                    chatId, userInfo.uid.intValue(), hint, this);
        }
    }

    private NoticeCallback replyListener;

    @Override
    public void onSuccess(int response) {
        if (replyListener != null) {
            replyListener.onAction(response);
        }
    }

    @Override
    public void onCode(int code) {
        if (giftListener != null) {
            giftListener.onCode(code);
        }
    }

    /**
     * Builds a message with one text item. A null message, userId, targetId or hint throws
     * NullPointerException. getBytes() encodes with the platform default charset.
     */
    public MessageInfo buildMessageRequest(String message, String userId, String targetId,
                                           String hint, int index, int chatType) {
        MessageInfo info = new MessageInfo();
        info.content = message.getBytes();
        AlbumInfo2 item = new AlbumInfo2();
        // The targetId argument goes into the item data, while info.targetId below takes hint.
        item.data = targetId.getBytes();
        item.dataId = "".getBytes();
        item.dataInfo = BigInteger.valueOf(0);
        item.revInt0 = BigInteger.valueOf(0);
        item.revInt1 = BigInteger.valueOf(0);
        item.revStr0 = "".getBytes();
        item.revStr1 = "".getBytes();
        item.type = BigInteger
                .valueOf((AppConfig.MessageContentType.TEXT.getValue()));

        info.flag = BigInteger.valueOf(0);
        // Whole seconds, truncated: 12_999 ms gives 12.
        info.sendTime = BigInteger.valueOf((System.currentTimeMillis() / 1000));
        info.extInfo = "".getBytes();
        info.msgId = BigInteger.valueOf(0);
        info.sign = "".getBytes();
        info.targetId = hint.getBytes();
        info.sourceId = userId.getBytes();
        info.items.add(item);
        info.revInt0 = BigInteger.valueOf(0);
        info.revInt1 = BigInteger.valueOf(0);
        info.revInt2 = BigInteger.valueOf(0);
        info.revInt3 = BigInteger.valueOf(0);
        info.revInt4 = BigInteger.valueOf(0);
        info.revStr0 = "".getBytes();
        info.revStr1 = "".getBytes();
        info.revStr2 = "".getBytes();
        info.revStr3 = "".getBytes();
        info.revStr4 = "".getBytes();
        info.revStr5 = "".getBytes();
        info.revStr6 = "".getBytes();
        info.revStr7 = "".getBytes();
        info.revStr8 = "".getBytes();
        info.revStr9 = "".getBytes();
        // index is sent as the chat id.
        info.chatId = BigInteger.valueOf(index);
        info.chatType = BigInteger.valueOf(chatType);
        info.revInt5 = BigInteger.valueOf(0);
        return info;
    }


}
