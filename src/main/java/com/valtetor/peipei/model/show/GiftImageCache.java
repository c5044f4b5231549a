/*
 * Reduces image paths to their last path segment and registers each name with an image type in
 * VoiceFileTable. It inserts only when that name and type pair is not already recorded, always
 * with 0 as the third insert value. Gift paths come from the first resource of a GiftItem.
 * cacheGiftImage files them under type 45, while cacheGiftImages uses each resource's own type.
 * The store and query methods pass the full path to the table unchanged.
 */
package com.valtetor.peipei.model.show;

import android.app.Activity;

import com.valtetor.peipei.net.entity.GiftItem;
import com.valtetor.peipei.net.entity.GiftResource;
import com.valtetor.peipei.storage.db.table.VoiceFileTable;

import java.util.List;

/**
 * Records cached image file names in VoiceFileTable, keyed by file name and image type.
 */
public class GiftImageCache {
    private Activity activity;

    public GiftImageCache(Activity activity) {
        this.activity = activity;
    }

    public void cacheGiftImage(GiftItem gift) {
        VoiceFileTable session = VoiceFileTable.getInstance(activity);
        GiftResource image = gift.getResource(0);
        String path = new String(image.getImage().getPath());
        // Only the text after the last slash is kept: img/gift/rose.png becomes rose.png, and a
        // path with no slash is used whole.
        String[] values = path.split("/");
        String fileName = values[values.length - 1];
        if (!session.exists(fileName, 45)) {
            session.insert(fileName, 45, 0);
        }
    }

    public void cacheImageByPath(String path, int imageType) {
        VoiceFileTable session = VoiceFileTable.getInstance(activity);
        String[] values = path.split("/");
        String fileName = values[values.length - 1];
        if (!session.exists(fileName, imageType)) {
            session.insert(fileName, imageType, 0);
        }
    }

    public void cacheGiftImages(List gifts) {
        VoiceFileTable session = VoiceFileTable.getInstance(activity);

        // Every element must be a GiftItem, or the cast throws ClassCastException.
        for (GiftItem gift : (List<GiftItem>) gifts) {
            GiftResource image = gift.getResource(0);
            String path = new String(image.getImage().getPath());
            String[] values = path.split("/");
            String fileName = values[values.length - 1];
            if (!session.exists(fileName, image.getType())) {
                session.insert(fileName, image.getType(), 0);
            }
        }

    }

    public void storeImageRecord(String imagePath, int imageType) {
        VoiceFileTable.getInstance(activity).store(imagePath, imageType);
    }

    public int queryImageRecord(String imagePath, int imageType) {
        return VoiceFileTable.getInstance(activity).query(imagePath, imageType);
    }
}
