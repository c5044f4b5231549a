/*
 * Background job that reads upload records from the current user's upload store and posts them on
 * the default EventBus as a MessageEvent. The store is resolved once in the constructor from the
 * logged-in user's id. onRun queries the records by status and posts the list. If no user was
 * logged in when the job was built, it posts nothing.
 */
package com.valtetor.peipei.model.job;

import android.content.Context;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.app.constant.upload.UploadStatus;
import com.valtetor.peipei.storage.database.upload.UploadStore;

import de.greenrobot.event.EventBus;

import com.valtetor.peipei.model.bean.MessageEvent;

import java.util.List;

public class LoadUploadsJob extends Job {

    private Context context;
    private UploadStore store;
    private boolean includeUploading;

    public LoadUploadsJob(Context context, boolean includeUploading) {
        // Priority 1 with no network requirement, because the work is only a local store query.
        super(new Params(1).setRequiresNetwork(false));
        this.context = context;
        this.includeUploading = includeUploading;
        if (BAApplication.currentUser != null)
            store = UploadStore.getInstance(this.context, BAApplication.currentUser.uid.intValue() + "");
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        try {
            if (store != null) {
                // With includeUploading set, records in FAILURE or UPLOADING status are returned;
                // otherwise only FAILURE records are returned.
                List list = (includeUploading) ? store.queryByStatus(UploadStatus.FAILURE.getValue(),
                        UploadStatus.UPLOADING.getValue()) : store
                        .queryByStatus(UploadStatus.FAILURE.getValue());
                MessageEvent me = new MessageEvent();
                // 16: 读取上传失败记录的事件
                me.setPageIndex(16);
                me.setData(list);
                EventBus.getDefault().post(me);
            }
        } catch (Exception e) {
            // Any exception is caught here, so the job queue never sees a failure, and no event is
            // posted for that run.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

}
