/*
 * Confirms removal of the conversation record described by a FollowerItem. showDialog first
 * decides whether the dialog appears at all, based on the parsed type of the item's topic content.
 * On OK, a record with a negative recordId is deleted from the per-user local SessionStore. Any
 * other record is deleted through a ChatRequestModel server request. The server result comes back
 * through onResult and is forwarded to the handler together with the request type adjusted at
 * construction.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.callback2.SimpleIntCallbackM;
import com.valtetor.peipei.model.chat2.ChatRequestModel;
import com.valtetor.peipei.model.request.StatusRequest;
import com.valtetor.peipei.net.protocol.FollowerItem;
import com.valtetor.peipei.storage.db.dao.SessionStore;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.data.PhotoTypeResolver;

public class GiftConfirmDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener, SimpleIntCallbackM, StatusRequest.Callback {

    private Activity activity;
    private FollowerItem userInfo;
    /**
     * Holds the constructor argument minus 2; for example, 5 is stored as 3. It is sent as arg2 in
     * onResult.
     */
    private int requestType;
    
    private DataCallback mHandler;
    
    /**
     * The from argument is passed to Dialog as its theme resource id.
     */
    public GiftConfirmDialog(Activity activity, int from, FollowerItem userInfo, int requestType, DataCallback handler) {
        super(activity, from);
        this.activity = activity;
        this.userInfo = userInfo;
        this.requestType = requestType - 2;
        this.mHandler = handler;
    }

    public void showDialog() {
        // Exceptions from layout, parsing or show are printed and swallowed, so a failed parse
        // simply leaves the dialog hidden.
        try{
            setWindowLayout();
            setCanceledOnTouchOutside(true);
            
            // The dialog appears only when userInfo is non-null and its content does not parse as
            // a gift; otherwise showDialog returns silently. Because of this, onClick never sees a
            // null userInfo.
            if (userInfo != null) {
                PhotoTypeResolver resolver = new PhotoTypeResolver();
                // Not shown for gift content
                if (resolver.parse(activity, userInfo.topicContentList, AppConfig.Gender.FEMALE.getValue()).getType()
                        != AppConfig.MessageContentType.GIFT.getValue()) {
                    this.show();
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace(); 
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        
    }

    // SimpleIntCallbackM
    @Override
    public void onResult(int requestType) {
        // arg1 is the type reported by the callback and arg2 is the adjusted type stored at
        // construction; no obj is attached.
        mHandler.sendMessage(mHandler.obtainMessage(4192, requestType, this.requestType));
    }
    
    public void setWindowLayout() {
        Window dialogWindow = this.getWindow();
        LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        // Sizing matches the sibling confirm dialogs: 75% of screen width, wrapped height and a
        // 0.3 dim behind.
        p.width = (int) (d.widthPixels * 0.75); 
        p.height = LayoutParams.WRAP_CONTENT;
        p.dimAmount = 0.3f;
        p.flags |= LayoutParams.FLAG_DIM_BEHIND;
        p.softInputMode |= LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_cancel:
                dismiss();
                break;
            case R.id.ok_sure:
                this.dismiss();
                // Negative record ids are only removed from the local store
                if (userInfo.recordId.intValue() < 0) {
                    // If no user is signed in, nothing is deleted and the dialog just closes. This
                    // local branch never calls back to the handler.
                    if (BAApplication.currentUser != null) {
                        // The store is opened per user, keyed by the uid as a string. The record
                        // is located by its createTime turned into a string.
                        SessionStore sessionStore =  SessionStore.getInstance(activity, "" + BAApplication.currentUser.uid.intValue());
                        sessionStore.delete(String.valueOf(userInfo.createTime));
                    }
                } else {
                    int topicId = userInfo.topicId.intValue();
                    int targetId = userInfo.userId.intValue();
                    // Only this branch produces a handler message, through onResult.
                    ChatRequestModel crm = new ChatRequestModel();
                    crm.sendDeleteRequest(activity, topicId, targetId, this);
                }
                
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view);
        TextView tv = (TextView) this.findViewById(R.id.msg);
        tv.setText(R.string.dialog_msg1);
        Button ok = (Button) this.findViewById(R.id.ok_sure);
        ok.setText(R.string.ok);
        ok.setOnClickListener(this);
        findViewById(R.id.ok_cancel).setOnClickListener(this);
    }
}
