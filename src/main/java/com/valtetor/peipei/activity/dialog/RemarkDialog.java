/*
 * Edits a remark and submits it as a signature update. onCreate fills an EditText with the initial
 * text and hint, sets optional button labels, and sizes the window. On confirm, submitRemark trims
 * the input, rejects text longer than 8 characters with a toast, and otherwise sends it through
 * BindPhoneRequest when a user is logged in; the dialog closes in both cases. The update result
 * comes back through onSignatureUpdated, which forwards it to the caller's DataCallback as message
 * 5888.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.user.BindPhoneRequest;
import com.valtetor.peipei.model.request.SignatureUpdateRequest;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

public class RemarkDialog extends Dialog implements android.view.View.OnClickListener,
SignatureUpdateRequest.SignatureUpdateCallback{
    private Activity    activity;
    private EditText    contentEdit;
    /**
     * minValue and maxLength are not applied to the input here; they are forwarded unchanged to
     * requestSignatureUpdate.
     */
    private int         minValue;
    private int         maxLength;
    private int         confirmTextId = 0;
    private int         cancelTextId = 0;
    private String      initialText;
    private String      hintText;
    /**
     * Receives message 5888 with the update's command, result code and message.
     */
    private DataCallback handler;

    public RemarkDialog(Activity activity,int  confirmTextId,int cancelTextId,
            int minValue,int maxLength,String initialText,String hintText,DataCallback handler) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.minValue = minValue;
        this.confirmTextId = confirmTextId;
        this.cancelTextId = cancelTextId;
        this.initialText = initialText;
        this.maxLength = maxLength;
        this.activity = activity;
        this.hintText = hintText;
        this.handler =handler;
    }

    /**
     *  显示dialog
     */
    public void showDialog(){
        // Only shows the dialog; window sizing happens in onCreate, unlike the other dialogs'
        // showDialog.
        try {
            show();
        } catch (final Exception exc) {
            exc.printStackTrace();
        }
    }

    private void submitRemark(){
        String text = contentEdit.getText().toString().trim();
        // Text is measured after trimming. For example, "  hello world " trims to 11 characters
        // and is rejected with a toast and no request, while empty text passes through to the
        // request.
        if(!TextUtils.isEmpty(text)&&text.length()>8){
            ActivityHelper.showToastRes(activity, R.string.toast_remark_long);
            dismiss();
        }else{
            BindPhoneRequest req = new BindPhoneRequest(activity);
            // With no logged-in user, no request is made, but the dialog still closes.
            if(BAApplication.currentUser!=null){
                req.requestSignatureUpdate(BAApplication.currentUser.auth, BAApplication.clientVersion,
                        BAApplication.currentUser.uid.intValue(), minValue, maxLength, text,this);
            }
            dismiss();
        }
    }

    /*
     * ----------------------------- interface SignatureUpdateCallback
     * ------------------------------
     */
    @Override
    public void onSignatureUpdated(int command, int retCode, String msg) {
        // The command goes into arg1, the return code into arg2 and the server message into obj.
        Message message = handler.obtainMessage();
        message.what =5888;
        message.arg1 = command;
        message.arg2 = retCode;
        message.obj = msg;
        handler.sendMessage(message);
    }

    /*
     * ----------------------------- interface OnClickListener
     * ------------------------------
     */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ok_cancel:
            dismiss();
            break;
        case R.id.ok_sure:
            submitRemark();
            break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            this.setContentView(R.layout.dialog_remark);
            contentEdit = (EditText)findViewById(R.id.edittext_remark);
            contentEdit.setText(initialText);
            contentEdit.setHint(hintText);
            Button okBtn=(Button)findViewById(R.id.ok_sure);
            Button cancelBtn=(Button)findViewById(R.id.ok_cancel);
            // An id of 0 keeps the layout's default button text.
            if(confirmTextId!=0){
                okBtn.setText(confirmTextId);
            }
            if(cancelTextId!=0){
                cancelBtn.setText(cancelTextId);
            }
            okBtn.setOnClickListener(this);
            cancelBtn.setOnClickListener(this);

            this.setCanceledOnTouchOutside(true);
            Window window=this.getWindow();
            WindowManager.LayoutParams layout=window.getAttributes();
            layout.width=activity.getResources().getDisplayMetrics().widthPixels*3/4;
            layout.height=WindowManager.LayoutParams.WRAP_CONTENT;
            layout.dimAmount=0.6f;
            layout.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layout.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            layout.gravity=Gravity.CENTER;
            // A negative y moves the centered window 70 px upward.
            layout.y=-70;
            window.setAttributes(layout);
        } catch(final Exception exc){
            exc.printStackTrace();
        }
    }
}
