/*
 * Plays a voice clip from an address in a dimmed popup with a clickable progress ring. Each click
 * moves through the states noted on state: the first downloads through DownloadVoiceThread, whose
 * result reaches VoiceHandler, which starts playback; later clicks pause, resume at the same
 * fraction, or replay. Elapsed time is counted by RecordTimerTask reposting itself on the handler
 * every second. onCreate sets up the shared SoundRecorder and two broadcast receivers, which
 * onDismiss must undo.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.model.manager.PhoneStateReceiver;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.vender.micode.soundrecorder.SoundRecorder;
import com.valtetor.peipei.view.TasksCompletedView;

/**
 * 语音播放对话框
 * */
public class VoiceRecordDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    Activity activity;      // 父Activity
    TasksCompletedView progressView;
    TextView timeText;
    ProgressBar loadingBar;
    /**
     * Shared instance from SoundRecorder.getInstance, bound to this dialog's handler in onCreate.
     */
    protected SoundRecorder recorder;

    private PhoneStateReceiver phoneStateReceiver;
    protected RecordStateReceiver receiver;

    String voicePath, voiceUrl;
    int state = 0;    // 0初始状态, 1加载中, 2播放中, 3播放暂停, 4播放结束
    /**
     * In seconds; totalSeconds is replaced by the clip length once playback starts.
     */
    int totalSeconds = 90, elapsedSeconds = 0;
    /**
     * The same instance is used for every post and removal, so removeCallbacks finds it.
     */
    Runnable timerTask = new RecordTimerTask(this);
    
    /**
     * Built in the constructor, before onCreate passes it to the recorder and the phone receiver.
     */
    DataCallback  handler;
    
    /**
     * Maps recorder broadcasts onto the recorder: a recording flag becomes state 1 or 0, otherwise
     * an error code goes to onError. Only the first of these extras present is used.
     */
    private class RecordStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean recording = false;  // 是否正在录音
            int error = -1;

            if (intent.hasExtra("is_recording")) {
                recording = intent.getBooleanExtra("is_recording", false);
                recorder.setRecordingState(recording ? 1 : 0);
            } else if (intent.hasExtra("error_code")) {
                error = intent.getIntExtra("error_code", 0);
                recorder.onError(error);
            }
        }
    }

    /**
     * The argument is the clip's address, stored in voiceUrl; voicePath stays empty until the
     * download ends.
     */
    public VoiceRecordDialog(Activity act, String voicePath) {
        super(act, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = act;
        this.voiceUrl = voicePath;
        handler = new VoiceHandler(this, activity);
    }

    /**
     * Used when playback reaches the cap; the caller has already removed the timer.
     */
    final void resetPlayback() {
        recorder.stopPlayback();
        state = 4;
        progressView.setProgress(0);
        progressView.setBackgroundResource(R.drawable.popup_music_voice_start_selector);
    }

    public void showSafely() {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onCreate; the receiver is unregistered in onDismiss.
     */
    public void registerPhoneListener() {
        phoneStateReceiver = new PhoneStateReceiver(handler);
        IntentFilter filter = new IntentFilter();
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.setPriority(Integer.MAX_VALUE);
        activity.registerReceiver(phoneStateReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_voice_webview:
                if (state == 0) {
                    // Downloads only when external storage exists; otherwise state stays 0 and
                    // another click retries.
                    if (Environment.getExternalStorageDirectory().exists()) {
                        progressView.setBackgroundResource(R.drawable.popup_music_voice_load_bg);
                        loadingBar.setVisibility(View.VISIBLE);
                        new DownloadVoiceThread(this).start();
                        // State 1 makes further clicks show only the loading toast until the
                        // handler reports the path.
                        this.state = 1;
                    } else {
                        ActivityHelper.showToast(activity, "SD卡不存在");
                    }
                } else if (state == 1) {
                    ActivityHelper.showToastRes(activity, R.string.loading);
                } else if (state == 4) {
                    // With no path, a click in state 4 does nothing.
                    if (!TextUtils.isEmpty(voicePath)) {
                        state = 2;
                        recorder.setMuted(false);
                        recorder.startPlayback(voicePath, -1);
                        progressView.setBackgroundResource(R.drawable.popup_music_voice_pause_selector);
                        totalSeconds = recorder.getDuration() / 1000;
                        elapsedSeconds = 0;
                        handler.postDelayed(timerTask, 1000);
                        progressView.setmTotalProgress(totalSeconds);
                        progressView.setProgress(elapsedSeconds);
                    }
                } else if (state == 2) {
                    state = 3;
                    handler.removeCallbacks(timerTask);
                    recorder.pause();
                    progressView.setBackgroundResource(R.drawable.popup_music_voice_start_selector);
                } else if (state == 3) {
                    state = 2;
                    // Resumes at the fraction already heard: 12 of 45 seconds gives about 0.27.
                    // With zero length the timer is not restarted and only the icon changes.
                    if (totalSeconds > 0) {
                        float percentage = (float) elapsedSeconds / totalSeconds;
                        handler.postDelayed(timerTask, 1000);
                        recorder.seekTo(percentage);
                    }
                    progressView.setBackgroundResource(R.drawable.popup_music_voice_pause_selector);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recorder and receivers are set up before the layout try block, so they exist even if
        // building the view fails.
        recorder = SoundRecorder.getInstance();
        recorder.initialize(activity, handler);
        receiver = new RecordStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.soundrecorder.broadcast");
        activity.registerReceiver(receiver, filter);
        registerPhoneListener();
        try {
            setContentView(R.layout.dialog_updatevoice);
            findViewById(R.id.ok_sure).setVisibility(View.GONE);
            progressView = (TasksCompletedView) findViewById(R.id.task_voice_webview);
            progressView.setRingColor(activity.getResources().getColor(R.color.green));
            progressView.setOnClickListener(this);
            progressView.setBackgroundResource(R.drawable.popup_music_voice_start_pr);
            timeText = (TextView) findViewById(R.id.tv_voice_time);
            timeText.setText(R.string.click_download);
            loadingBar = (ProgressBar) findViewById(R.id.task_voice_pb);
            ((TextView) findViewById(R.id.dialog_update_title)).setText(R.string.play_voice);
            setCanceledOnTouchOutside(true);
            Window win = getWindow();
            WindowManager.LayoutParams lp = win.getAttributes();
            // Three quarters of the screen width, as in the other dialogs here.
            lp.width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.6f;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.softInputMode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            lp.gravity = Gravity.CENTER;
            win.setAttributes(lp);
            setOnDismissListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismiss();
        // The recorder is released only when it is not recording; receiver is cleared after
        // unregistering.
        if (!recorder.isRecording()) {
            recorder.release();
        }
        if (null != phoneStateReceiver) {
            activity.unregisterReceiver(phoneStateReceiver);
        }
        if (null != receiver) {
            activity.unregisterReceiver(receiver);
            receiver = null;
        }
        // Stops the tick so the handler no longer updates views of a closed dialog.
        handler.removeCallbacks(timerTask);
    }
}
