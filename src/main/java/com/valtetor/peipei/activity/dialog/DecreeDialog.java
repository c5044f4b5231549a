/*
 * Shows a broadcast decree in a borderless, undimmed popup that flips in. onCreate fills in the
 * sender name, builds the body from the recipient mentions plus the first item decoded from the
 * decree's ASN payload, and picks title and stamp images by that item's type. When such an item
 * exists, a DecreeAnimationListener dismisses the dialog once the flip-in ends. Every dismissal
 * clears the player's paused flag through onDismiss. applyLayoutParams is meant to run before
 * show, which showSafely does.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.chat.smiley.SmileySpanFactory;
import com.valtetor.peipei.model.manager.MessageDispatchThread;
import com.valtetor.peipei.net.protocol.AlbumInfo2;
import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.TodoContentList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;
import com.valtetor.peipei.storage.PreferenceStore;
import com.valtetor.peipei.data.AppConfig;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.emotion.EmotionParser;
import com.valtetor.peipei.vender.common.util.ListUtils;

/**
 * 诏书
 * */
public class DecreeDialog extends Dialog implements DialogInterface.OnDismissListener {

    private Activity activity; // 父Activity
    private BroadcastMessage decree;
    /**
     * Package-visible so DecreeAnimationListener can resume it; it is dereferenced on every
     * dismissal, so it must not be null.
     */
    MessageDispatchThread player;

    public DecreeDialog(Activity act, int theme, BroadcastMessage decree, MessageDispatchThread player, DataCallback handler) {
        super(act, theme);
        this.activity = act;
        this.decree = decree;
        this.player = player;
    }

    private SpannableString buildDecreeText(String info, String[] userString, UserInfoList toUserInfoList) {
        String infoEmotion = EmotionParser.getInstance(activity).parse(info);
        SpannableString msp = SmileySpanFactory.getInstance().createSpannable(activity, infoEmotion, 24);
        int tempLenght = 0;
        int startLenght = 0;
        for (String name : userString) {
            if (name == null) continue;
            tempLenght += name.length();
            msp.setSpan(null, startLenght, tempLenght, 34);
            startLenght += name.length();
        }
        return msp;
    }

    /**
     * Sets the window layout before show so the first frame uses it; any exception from these
     * calls is printed and dropped, and the caller goes on without the dialog.
     */
    public void showSafely() {
        try {
            applyLayoutParams();
            setCanceledOnTouchOutside(true);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void applyLayoutParams() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A dim amount of zero keeps the flag set but leaves what is behind at full brightness.
        lp.dimAmount = 0f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_decree);
        RelativeLayout rl_decree = (RelativeLayout) findViewById(R.id.rl_decree);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.flip_horizontal_in);
        // The animation is kept in anim so a listener can be added later, once it is known that
        // the decree has content.
        rl_decree.startAnimation(anim);
        TextView content = (TextView) findViewById(R.id.tv_broadcast_pop_content);
        TextView name = (TextView) findViewById(R.id.tv_decree_name);
        ImageView broad_title = (ImageView) findViewById(R.id.iv_broad_title);
        ImageView decree_flag = (ImageView) findViewById(R.id.iv_decree_flag);
        if (decree != null) {
            UserInfo fromUserInfo = decree.senderUser;
            // Remarks are stored per viewer under "<current uid>_remark" and looked up by the
            // other user's uid; an empty remark falls back to the nick bytes, decoded with the
            // platform charset.
            String remarkKey = BAApplication.currentUser.uid.intValue() + "_remark";
            String remark = PreferenceStore.getInstance(activity, remarkKey).getRemark(fromUserInfo.uid.intValue());
            name.setText(TextUtils.isEmpty(remark) ? new String(fromUserInfo.nick) : remark);
            StringBuffer buffer = new StringBuffer();
            UserInfoList toUserInfoList = decree.toUsers;
            String[] userString = null;
            // Each non-null recipient yields "@name" both in its slot of userString and in buffer,
            // so buffer equals the slots joined in order, which buildDecreeText relies on.
            if (!ListUtils.isEmpty(toUserInfoList)) {
                userString = new String[toUserInfoList.size()];
                for (int i = 0; i < toUserInfoList.size(); i++) {
                    UserInfo userInfo = (UserInfo) toUserInfoList.get(i);
                    if (userInfo != null) {
                        String key = BAApplication.currentUser.uid.intValue() + "_remark";
                        String name_user = PreferenceStore.getInstance(activity, key).getRemark(userInfo.uid.intValue());
                        if (TextUtils.isEmpty(name_user)) {
                            name_user = new String(userInfo.nick);
                        }
                        userString[i] = "@" + name_user;
                        buffer.append("@").append(name_user);
                    }
                }
            }
            byte[] data = decree.dataList;
            if (data != null && data.length != 0) {
                TodoContentList todoContentList = new TodoContentList();
                AsnDecoder stream = new AsnDecoder(data);
                // A decode failure is only printed. If the list is left empty, the body stays
                // blank and the dialog does not close itself.
                try {
                    todoContentList.decode(stream);
                } catch (AsnException e) {
                    e.printStackTrace();
                }
                if (!todoContentList.isEmpty()) {
                    // Only the first item is shown, and it is cast to AlbumInfo2.
                    AlbumInfo2 albumInfo = (AlbumInfo2) todoContentList.get(0);
                    if (albumInfo != null) {
                        // With recipients, the text becomes the mentions followed by the item
                        // text, and link clicks are enabled; without recipients, only the item
                        // text is parsed for emotions.
                        if (!TextUtils.isEmpty(buffer.toString()) && userString != null) {
                            SpannableString msp = buildDecreeText(buffer.toString() + new String(albumInfo.data), userString,
                                    toUserInfoList);
                            content.setMovementMethod(LinkMovementMethod.getInstance());
                            content.setText(msp);
                        } else {
                            String string = new String(albumInfo.data);
                            string = EmotionParser.getInstance(activity).parse(string);
                            content.setText(SmileySpanFactory.getInstance().createSpannable(activity, string, 24));
                        }

                        // Types other than the two decree kinds keep the layout's default images.
                        if (albumInfo.type.intValue() == AppConfig.MessageContentType.FEMALE_DECREE.getValue()) {
                            broad_title.setImageResource(R.drawable.broadcast_list_text);
                            decree_flag.setImageResource(R.drawable.broadcast_toplist_print_women);
                        } else if (albumInfo.type.intValue() == AppConfig.MessageContentType.MALE_DECREE.getValue()) {
                            broad_title.setImageResource(R.drawable.broadcast_list_text1);
                            decree_flag.setImageResource(R.drawable.broadcast_toplist_print_man);
                        }

                        // Set after startAnimation; the listener still fires because the animation
                        // plays on later frames.
                        anim.setAnimationListener(new DecreeAnimationListener(this));
                    }
                }
            }
        }
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including the one from the animation listener.
        player.setPaused(false);
    }
}
