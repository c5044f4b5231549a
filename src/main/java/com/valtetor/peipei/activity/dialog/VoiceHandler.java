/*
 * Handles the voice dialog's messages and drives the shared fields of VoiceRecordDialog. A
 * finished download starts playback and the one-second timer, and ticks refresh the ring and time
 * label. Stop and resume codes cancel or repost the timer, an end code resets the display, and a
 * record check reports an empty file.
 */
package com.valtetor.peipei.activity.dialog;

import android.app.Activity;
import android.os.Message;
import android.view.View;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.FileUtils;

class VoiceHandler extends DataCallback {

    final VoiceRecordDialog outer;

    VoiceHandler(VoiceRecordDialog outer, Activity activity) {
        super(activity);
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 语音加载完成, 开始播放
            case 5909:
                // msg.obj is the local path sent by DownloadVoiceThread; it is kept so a later
                // click can replay without downloading.
                outer.voicePath = msg.obj.toString();
                outer.state = 2;
                outer.recorder.setMuted(false);
                outer.recorder.startPlayback(outer.voicePath, -1);
                outer.progressView.setBackgroundResource(R.drawable.popup_music_voice_pause_selector);
                outer.loadingBar.setVisibility(View.GONE);
                // Duration is in milliseconds and is truncated: 45500 gives 45 seconds, which
                // becomes the ring's full scale.
                outer.totalSeconds = outer.recorder.getDuration() / 1000;
                outer.elapsedSeconds = 0;
                outer.handler.postDelayed(outer.timerTask, 1000);
                outer.progressView.setmTotalProgress(outer.totalSeconds);
                outer.progressView.setProgress(outer.elapsedSeconds);
                break;

            // 刷新播放进度
            case 4354:
                // Playback is cut at 90 elapsed seconds whatever the clip length; this tick still
                // draws that last value.
                if (outer.elapsedSeconds >= 90) {
                    outer.handler.removeCallbacks(outer.timerTask);
                    outer.resetPlayback();
                }
                outer.progressView.setProgress(outer.elapsedSeconds);
                outer.timeText.setText(outer.elapsedSeconds + "/" + outer.totalSeconds + "\"");
                break;

            // 停止计时
            case 4355:
                outer.handler.removeCallbacks(outer.timerTask);
              break;
            
            // 恢复计时
            case 4356:
                outer.handler.postDelayed(outer.timerTask, 1000);
                break;

            // 播放结束
            case 121:
                outer.handler.removeCallbacks(outer.timerTask);
                outer.progressView.setProgress(0);
                // State 4 lets the next click replay from voicePath.
                outer.state=4;
                outer.timeText.setText("0/" + outer.totalSeconds + "\"");
                outer.progressView.setBackgroundResource(R.drawable.popup_music_voice_start_pr);
                break;

            // 检查录音数据
            case 150:
                byte[] data = FileUtils.readBytes(outer.recorder.getRecordFile());
                if (data == null || data.length == 0) {
                    ActivityHelper.showToast(outer.activity, "录音失败，请检查sd卡是否正常");
                    // Back to the initial state, so a click starts over.
                    outer.state = 0;
                }
                break;

            default:
                break;
        }
    }
}
