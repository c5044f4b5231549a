/*
 * Bottom-anchored menu for one chat with a clear-history action and a second button whose label
 * and target depend on group chat and ownership. The caller builds it, then calls showAtBottom,
 * which sets the window layout before show() triggers onCreate to wire the buttons. Results go
 * back to the caller's DataCallback as empty messages 4630 and 4631. The package-private activity
 * and groupId fields are read by ChatMediaCleanTask on its own thread.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.harem.ManagerHaremActivity;
import com.valtetor.peipei.activity.harem.SannomiyaSixHomesActivity;
import com.valtetor.peipei.model.chat.BurnNotifier;
import com.valtetor.peipei.model.chat.ChatHelper;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.DataCallback;

import java.util.List;

public class ChatMoreDialog extends Dialog implements OnClickListener {

    /**
     * Package-private so ChatMediaCleanTask can reach it; it is also the context for the database
     * calls and activity starts.
     */
    Activity activity;

    private String chatTitle = "";

    /**
     * Chat or group id; -1 until the constructor sets it, and read by the cleanup thread when it
     * runs.
     */
    int groupId = -1;

    private TextView blackListButton;

    /**
     * Group details; only its owner id is read, to compare against the signed-in user's uid.
     */
    private GroupInfo currentUser;

    // 是否是群组
    private boolean isGroupChat;

    /**
     * Receives 4630 after a successful clear and 4631 when the second button is tapped in a
     * one-to-one chat.
     */
    private DataCallback resultHandler;

    public ChatMoreDialog(Activity activity, int style, int id, String chatTitle, DataCallback chatFragment,
            boolean isGroupChat, GroupInfo groupInfo) {
        super(activity, style);
        this.activity = activity;
        this.groupId = id;
        this.chatTitle = chatTitle;
        this.resultHandler = chatFragment;
        this.isGroupChat = isGroupChat;
        this.currentUser = groupInfo;
    }

    /**
     * Collects the chat's video names, starts file deletion on a background thread, deletes the
     * chat records, and on success resets the session preview and notifies the caller.
     */
    private void cleanChatHistory() {
        BurnNotifier burnModel = new BurnNotifier();
        // Names are gathered before BurnNotifier.deleteChat is called, so the list the cleanup
        // thread receives is fixed before the chat is deleted.
        List<String> names = burnModel.getVideoNames(activity, groupId, MessageContentType.VIDEO.getValue(),
                isGroupChat);
        // The thread is not joined: record deletion below runs at the same time as file deletion,
        // and no result of the file work is reported.
        Thread thread = new Thread(new ChatMediaCleanTask(this, names));
        thread.start();
        // Only a successful delete updates the session and sends 4630; on failure the dialog is
        // already gone and the caller hears nothing.
        boolean isOk = BurnNotifier.deleteChat(activity, groupId, isGroupChat);
        if (isOk) {
            // Both branches store the no-message text with the current time; they differ only in
            // the last argument, 1 for a group chat and 0 otherwise.
            if (isGroupChat) {
                ChatHelper.updateChatSession(activity, activity.getString(R.string.no_message), chatTitle, groupId,
                        System.currentTimeMillis(), 1);
            } else {
                ChatHelper.updateChatSession(activity, activity.getString(R.string.no_message), chatTitle, groupId,
                        System.currentTimeMillis(), 0);
            }
            resultHandler.sendEmptyMessage(4630);
        }
    }

    /**
     * Any exception from layout or show is printed and swallowed, so the caller is not told when
     * the dialog fails to appear.
     */
    public void showAtBottom(int groupId, int sessionType) {
        try {
            setWindowLayout(groupId, sessionType);
            setCanceledOnTouchOutside(true);
            show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Full-width, content-height window pinned to the bottom edge with the bottom-bar animation
     * and a 60% dim behind it.
     */
    public void setWindowLayout(int groupId, int sessionType) {
        Window window = getWindow();
        window.setWindowAnimations(R.style.anim_popwindow_bottombar);
        LayoutParams params = window.getAttributes();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= LayoutParams.FLAG_DIM_BEHIND;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch means every button, including cancel, closes the menu;
        // more_cancel has no case of its own and falls to default.
        dismiss();
        switch (v.getId()) {
            case R.id.more_clean_chat:
                cleanChatHistory();
                break;
            case R.id.more_add_black:
                if (isGroupChat) {
                    // Without a signed-in user or group info this button does nothing in a group chat.
                    if (BAApplication.currentUser != null && currentUser != null) {
                        // If the signed-in uid equals the group's owner id,
                        // SannomiyaSixHomesActivity opens with the group id; anyone else gets
                        // ManagerHaremActivity with from=1.
                        if (BAApplication.currentUser.uid.intValue() == currentUser.owner.intValue()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("groupid", groupId);
                            ActivityHelper.startActivityWithBundle(activity, SannomiyaSixHomesActivity.class, bundle);
                            return;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putInt("from", 1);
                        bundle.putInt("groupid", groupId);
                        ActivityHelper.startActivityWithBundle(activity, ManagerHaremActivity.class, bundle);
                    }
                } else {
                    // In one-to-one chats the dialog does no work itself and hands off to the
                    // caller via 4631.
                    resultHandler.sendEmptyMessage(4631);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_chat_more);
        findViewById(R.id.more_clean_chat).setOnClickListener(this);
        blackListButton = (TextView) findViewById(R.id.more_add_black);
        blackListButton.setOnClickListener(this);
        // The label follows the same owner test as onClick; with no group info or no signed-in
        // user it keeps the layout's default text.
        if (isGroupChat && currentUser != null) {
            if (BAApplication.currentUser != null) {
                if (BAApplication.currentUser.uid.intValue() == currentUser.owner.intValue()) {
                    blackListButton.setText(R.string.str_sannomiya_six_homes);
                } else {
                    blackListButton.setText(R.string.manage);
                }
            }
        }
        // For group ids 50000, 50001 and 50002 the second button is hidden, leaving only clear and
        // cancel.
        if (groupId == 50000 || groupId == 50001 || groupId == 50002) {
            blackListButton.setVisibility(View.GONE);
        }
        findViewById(R.id.more_cancel).setOnClickListener(this);
    }

}
