/*
 * Asks the user to confirm deleting a chat session. On OK it deletes the session locally through
 * ChatSessionHelper and then notifies an optional OnConfirmListener. No network request or handler
 * message is involved, and the listener runs in the click callback right after deleteSession
 * returns.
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
import com.valtetor.peipei.model.chat.session.ChatSessionHelper;
import com.valtetor.peipei.storage.db.entity.SessionEntry;

public class SessionDeleteDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private Activity activity;
    private SessionEntry session;
    /**
     * May be null; the deletion still happens, just without notification.
     */
    private OnConfirmListener listener;
    
    /**
     * The from argument is passed to Dialog as its theme resource id.
     */
    public SessionDeleteDialog(Activity activity, int from, SessionEntry session, OnConfirmListener listener) {
        super(activity, from);
        this.activity = activity;
        this.session = session;
        this.listener = listener;
    }

    public void showDialog() {
        // Exceptions are printed and swallowed, so a failed show leaves the caller uninformed.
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

    public void setWindowLayout() {
        Window dialogWindow = this.getWindow();
        LayoutParams p = dialogWindow.getAttributes();
        DisplayMetrics d = activity.getResources().getDisplayMetrics();
        p.width = (int) (d.widthPixels * 0.75); 
        p.height = LayoutParams.WRAP_CONTENT;
        // Dims the screen behind more heavily (0.6) than the delete dialogs that use 0.3.
        p.dimAmount = 0.6f;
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
                // With a null session, OK behaves like cancel: the dialog closes, nothing is
                // deleted and the listener is not called.
                if (session != null) {
                    ChatSessionHelper.deleteSession(activity, session.getSessionId(), session.getSessionType());
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
                break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view);
        TextView tv = (TextView) this.findViewById(R.id.msg);
        // The prompt is a literal string rather than the R.string.dialog_msg1 resource the sibling
        // dialogs use.
        tv.setText("确认删除该会话？");
        Button ok = (Button) this.findViewById(R.id.ok_sure);
        ok.setText(R.string.ok);
        ok.setOnClickListener(this);
        findViewById(R.id.ok_cancel).setOnClickListener(this);
    }

    /**
     * Fired only after a non-null session has been passed to deleteSession.
     */
    public interface OnConfirmListener {
        public void onConfirm();
    }
}
