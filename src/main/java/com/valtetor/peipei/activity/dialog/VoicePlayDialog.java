/*
 * Plays one voice message using the SoundRecorder and animation handed over by the chat list.
 * Tapping the text row starts or stops playback through the image button. In burn mode, playing
 * marks the message as heard. The ok button stops playback and, if the message was heard, sends a
 * RECEIPT message, marks the message READED_BURN in storage and in the list adapter, and posts
 * 131. The back key is consumed and outside touches are ignored, so ok is the only way to close
 * the dialog. Receipt results come back through onChatReceipt as message 20.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.activity.chat.ChatListAdapter;
import com.valtetor.peipei.model.chat.ChatMessageManager;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.callback2.ChatReceiptCallback;
import com.valtetor.peipei.model.entity.ChatMessageReceiptEntity;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.data.AppConfig.MessageContentType;
import com.valtetor.peipei.data.AppConfig.MessageStatus;
import com.valtetor.peipei.data.DataCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.valtetor.peipei.vender.micode.soundrecorder.SoundRecorder;

public class VoicePlayDialog extends Dialog implements OnClickListener, ChatReceiptCallback {

    // 头像
    private String avatarUrl;

    private Activity activity;

    /**
     * List adapter whose row for messageKey is set to READED_BURN after a receipt.
     */
    private ChatListAdapter chatController;

    private ChatMessageManager chatModel;

    // 头像显示配置
    private DisplayImageOptions displayOptions;

    /**
     * When true, the ok label switches to the burn text and playing the voice sets hasPlayed.
     */
    private boolean burnMode;

    private boolean hasPlayed; // 是否播放过
    // 语音
    private AnimationDrawable voiceAnimation;

    private ImageButton voiceButton;

    private Button okButton;

    // 第三方头像加载
    private ImageLoader imageLoader;
    // 对应列表的消息key
    private String messageKey;

    /**
     * The player instance the caller passed in; stopping it here stops the same playback the chat
     * list controls.
     */
    private SoundRecorder voicePlayer;
    private String voicePath;

    // 对应列表的uuid、
    private String messageUuid;

    private String voiceTitle;

    private int sessionId;

    private int sessionType;

    private DataCallback resultHandler;

    public VoicePlayDialog(Activity activity, String voiceTitle, String avatarUrl, String voicePath,
            SoundRecorder voicePlayer, AnimationDrawable voiceAnimation, String messageKey, int sessionType,
            int sessionId, String messageUuid, DataCallback resultHandler, ChatMessageManager chatModel,
            ChatListAdapter chatController, boolean isBurn) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.voiceTitle = voiceTitle;
        this.avatarUrl = avatarUrl;
        this.burnMode = isBurn;
        this.voicePath = voicePath;
        this.voicePlayer = voicePlayer;
        this.voiceAnimation = voiceAnimation;
        this.messageKey = messageKey;
        this.sessionType = sessionType;
        this.sessionId = sessionId;
        this.messageUuid = messageUuid;
        this.resultHandler = resultHandler;
        this.chatModel = chatModel;
        this.chatController = chatController;
    }

    @Override
    public void onChatReceipt(int ret, ChatMessageReceiptEntity messageEntity) {
        // Forwards the receipt send result to the caller with the code in arg1 and the entity in
        // obj.
        Message msg = resultHandler.obtainMessage();
        msg.what = 20;
        msg.arg1 = ret;
        msg.obj = messageEntity;
        resultHandler.sendMessage(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_grade_ok:
                // Dismisses first, then stops any playback and animation, so closing never leaves
                // audio running.
                dismiss();
                if (voicePlayer.isPlaying()) {
                    voicePlayer.stopPlayback();
                }
                if (voiceAnimation != null) {
                    voiceAnimation.stop();
                }
                // An empty key or "0" means there is no stored message to mark, so no receipt is
                // sent and no status changes.
                if (TextUtils.isEmpty(messageKey) || messageKey.equals("0")) {
                    return;
                }
                // hasPlayed becomes true only in burn mode, so non-burn messages never send a
                // receipt.
                if (hasPlayed) {
                    UserInfo userInfo = CurrentUserHelper.getCurrentUser((Context) activity);
                    if (userInfo != null) {
                        // The receipt's content is the message key's bytes, sent with the RECEIPT
                        // content type and the current session's type and id.
                        chatModel.sendChatMessage(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(),
                                messageKey.getBytes(), MessageContentType.RECEIPT.getValue(), -1, sessionType,
                                messageKey, new String(userInfo.nick), messageUuid, userInfo.sex.intValue(), sessionId,
                                this, 0);
                    }
                    // 发送回执后，更新当前消息状态
                    chatModel.updateMessageContent(activity, sessionType, MessageStatus.READED_BURN.getValue(),
                            messageKey, false);
                    // Storage is updated above and the adapter row here, even when no signed-in
                    // user was found and the receipt was skipped.
                    chatController.updateStatusByTag(MessageStatus.READED_BURN.getValue(), messageKey);
                    resultHandler.sendEmptyMessageAtTime(131, 1000L);
                }
                break;
            case R.id.chat_item_left_voice:
                // In burn mode the ok button label is switched to the burn text before playback
                // starts.
                if (burnMode) {
                    okButton.setText(R.string.burn);
                }
                // The image button's listener is attached only here, so it reacts to direct taps
                // only after the row has been tapped once; performClick then runs the toggle
                // below.
                voiceButton.setOnClickListener(this);
                voiceButton.performClick();
                break;
            case R.id.chat_item_left_voice_image:
                if (burnMode) {
                    // Set on any tap in burn mode, including one that stops playback.
                    hasPlayed = true;
                }
                // Toggle: if audio is playing, stop it and show the still icon; otherwise swap in
                // the animated background and start playback.
                if (voicePlayer.isPlaying()) {
                    voicePlayer.stopPlayback();
                    if (voiceAnimation != null) {
                        voiceAnimation.stop();
                    }
                    v.clearAnimation();
                    v.setBackgroundResource(R.drawable.message_img_voice3_white);
                } else {
                    v.setBackgroundResource(R.drawable.message_img_voice_white);
                    // The background must be an animation-list drawable for this cast; the new
                    // animation replaces the one passed in, so later stops act on it.
                    voiceAnimation = (AnimationDrawable) v.getBackground();
                    voiceAnimation.start(); // 开始播放动画
                    voicePlayer.setLooping(false);
                    voicePlayer.startPlayback(voicePath, -1);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_play);
        imageLoader = ImageLoader.getInstance();
        // Loading placeholder, no disk cache, EXIF orientation honoured, corner radius 40, and
        // RGB_565 bitmaps, which use half the memory of ARGB_8888.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.main_img_defaulthead_un).cacheOnDisk(false)
                .considerExifParams(true).displayer(new RoundedBitmapDisplayer(40)).bitmapConfig(Bitmap.Config.RGB_565).build();
        okButton = (Button) findViewById(R.id.btn_grade_ok);
        TextView tvLeftVoice = (TextView) findViewById(R.id.chat_item_left_voice_text);
        // Concatenating with "" means a null title is shown as the text "null".
        tvLeftVoice.setText(voiceTitle + "");
        voiceButton = (ImageButton) findViewById(R.id.chat_item_left_voice_image);
        findViewById(R.id.chat_item_left_voice).setOnClickListener(this);

        // This listener consumes the back key, which together with the outside-touch setting below
        // leaves ok as the only exit.
        setOnKeyListener(new VoicePlayKeyListener(this));
        setCanceledOnTouchOutside(false);
        okButton.setOnClickListener(this);
        ImageView portraitImage = (ImageView) findViewById(R.id.iv_chat_voice_head_type);

        imageLoader.displayImage("http://" + avatarUrl, portraitImage, displayOptions);
        Window window = this.getWindow();
        LayoutParams params = window.getAttributes();
        // Three quarters of screen width, e.g. 1080 px gives 810 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        params.width = width;
        params.height = LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        params.flags |= LayoutParams.FLAG_DIM_BEHIND;
        params.softInputMode |= LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
