/*
 * Runnable that ChatMoreDialog starts on its own thread. It gets a fixed list of video base names
 * at construction. It reads the dialog's activity and groupId only when it runs, so those two
 * fields decide which chat folders are removed.
 */
package com.valtetor.peipei.activity.dialog;

import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.util.PhoneValidator;
import com.valtetor.peipei.data.AppConfig.MessageContentType;

import java.io.File;
import java.util.List;

/**
 * Deletes a chat's media files off the UI thread: the listed videos, then the chat's own image and
 * voice folders (PathManager.getChatFileDir, named after the chat).
 */
class ChatMediaCleanTask implements Runnable {

    /**
     * Raw list of video names without extension, cast to List<String> in run; each entry is joined
     * to the video directory path.
     */
    final List mediaNames;

    final ChatMoreDialog owner;

    ChatMediaCleanTask(ChatMoreDialog owner, List mediaNames) {
        this.owner = owner;
        this.mediaNames = mediaNames;
    }

    @Override
    public void run() {
        // The storage check covers only the video loop; the image and voice folders below are
        // deleted whether or not it passes.
        if (PathManager.isStorageAvailable()) {
            for (String videoName : (List<String>) mediaNames) {
                // For a name "abc" this builds <videoDir>/abc.mp4, so entries must not already
                // carry the .mp4 suffix.
                File videoFile = new File(PathManager.getInstance().getVideoDir() + "/" + videoName + ".mp4");
                if (videoFile != null && videoFile.exists()) {
                    videoFile.delete();
                }
            }
        }
        // The folder path is per chat: it is built from the dialog's groupId plus the content-type
        // value, so IMAGE and VOICE each resolve to a separate directory for the same chat.
        File imageFolder = new File(PathManager.getChatFileDir(owner.activity, owner.groupId,
                MessageContentType.IMAGE.getValue()));
        if (imageFolder != null && imageFolder.exists()) {
            FileUtils.deleteFolder(imageFolder);
        }
        File voiceFolder = new File(PathManager.getChatFileDir(owner.activity, owner.groupId,
                MessageContentType.VOICE.getValue()));
        if (voiceFolder != null && voiceFolder.exists()) {
            FileUtils.deleteFolder(voiceFolder);
        }
    }
}
