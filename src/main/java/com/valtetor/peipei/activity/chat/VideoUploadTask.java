/*
 * Uploads a chat video to Baidu BCS cloud storage unless an object with the same key already
 * exists there. It then posts message 4615 on success or 4616 on failure to the chat activity's
 * handler, with the record as obj. The network calls block, so run() belongs on a worker thread.
 */
package com.valtetor.peipei.activity.chat;

import com.baidu.inf.iis.bcs.BaiduBCS;
import com.baidu.inf.iis.bcs.auth.BCSCredentials;
import com.baidu.inf.iis.bcs.model.BCSClientException;
import com.baidu.inf.iis.bcs.model.BCSServiceException;
import com.baidu.inf.iis.bcs.model.ObjectMetadata;
import com.baidu.inf.iis.bcs.request.PutObjectRequest;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.PathManager;
import com.valtetor.peipei.data.AppConfig;

import java.io.File;

class VideoUploadTask implements Runnable {
    final ChatActivity activity;
    final ChatMessageRecord media;

    VideoUploadTask(ChatActivity paramChatActivity, ChatMessageRecord paramChatMessageRecord)
    {
        activity = paramChatActivity;
        media = paramChatMessageRecord;
    }

    public void run() {
        // an object that already exists on the server counts as uploaded
        boolean uploadRemote = true;
        BCSCredentials credentials = new BCSCredentials("YOUR_BCS_ACCESS_KEY",
                AppConfig.bcsSecretKey);
        BaiduBCS baiduBCS = new BaiduBCS(credentials, AppConfig.bcsHost);
        try
        {
            // The object name is "/" plus the record's file key; for example, key abc gives /abc.
            // The upload below builds the same name.
            String localObjectName="/" + this.media.getFileKey();
            
            // If the metadata lookup succeeds, the object is present, so uploadRemote stays true
            // and no upload happens.
            baiduBCS.getObjectMetadata(AppConfig.bcsBucket, localObjectName).getResult();
        }catch (BCSServiceException bcsException) {
            try {
                if (!PathManager.isSdCardAvailable()) {
                    // With no SD card, run returns without posting either message, so the chat
                    // hears nothing about this upload.
                    return;
                }
                String localObjectName;
                // The local file is the file key plus .mp4 inside PathManager's video folder.
                File file = new File(PathManager.getInstance().getVideoPath(),this.media.getFileKey() + ".mp4");
                localObjectName="/" + this.media.getFileKey();
                PutObjectRequest request = new PutObjectRequest(AppConfig.bcsBucket, localObjectName, file);
                request.setMetadata(new ObjectMetadata());
                ObjectMetadata result = (ObjectMetadata)baiduBCS.putObject(request).getResult();

                uploadRemote = true;
            } catch (BCSServiceException e) {
                e.printStackTrace();
                uploadRemote = false;
            } catch (BCSClientException e) {
                e.printStackTrace();
                uploadRemote = false;
            }catch (Exception e) {
                e.printStackTrace();
                uploadRemote = false;
            }
        }catch (Exception e) {
            e.printStackTrace();
            uploadRemote = false;
        }
        // Every path that reaches this point posts exactly one of the two messages.
        if (uploadRemote) {
            activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(4615, 0, 0, this.media));
        } else
            activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(4616, 0, 0, this.media));
    }
}
