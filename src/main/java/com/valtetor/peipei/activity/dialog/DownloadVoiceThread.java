package com.valtetor.peipei.activity.dialog;

import android.os.Message;

import com.valtetor.peipei.util.FileDownloader;
import com.valtetor.peipei.util.PathManager;

import java.io.File;

/**
 * Fetches the voice file off the UI thread. The outcome is always posted as message 5909.
 */
class DownloadVoiceThread extends Thread {

    final VoiceRecordDialog outer;

    DownloadVoiceThread(VoiceRecordDialog outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        Message msg = outer.handler.obtainMessage();
        msg.what = 5909;
        // The clip is kept under its key (the address without "http://", each "/" made "_"), so
        // two users' clips are two files. A file already in the folder is reused without downloading.
        String name = outer.voiceUrl.replaceFirst("^http://", "").replace('/', '_');
        File file = new File(PathManager.getInstance().getPath(0));
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(PathManager.getInstance().getPath(0), name);
        if (file.exists()) {
            msg.obj = file.getAbsolutePath();
        } else {
            msg.obj = FileDownloader.download(outer.activity, outer.voiceUrl, name);
        }
        // An uptime of 10 ms is always in the past, so the message is handled at once.
        outer.handler.sendMessageAtTime(msg, 10);
    }

}
