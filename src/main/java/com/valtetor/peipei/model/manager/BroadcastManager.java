package com.valtetor.peipei.model.manager;

import android.app.Activity;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.BroadcastMessage;
import com.valtetor.peipei.net.protocol.TopicCommentList;
import com.valtetor.peipei.util.FileUtils;

import java.io.File;

/**
 * The broadcast (world message) lists of one screen: the cached lists are read in the background
 * and posted to the screen's handler; a received broadcast is kept in the list of all.
 */
public class BroadcastManager {

    final DataCallback handler;

    private final Activity owner;

    public BroadcastManager(Activity owner, DataCallback handler) {
        this.owner = owner;
        this.handler = handler;
    }

    /** Posts the cached list of the type (2 top, -1 all, 5 game) from a background thread. */
    public void loadCache(int type) {
        // Each call starts a new thread, so two loads can run at once and post in any order.
        new Thread(new BroadcastInfoRunnable(this, type)).start();
    }

    /** Adds the broadcast to the current user's cached list of all (-1), newest last. */
    public void keep(BroadcastMessage broadcast) {
        // A missing or undecodable cache starts a fresh list, and whatever could not be read is
        // dropped.
        TopicCommentList list = readBroadcastCache(owner, "BroadcastInfoListAll");
        if (list == null) {
            list = new TopicCommentList();
        }
        // The broadcast is appended, so the newest is last. Nothing here trims the list.
        list.add(broadcast);
        AsnEncoder encoder = new AsnEncoder();
        try {
            list.encode(encoder);
        } catch (AsnException e) {
            e.printStackTrace();
            return;
        }
        CacheFileLocator.saveFile(owner, encoder.toByteArray(),
                "BroadcastInfoListAll" + CurrentUserHelper.getCurrentUser(owner).uid.intValue());
    }

    Activity getCacheOwner() {
        return owner;
    }

    /** The cached list under key, or null when none is cached or it does not decode. */
    TopicCommentList readBroadcastCache(Activity activity, String key) {
        // No file, no data and an empty file all count as no cache.
        File file = CacheFileLocator.getCacheFile(activity, key);
        if (file == null) {
            return null;
        }
        byte[] data = FileUtils.readBytes(file);
        if (data == null || data.length == 0) {
            return null;
        }
        TopicCommentList list = new TopicCommentList();
        try {
            // A file that fails to decode returns null, not an empty list.
            list.decode(new AsnDecoder(data));
        } catch (AsnException e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }
}
