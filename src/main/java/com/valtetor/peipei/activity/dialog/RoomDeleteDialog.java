/*
 * Shows a centered confirmation dialog that sends a seat and mic delete request through
 * TextRequest and forwards the outcome to a DataCallback handler. showDialog sizes the window and
 * shows it, and onCreate then inflates the layout and routes both buttons to onClick. On OK the
 * dialog closes, a progress indicator appears, and the request is sent with this dialog as its
 * listener. The response arrives in onText and is posted to the handler.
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
import com.valtetor.peipei.model.request.TextRequest;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;

public class RoomDeleteDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener, TextRequest.TextListener {

    private Activity activity;
    
    private int groupId;
    private int sessionId;
    private int seatIndex;
    private int roomMode;
    private int micIndex;
    
    /**
     * Must be non-null before a response arrives, because onText uses it with no check.
     */
    private DataCallback mHandler;
    
    /**
     * The int parameters are ordered seatIndex, micIndex, roomMode. Swapping two of them still
     * compiles, so callers must match this order.
     */
    public RoomDeleteDialog(Activity activity, int from, int groupId, int sessionId, int seatIndex, int micIndex, int roomMode, DataCallback handler) {
        super(activity, from);
        this.activity = activity;
        this.groupId = groupId;
        this.sessionId = sessionId;
        this.seatIndex = seatIndex;
        this.roomMode = roomMode;
        this.micIndex = micIndex;
        this.mHandler = handler;
    }

    public void showDialog() {
        // Exceptions from layout or show are printed and swallowed, so the caller is not told when
        // the dialog fails to appear.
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

    // TextListener
    @Override
    public void onText(int requestCode, String errorMsg) {
        // Uses the same what code, 4196, and message shape as DeleteConfirmDialog: requestCode in
        // both args and the error text as obj.
        mHandler.sendMessage(mHandler.obtainMessage(4196, requestCode, requestCode, errorMsg));
    }
    
    public void setWindowLayout() {
        Window dialogWindow = this.getWindow();
        LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        // 75% of screen width, truncated; for example, 720 px gives 540 px.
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
                // The dialog closes before the request. BAApplication.currentUser must be non-null
                // here, because its auth is read directly.
                this.dismiss();
                TextRequest request = new TextRequest();
                ActivityHelper.showProgress(activity, activity.getString(R.string.str_deleting));
                // Arguments follow the constructor's order of seat, mic and room mode, and the
                // reply is delivered to onText.
                request.sendRequest(BAApplication.currentUser.auth, BAApplication.clientVersion, 
                        groupId, sessionId, 
                        seatIndex, micIndex, roomMode, 
                        this);
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the button lookups below, or they find nothing.
        setContentView(R.layout.dialog_view);
        TextView tv = (TextView) this.findViewById(R.id.msg);
        tv.setText(R.string.dialog_msg1);
        Button ok = (Button) this.findViewById(R.id.ok_sure);
        ok.setText(R.string.ok);
        ok.setOnClickListener(this);
        findViewById(R.id.ok_cancel).setOnClickListener(this);
    }
    
}
