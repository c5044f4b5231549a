/*
 * Handles a tap on a voice bubble. For message types 45 and 2 it posts code 6169 with the row
 * position to the renderer's handler. Unless the tapped clip was the one playing at bind time, it
 * also marks that clip as loading, shows the spinner and fetches the clip on TaskExecutor.
 */
package com.valtetor.peipei.activity.show.adapter;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.valtetor.peipei.base.thread.TaskExecutor;
import com.valtetor.peipei.model.entity.ShowChatEntity;

class VoiceClickListener implements View.OnClickListener {
    final int position;
    final ShowChatEntity entity;
    final VoiceChatItem.VoiceHolder holder;
    final VoiceChatItem outer;
    final String playingFile;
    final String[] pathSegments;

    VoiceClickListener(final VoiceChatItem outer, final ShowChatEntity data, final int position, final String mVoicePlayingFile,
            final String[] pathSegments, final VoiceChatItem.VoiceHolder holder) {
        this.outer = outer;
        entity = data;
        this.position = position;
        playingFile = mVoicePlayingFile;
        this.pathSegments = pathSegments;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // A tap on any other message type does nothing.
        if (entity.type == 45
                || entity.type == 2) {
            Message msg = outer.handler.obtainMessage();
            msg.what = 6169;
            msg.arg1 = position;
            outer.handler.sendMessageAtTime(msg, 10);
            
            
            // Tapping the clip that was already playing sends only the 6169 message and starts no
            // download.
            if(TextUtils.isEmpty(playingFile) || !playingFile.equals(pathSegments[pathSegments.length - 1])){
                outer.loadingFile = pathSegments[pathSegments.length - 1];
                holder.progressBar.setVisibility(ProgressBar.VISIBLE);
                TaskExecutor.getInstance().execute(new VoiceDownloadTask(this));
            }
        }
    }
}
