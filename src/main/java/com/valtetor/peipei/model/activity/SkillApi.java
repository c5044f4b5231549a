/*
 * Wraps the skill and gift requests for one activity. Each method looks up the current user and,
 * if there is one, sends a request model with that user's auth, client version and uid, handing
 * the caller's listener straight to it. Several methods first show a progress indicator, which is
 * never closed here. submitSkill and updateSkill validate their input and toast only the first
 * failed check instead of sending. Apart from the activity no state is kept, so the methods can be
 * called in any order.
 */
package com.valtetor.peipei.model.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.GiftCountModel;
import com.valtetor.peipei.model.request.GiftModel;
import com.valtetor.peipei.model.request.ItemRequest;
import com.valtetor.peipei.model.request.ItemRequest2;
import com.valtetor.peipei.model.request.PairRequestModel;
import com.valtetor.peipei.model.request.ResultModel;
import com.valtetor.peipei.model.request.UserDetailQuery;
import com.valtetor.peipei.model.request.UserStateModel;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;

import de.greenrobot.event.EventBus;

public class SkillApi {
    private Activity activity;

    public SkillApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows a loading indicator before sending; with no current user nothing happens and the
     * listener is never called.
     */
    public void requestGiftList(GiftCountModel.Callback listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            ActivityHelper.showProgressRes(activity, R.string.loading);
            new GiftCountModel().send(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(), listener);
        }
    }

    /**
     * The checks run in order and only the first failure is toasted: user, title present, comment
     * present, comment at least 10 characters, param1 not -1. A 9-character comment is rejected
     * and a 10-character one passes. A missing user is reported by toast here, but updateSkill
     * skips it silently.
     */
    public void submitSkill(int param1, int param2, String comment, String title, GiftModel.Callback listener) {
        // Created before the checks, so one exists even when validation fails and nothing is sent.
        GiftModel giftModel = new GiftModel();
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo == null) {
            ActivityHelper.showToastRes(activity, R.string.str_submit_failed);
        } else if (TextUtils.isEmpty(title)) {
            ActivityHelper.showToastRes(activity, R.string.str_skill_name_not_empty);
        } else if (TextUtils.isEmpty(comment)) {
            ActivityHelper.showToastRes(activity, R.string.str_describe_not_lower_ten_length);
        } else if (comment.length() < 10) {
            ActivityHelper.showToastRes(activity, R.string.str_describe_not_lower_ten_length);
        } else if (param1 == -1) {
            ActivityHelper.showToastRes(activity, R.string.str_select_need_gift);
        } else {
            ActivityHelper.showProgressRes(activity, R.string.submitting);
            // Arguments go out as comment, param1, param2, uid, then title, not in this method's
            // parameter order.
            giftModel.sendTextMessage(userInfo.auth, BAApplication.clientVersion, comment, param1, param2,
                    userInfo.uid.intValue(), title, listener);
        }
    }

    /**
     * The two overloads differ only by listener type, so the listener passed decides whether a
     * PairRequestModel or a UserDetailQuery is sent for the page.
     */
    public void requestDetail(int page, PairRequestModel.PairListener listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            new PairRequestModel().sendPairRequest(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(),
                    page, listener);
        }
    }

    public void requestDetail(int page, UserDetailQuery.Callback listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            new UserDetailQuery().requestDetail(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(),
                    page, listener);
        }
    }

    /**
     * Unlike the submit methods, no progress indicator is shown and the content is not checked.
     */
    public void requestByName(String content, int grade, ItemRequest2.ItemListener listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            new ItemRequest2().sendRequest(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(),
                    content, grade, listener);
        }
    }

    public void markSkillScore(int beginPos, int param1, int param2, UserStateModel.StateListener callback) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            // The submitting indicator appears before the state request with param1 and param2 is
            // sent.
            ActivityHelper.showProgressRes(activity, R.string.submitting);
            new UserStateModel().sendState(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(), param1,
                    param2, callback);
        }
    }

    /**
     * The same checks as submitSkill, applied to comment and remark. A missing user is skipped
     * silently.
     */
    public void updateSkill(String comment, int beginPos, String remark, int param1, int param2, ItemRequest.Callback listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            // Here comment is checked against the skill-name message and remark against the
            // ten-character rule, so a 12-character remark passes and a 7-character one is
            // toasted.
            if (TextUtils.isEmpty(comment)) {
                ActivityHelper.showToastRes(activity, R.string.str_skill_name_not_empty);
            } else if (TextUtils.isEmpty(remark)) {
                ActivityHelper.showToastRes(activity, R.string.str_describe_not_lower_ten_length);
            } else if (remark.length() < 10) {
                ActivityHelper.showToastRes(activity, R.string.str_describe_not_lower_ten_length);
            } else if (param1 == -1) {
                ActivityHelper.showToastRes(activity, R.string.str_select_need_gift);
            } else {
                ActivityHelper.showProgressRes(activity, R.string.submitting);
                // The request takes remark before comment and param2 before param1, the reverse of
                // how this method receives them.
                new ItemRequest().sendItemRequest(userInfo.auth, BAApplication.clientVersion, remark, comment,
                        param2, param1, beginPos, userInfo.uid.intValue(), listener);
            }
        }
    }

    public void loadItems(int beginPos, int reqNum, ResultModel.ResultCallback listener) {
        UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);

        if (userInfo != null) {
            ActivityHelper.showProgressRes(activity, R.string.loading);

            // Posted as sticky with page index 57 before the request, so subscribers that register
            // later still receive the latest such event.
            MessageEvent event = new MessageEvent();
            event.setPageIndex(57);
            EventBus.getDefault().postSticky(event);

            // reqNum is passed before the uid and beginPos after it.
            new ResultModel().requestResult(userInfo.auth, BAApplication.clientVersion, reqNum, userInfo.uid.intValue(),
                    beginPos, listener);
        }
    }
}
