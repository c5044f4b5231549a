/*
 * Wraps four friend requests for the current user, each sending one request and passing its reply
 * to the caller's callback. Only request looks up the user itself, through the activity. The other
 * three take the auth, version and uid from the caller. None of them keeps state between calls.
 */
package com.valtetor.peipei.model.activity;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.ObjectIntChangedCallback;
import com.valtetor.peipei.model.callback2.ObjectIntUpdateCallback;
import com.valtetor.peipei.model.callback2.PairUpdateCallback;
import com.valtetor.peipei.model.callback2.UpdateCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.CountPairRequest;
import com.valtetor.peipei.model.request.PairRequest2;
import com.valtetor.peipei.model.request.RangeQueryRequest;
import com.valtetor.peipei.model.request.TripleValueRequest;
import com.valtetor.peipei.net.protocol.FollowRecordList;
import com.valtetor.peipei.net.protocol.UserInfo;

import java.math.BigInteger;

/**
 * Friends of the current user: follow a user, page the fans and the follows, and remove a follow.
 * Each call reports to the listener it was given.
 */
public class FriendListRequest {
    /**
     * Used only by request, to look up the current user.
     */
    private Activity activity;

    public FriendListRequest(Activity activity) {
        this.activity = activity;
    }

    /**
     * Follows uid. Without a current user nothing is sent.
     */
    public void request(int uid, final UpdateCallback listener) {
        // A null user means nothing is sent and the listener is never called.
        UserInfo user = CurrentUserHelper.getCurrentUser(activity);
        if (user == null)
            return;
        // Sends the user's auth, the app's client version, the user's uid and the target uid. The
        // reply's followId is dropped, and the listener gets only ret.
        new CountPairRequest().sendRequest(user.auth, BAApplication.clientVersion, user.uid.intValue(), uid,
                new CountPairRequest.CountPairListener() {
                    @Override
                    public void onCountPair(int ret, int followId) {
                        listener.onUpdate(ret);
                    }
                });
    }

    /**
     * Pages the fans from start, asking for count records. isEnd comes back as a number, not a
     * boolean, and goes to the listener unchanged together with the result code and the list.
     */
    public void loadFansList(byte[] auth, int version, BigInteger uid, int start, int count,
                             final ObjectIntUpdateCallback listener) {
        new TripleValueRequest().send(auth, version, uid.intValue(), start, count, new TripleValueRequest.Callback() {
            @Override
            public void onResult(int result, FollowRecordList followList, int isEnd) {
                listener.onObjectIntUpdate(result, followList, isEnd);
            }
        });
    }

    /**
     * Pages the follows the same way as loadFansList, but through RangeQueryRequest and an
     * ObjectIntChangedCallback.
     */
    public void loadFollowList(byte[] auth, int version, BigInteger uid, int start, int count,
                               final ObjectIntChangedCallback listener) {
        new RangeQueryRequest().send(auth, version, uid.intValue(), start, count, new RangeQueryRequest.Callback() {
            @Override
            public void onResult(int result, FollowRecordList followList, int isEnd) {
                listener.onObjectIntChanged(result, followList, isEnd);
            }
        });
    }

    /**
     * Removes the follow of userId; the listener gets the code and the uid the server dropped.
     */
    public void removeFollow(byte[] auth, int version, int userId, BigInteger uid, final PairUpdateCallback listener) {
        // The current uid goes before the followed userId, the opposite order to this method's
        // parameters.
        new PairRequest2().requestPair(auth, version, uid.intValue(), userId, new PairRequest2.PairCallback() {
            @Override
            public void onPairResult(int code, int followId) {
                listener.onPairUpdate(code, followId);
            }
        });
    }
}
