/*
 * Shows a centered confirmation dialog whose OK button sends a seat delete request and reports the
 * outcome to a DataCallback handler. Callers construct it with the ids and then call showDialog.
 * showDialog sizes the window before show, and show then triggers onCreate, which inflates the
 * layout and routes both buttons to onClick. On OK the dialog closes, a progress indicator
 * appears, and MessageRequestA is sent with this dialog as its listener. The result arrives in
 * onMessage and is forwarded to the handler as a message.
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
import com.valtetor.peipei.model.request.MessageRequestA;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

public class DeleteConfirmDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener, MessageRequestA.MessageListener {

    private Activity activity;
    
    private int groupId;
    private int sessionId;
    private int seatIndex;
    private int roomMode;
    
    /**
     * Receives the forwarded result. It must be non-null by the time a request completes, because
     * onMessage dereferences it with no check.
     */
    private DataCallback mHandler;
    
    /**
     * The from argument is passed to Dialog as its theme resource id. roomMode comes before
     * seatIndex here, the reverse of RoomDeleteDialog's parameter order.
     */
    public DeleteConfirmDialog(Activity activity, int from, int groupId, int sessionId, int roomMode, int seatIndex, DataCallback handler) {
        super(activity, from);
        this.activity = activity;
        this.groupId = groupId;
        this.sessionId = sessionId;
        this.seatIndex = seatIndex;
        this.roomMode = roomMode;
        this.mHandler = handler;
    }

    public void showDialog() {
        // Any exception from window setup or show is printed and swallowed, so the caller gets no
        // sign that the dialog did not appear.
        try{
            setWindowLayout();
            setCanceledOnTouchOutside(true);
            this.show();
        } catch (Exception e) {
            e.printStackTrace(); 
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        
    }

    // MessageListener
    @Override
    public void onMessage(int requestCode, String errorMsg) {
        // Posts what code 4196 with requestCode in both arg1 and arg2 and the error text as obj.
        // The handler decides what the code means.
        mHandler.sendMessage(mHandler.obtainMessage(4196, requestCode, requestCode, errorMsg));
    }
    
    public void setWindowLayout() {
        Window dialogWindow = this.getWindow();
        LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        // Width is 75% of the screen width, truncated by the cast; for example, 1080 px gives 810
        // px.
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
                // The dialog closes before the request starts. BAApplication.currentUser must be
                // non-null at click time, because its auth is read directly.
                this.dismiss();
                MessageRequestA request = new MessageRequestA();
                ActivityHelper.showProgress(activity, activity.getString(R.string.str_deleting));
                request.sendRequest(BAApplication.currentUser.auth, BAApplication.clientVersion, groupId, sessionId, roomMode, seatIndex, this);
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which otherwise finds none of these ids.
        setContentView(R.layout.dialog_view);
        TextView tv = (TextView) this.findViewById(R.id.msg);
        tv.setText(R.string.dialog_msg1);
        Button ok = (Button) this.findViewById(R.id.ok_sure);
        ok.setText(R.string.ok);
        ok.setOnClickListener(this);
        findViewById(R.id.ok_cancel).setOnClickListener(this);
    }
    
}
