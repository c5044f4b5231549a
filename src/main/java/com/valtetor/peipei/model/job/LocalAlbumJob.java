/*
 * Background job that builds a list of local photo albums from the device MediaStore and posts it
 * on the default EventBus; it posts a loading string when queued. scanAlbums turns each image
 * directory under external storage into an album named after that directory. It then gathers
 * images named directly in the storage root into one extra album. loadAlbum runs each MediaStore
 * query by substring-matching image paths.
 */
package com.valtetor.peipei.model.job;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore.Images.ImageColumns;
import android.provider.MediaStore.Images.Media;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.valtetor.peipei.util.PhotoFileUtils;
import com.valtetor.peipei.model.entity.AlbumEntity;
import com.valtetor.peipei.model.entity.PhotoEntity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalAlbumJob extends Job {

    private Context context;

    public LocalAlbumJob(Context context) {
        super(new Params(1).setRequiresNetwork(false));
        this.context = context;
    }

    @Override
    public void onAdded() {
        // 发出正在加载的事件
        EventBus.getDefault().post("loading");
    }

    @Override
    public void onRun() throws Throwable {
        List<AlbumEntity> list = scanAlbums();
        EventBus.getDefault().post(list);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    /**
     * Albums that match no images are dropped, so the returned list may be empty but is never
     * null.
     */
    private List<AlbumEntity> scanAlbums() {
        List<AlbumEntity> list = new ArrayList<AlbumEntity>();
        File sdcardDir = Environment.getExternalStorageDirectory();
        // 先获取文件夹
        List<File> listDir = PhotoFileUtils.listImageDirs(sdcardDir);
        for (int i = 0; i < listDir.size(); i++) {
            AlbumEntity aa = loadAlbum(listDir.get(i).getName(), true);
            if (aa.getList().size() > 0)
                list.add(aa);
        }
        // 再获取图片
        File[] divert = sdcardDir.listFiles();
        List<String> listDivert = PhotoFileUtils.listImageFileNames(divert);
        // Root-level images are merged into this one album. Its name is set from each matching
        // entry, and that name is always the fixed label because loadAlbum is called with false.
        AlbumEntity aa = new AlbumEntity();
        for (int i = 0; i < listDivert.size(); i++) {
            AlbumEntity bb = loadAlbum(listDivert.get(i), false);
            if (bb.getList().size() > 0) {
                aa.setAlbumname(bb.getAlbumname());
                aa.getList().addAll(bb.getList());
            }
        }
        if (aa.getList().size() > 0)
            list.add(aa);
        return list;
    }

    /**
     * Matches any image whose DATA path contains dir anywhere, so "cam" would also match
     * "/x/camera/a.jpg". The flag b chooses between dir and a fixed label for the album name.
     */
    private AlbumEntity loadAlbum(String dir, boolean b) {
        AlbumEntity ae = new AlbumEntity();
        ContentResolver mContentResolver = context.getContentResolver();
        final String[] IMAGE_PROJECTION = { ImageColumns._ID,
                ImageColumns.DISPLAY_NAME, ImageColumns.DATA };
        String where = ImageColumns.DATA + " like ?";
        String[] whereParams = new String[] { "%" + dir + "%" };
        Cursor cur = mContentResolver.query(Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION, where, whereParams, null);
        while (cur.moveToNext()) {
            PhotoEntity pp = new PhotoEntity();
            // Column indexes follow IMAGE_PROJECTION order: 0 is _ID and 2 is DATA.
            pp.setId(cur.getLong(0) + "");
            pp.setPath(cur.getString(2));
            pp.setTitle("");
            pp.setDesc("");
            ae.getList().add(pp);
        }
        cur.close();
        String albumname = "";
        if (b) {
            albumname = dir;
        } else {
            albumname = "其它";
        }
        ae.setAlbumname(albumname);
        return ae;
    }

}
