/*
 * TipDialog subclass that, on click, closes itself and asks SkillApi for details of the given uid,
 * passing itself as the callback. onResult forwards the reply to the caller's handler as message
 * 5379 with the return code in arg1 and the SkillDealInfo in obj.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.valtetor.peipei.model.activity.SkillApi;
import com.valtetor.peipei.model.request.UserDetailQuery;
import com.valtetor.peipei.net.protocol.SkillDealInfo;
import com.valtetor.peipei.data.DataCallback;

public class TvActionDialog extends TipDialog implements UserDetailQuery.Callback {

    private SkillApi chatModel;

    private int targetId;

    private DataCallback resultHandler;

    public TvActionDialog(Activity ctx, int msgId, int btnId, int uid, DataCallback resultHandler) {
        super(ctx, msgId, btnId);
        // One SkillApi per dialog, created with the activity.
        chatModel = new SkillApi(ctx);
        this.targetId = uid;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onResult(int ret, SkillDealInfo detail) {
        // obtainMessage sets the handler as the message target, so sendMessage delivers it to the
        // caller's handler.
        Message msg = resultHandler.obtainMessage();
        msg.what = 5379;
        msg.arg1 = ret;
        msg.obj = detail;
        resultHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the request, so the result arrives after it is hidden; the
        // dialog object stays referenced as the callback until then.
        dismiss();
        chatModel.requestDetail(targetId, this);
    }

}
