/*
 * Ticks the voice dialog's playback clock: each run adds one second, asks the handler to refresh,
 * then reposts itself one second later.
 */
package com.valtetor.peipei.activity.dialog;

class RecordTimerTask implements Runnable {

    final VoiceRecordDialog outer;

    RecordTimerTask(VoiceRecordDialog outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.elapsedSeconds++;
        // 4354: 刷新播放进度
        outer.handler.sendEmptyMessage(4354);
        outer.handler.postDelayed(outer.timerTask, 1000);
    }

}
