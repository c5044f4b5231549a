/*
 * Run by TaskExecutor to get a local copy of a voice clip, then reports the result to the
 * renderer's handler as message 6168.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.os.Message;

import com.valtetor.peipei.util.FileDownloader;
import com.valtetor.peipei.util.PathManager;

import java.io.File;

class VoiceDownloadTask implements Runnable {

    final VoiceClickListener listener;

    VoiceDownloadTask(final VoiceClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        File file = new File(PathManager.getInstance().getPath(0));
        // The voice directory is created first so that a download has somewhere to write.
        if (!file.exists()) {
            file.mkdirs();
        }
        Message message = listener.outer.handler.obtainMessage();
        File voiceFile = new File(PathManager.getInstance().getPath(0),
                listener.pathSegments[listener.pathSegments.length - 1]);
        message.what = 6168;
        // A clip already saved under its last path segment is reused without downloading.
        // Otherwise obj is whatever FileDownloader.download returns for the entity's URL.
        if (voiceFile.exists()) {
            message.obj = voiceFile.getAbsolutePath();
        } else {
            message.obj = FileDownloader.download(listener.outer.activity, listener.entity.data, listener.pathSegments[listener.pathSegments.length - 1]);
        }
        listener.outer.handler.sendMessageAtTime(message, 10);

    }

}
