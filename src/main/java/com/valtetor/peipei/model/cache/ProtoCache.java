package com.valtetor.peipei.model.cache;

import android.app.Activity;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.model.cache.file.CacheFileLocator;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.GiftInfo;
import com.valtetor.peipei.net.protocol.UserInfo;

import java.io.File;

/**
 * Each GiftInfo is stored in its own file per module and user, and read back from the file
 * CacheFileLocator resolves for that module.
 */
public class ProtoCache {
	
	public static GiftInfo load(Activity activity, String module){
		GiftInfo giftInfo = null;
		File file = CacheFileLocator.getCacheFile(activity, module);
		if(file != null){
			byte[] data = FileUtils.readBytes(file);
			// A missing, unreadable or empty file gives null rather than an empty GiftInfo, so
			// callers only ever get null or a fully decoded object.
			if(data != null && data.length != 0){
				giftInfo = new GiftInfo();
				AsnDecoder is = new AsnDecoder(data);
				try {
					giftInfo.read(is);
				} catch (AsnException e) {
					e.printStackTrace();
					// A partly decoded object is dropped on AsnException, so a corrupt file
					// reads as if nothing were cached.
					giftInfo = null;
				}
			}
		}
		return giftInfo;
	}

	// The cache file name is the module name followed by the current user's id
	public static void save(Activity activity, String module, GiftInfo data){
		// Empty data is never written, so an existing cache file is not replaced by an empty one.
		if(data == null || data.isEmpty())
			return;
		UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);
		if(userInfo == null)
			return;
		AsnEncoder os = new AsnEncoder();
		try {
			data.write(os);
			CacheFileLocator.saveFile(activity, os.toByteArray(), module + userInfo.uid.intValue());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
}
