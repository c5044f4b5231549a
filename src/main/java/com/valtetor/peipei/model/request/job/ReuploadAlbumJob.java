/*
 * A job-queue job that, when run, reads the paths of uploads marked FAILURE for one album from the
 * user's UploadStore. It passes those paths to AlbumModel.uploadPhotos.
 */
package com.valtetor.peipei.model.request.job;

import android.content.Context;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.app.constant.upload.UploadStatus;
import com.valtetor.peipei.model.user.AlbumModel;
import com.valtetor.peipei.storage.database.upload.UploadStore;

import java.util.List;

/**
 * Sends the current user's failed uploads to one album again (AlbumModel.uploadPhotos).
 */
public class ReuploadAlbumJob extends Job {

    private Context context;
    private int albumId;
    private UploadStore store;

    public ReuploadAlbumJob(Context context, int albumId) {
        super(new Params(1));
        this.context = context;
        this.albumId = albumId;
        // The store is chosen by the current user's uid as a string, so uid 1234 gives "1234". The
        // uid is read when the job is built, not when it runs.
        store = UploadStore.getInstance(this.context, BAApplication.currentUser.uid.intValue() + "");
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        List<String> failed = store.queryByAlbum(albumId, UploadStatus.FAILURE.getValue());
        new AlbumModel().uploadPhotos(context, albumId, failed);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means a Throwable from onRun ends the job without another try.
        return false;
    }

}
