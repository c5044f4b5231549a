package com.valtetor.peipei.model.cache;

import android.app.Activity;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.valtetor.peipei.util.FileUtils;
import com.valtetor.peipei.model.cache.disk.CacheFileLocator;
import com.valtetor.peipei.model.data.account.AccountStore;
import com.valtetor.peipei.net.protocol.RecordList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.io.File;

public class ExtraProtoCache {
	/**
	 * Returns null when nothing is cached, the file is empty or decoding fails; never a
	 * half-decoded list.
	 */
	public static UserInfoList loadUserInfoList(Activity activity, String module){
		UserInfoList userInfoList = null;
		File file = CacheFileLocator.getFile(activity, module);
		if(file != null){
			byte[] data = FileUtils.readBytes(file);
			if(data != null && data.length != 0){
				userInfoList = new UserInfoList();
				AsnDecoder is = new AsnDecoder(data);
				try {
					userInfoList.decode(is);
				} catch (AsnException e) {
					e.printStackTrace();
					userInfoList = null;
				}
			}
		}
		return userInfoList;
	}

	public static void saveUserInfoList(Activity activity, String module, UserInfoList data){
		// Empty lists are skipped and nothing is written without a logged-in user; the file name
		// ends in that user's uid.
		if(data == null || data.isEmpty())
			return;
		UserInfo userInfo = AccountStore.getUserInfo(activity);
		if(userInfo == null)
			return;
		AsnEncoder os = new AsnEncoder();
		try {
			data.encode(os);
			// Any encoding or write failure is only printed, so callers get no signal that the
			// save was lost.
			CacheFileLocator.saveFile(activity, os.toByteArray(), module + userInfo.uid.intValue());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Same rules as saveUserInfoList: no write for null or empty data or with no current user, and
	 * failures are swallowed.
	 */
	public static void saveRecordList(Activity activity, String module, RecordList data){
		if(data == null || data.isEmpty())
			return;
		UserInfo userInfo = AccountStore.getUserInfo(activity);
		if(userInfo == null)
			return;
		AsnEncoder os = new AsnEncoder();
		try {
			data.encode(os);
			CacheFileLocator.saveFile(activity, os.toByteArray(), module + userInfo.uid.intValue());
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Returns null for a missing or empty file and on AsnException, so callers need to check
	 * for null only.
	 */
	public static RecordList loadRecordList(Activity activity, String module){
		RecordList recordList = null;
		File file = CacheFileLocator.getFile(activity, module);
		if(file != null){
			byte[] data = FileUtils.readBytes(file);
			if(data != null && data.length != 0){
				recordList = new RecordList();
				AsnDecoder is = new AsnDecoder(data);
				try {
					recordList.decode(is);
				} catch (AsnException e) {
					e.printStackTrace();
					recordList = null;
				}
			}
		}
		return recordList;
	}
}
