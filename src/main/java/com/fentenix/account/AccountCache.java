/*
 * Keeps saved login accounts in one file named .openid, either under a .fentenix folder on mounted
 * external storage or among the app's private files, picking the side with
 * DeviceInfo.canUseExternalStorage on each read, save and clear. getAccountList reads the file,
 * decodes it with Base64Codec and parses it into AccountRecord objects held in the shared accounts
 * list. The update methods call getAccountList first, change records in that same list, then call
 * saveAccounts to write it back. The static keySeq links both directions: it is restored from the
 * file before records are parsed and renewed before they are serialized, and AccountRecord passes
 * it to DesProxy for every field.
 */
package com.fentenix.account;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.fentenix.account.codec.Base64Codec;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountCache {
	
	private static final String logTag=AccountCache.class.getSimpleName();
	
	private static AccountCache instance = null;
	private static String KEY_SEQ_NAME="keyseq";
	private static String KEY_CACHE_FLAG_NAME = "key_cache_flag";
	private static String KEY_ACCOUNT_LIST_NAME ="key_account_list";
	private boolean useExternalStorage = true;
	/**
	 * Shared with AccountRecord.encrypt and decrypt. It starts at -1, and getAccountList clears
	 * the cache if it is still -1 after reading the file.
	 */
	static int keySeq = -1;
	/**
	 * The same list instance lives for the whole singleton: getAccountList clears it, refills it
	 * and returns it, so records that callers change in the returned list are exactly what
	 * saveAccounts writes.
	 */
	ArrayList accounts;
	
	private AccountCache(){
		accounts = new ArrayList();
	}
	public static synchronized AccountCache getInstance(){
		if(instance == null){
			instance = new AccountCache();
		}
		return instance;
	}
	
	/**
	 * Does nothing when external storage is not mounted.
	 */
	public static void clearExternalCache(){
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) 
			return;
		File sdCardDir = Environment.getExternalStorageDirectory();
		File f = new File(sdCardDir.getAbsolutePath()  + File.separator + ".fentenix" + File.separator  + ".openid");
		if(f.exists())
			f.delete();
	}
	public static void clearInternalCache(Context context){
		File f = context.getDir(".openid", Context.MODE_PRIVATE);
		if(f != null && f.exists()){
			f.delete();
		}
	}
	/**
	 * Returns null when storage is not mounted, when the file is absent or when reading throws. An
	 * existing file with no non-blank lines gives "". Otherwise non-blank lines are joined with
	 * their line breaks dropped, so lines "ab", "", "cd" give "abcd".
	 */
	private static String readExternalCache(){
		String result = null;
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return null;
		} else {
			try {
				File sdCardDir = Environment.getExternalStorageDirectory();
				File f = new File(sdCardDir.getAbsolutePath() + File.separator + ".fentenix" + File.separator  + ".openid");
				if(f.exists()){
					String str = "";
					result = "";
					FileInputStream fis = new FileInputStream(f);
					InputStreamReader isr = new InputStreamReader(fis);
					BufferedReader br = new BufferedReader(isr);
					while ((str = br.readLine()) != null) {
						if (str.trim().length() > 0)
							result += str;
					}
					
					fis.close();
				}
			} catch (Exception e) {
				Logger.log(e.toString());
				result = null;
			}
		}
		
		return result;
	}
	/**
	 * Uses the same storage test as the read and save paths, so only the side currently in use is
	 * cleared.
	 */
	private static void clearCache(Context context){
		if(DeviceInfo.canUseExternalStorage()){
			clearExternalCache();
		}else{
			clearInternalCache(context);
		}
	}
	/**
	 * keySeq must be renewed before any record.toJson runs, because AccountRecord encrypts each
	 * field with the current static value. The sequence itself is stored in clear so that
	 * getAccountList can restore it before decrypting. A record whose toJson throws is logged and
	 * left out; the rest are still saved.
	 */
	private void saveAccounts(Context context){
		useExternalStorage = DeviceInfo.canUseExternalStorage();
		JSONObject obj1 = new JSONObject();
		keySeq = DesProxy.newKeySeq();
		if(accounts != null){
			JSONArray jsonArray = new JSONArray();
			for(Iterator iter = accounts.iterator(); iter.hasNext();){
				AccountRecord record = (AccountRecord)iter.next();
				JSONObject jsonItem = null;
				try {
					jsonItem = new JSONObject();
					jsonItem = record.toJson();
					jsonArray.put(jsonItem);
				} catch (Exception e) {
					Logger.log("account item " + e.toString());
				}
			}
			try {
				obj1.put(KEY_ACCOUNT_LIST_NAME, jsonArray);
				//put seq的账号是未加密的
				obj1.put(KEY_SEQ_NAME, keySeq);
				// The flag is its own key name encrypted under keySeq. On read, getAccountList
				// decrypts it with the stored sequence and clears the cache unless it comes back
				// as the same name.
				obj1.put(KEY_CACHE_FLAG_NAME, DesProxy.encrypt(KEY_CACHE_FLAG_NAME, keySeq));
			} catch (Exception e) {
				Logger.log("account list " + e.toString());
			}
			
			// The whole JSON text is encoded with Base64Codec before it is written to either
			// location.
			String value = Base64Codec.encode(obj1.toString());
			if(useExternalStorage){
				String sdStatus = Environment.getExternalStorageState();
				// If storage is not mounted, nothing is written and the existing file stays as it
				// was.
				if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
					
				} else {
					try{
					File sdCardDir = Environment.getExternalStorageDirectory();
					File path = new File(sdCardDir.getAbsolutePath() + File.separator + ".fentenix");
					File file = new File(sdCardDir.getAbsolutePath() + File.separator + ".fentenix" + File.separator +  ".openid");
					if(!path.exists()){
						path.mkdir();
						file.createNewFile();
					}else{
						if(!file.exists()){
							file.createNewFile();
						}
					}
					// FileOutputStream truncates the file, so each save replaces the whole
					// previous list.
					FileOutputStream fis = new FileOutputStream(file);
					fis.write(value.getBytes());
					fis.close();
					}catch(Exception e){
						
					}
				}
			}else{
				try {
					// MODE_PRIVATE without append also replaces the earlier content.
					FileOutputStream fout = context.openFileOutput(".openid", Context.MODE_PRIVATE);
					fout.write(value.getBytes());
					fout.close();
				} catch (Exception ex) {
					Logger.log(ex.toString());
				}
			}
		}

	}
	private static String readInternalCache(Context context){
		// Returns null on any exception, including when the file does not exist. The bytes are
		// turned into text with the default charset.
		String result = null;
		try {
			FileInputStream fis = context.openFileInput(".openid");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];

			int count = 0;
			while ((count = fis.read(buffer)) != -1) {
				baos.write(buffer, 0, count);
			}
			fis.close();
			baos.close();

			result = baos.toString();
		} catch (Exception ex) {
		}
		return result;
	}
	//如果编码都不对，就清空缓存
	public ArrayList getAccountList(Context context) {
		// Rebuilds the list from storage on every call, so in-memory changes that were not saved
		// are lost. A failure anywhere empties the list and clears the storage in use.
		try {
			accounts.clear();
			useExternalStorage = DeviceInfo.canUseExternalStorage();
			String str = null;
			if (useExternalStorage) {
				str = readExternalCache();
			} else {
				str = readInternalCache(context);
			}
			// No file or unreadable content returns the empty list and leaves storage untouched.
			if (str != null && !str.equals("")) {
				try {
					str = Base64Codec.decode(str);
					Logger.log("json " + str);
					
					JSONObject json = new JSONObject(str);
					// When the file has no keyseq entry, the static value from any earlier save or
					// read is kept.
					if(!json.isNull(KEY_SEQ_NAME)){
						keySeq = json.getInt(KEY_SEQ_NAME);
						Logger.log("key seq " + keySeq);
					}
					
					//如果keySeq为-1，直接清空缓存，返回
					if(keySeq == -1) {
						clearCache(context);
						return accounts;
					}
					
					// If the flag is absent, the check is skipped and parsing continues.
					if(!json.isNull(KEY_CACHE_FLAG_NAME)){
						String keyCache = json.getString(KEY_CACHE_FLAG_NAME);
						Logger.log("keyCache flag " + keyCache + " key_seq " + keySeq);
						keyCache = DesProxy.decrypt(keyCache, keySeq);
						Logger.log("keyCache flags " + keyCache);
						if(!KEY_CACHE_FLAG_NAME.equals(keyCache)){
							Logger.log("发生变化, 清空");
							clearCache(context);
							return accounts;
						}
					}
					// A missing account list returns an empty list but keeps the file.
					if(json.isNull(KEY_ACCOUNT_LIST_NAME)){
						Logger.log("账号为空");
						return accounts;
					}
					
					JSONArray jsonArray = json.getJSONArray(KEY_ACCOUNT_LIST_NAME);
					Logger.log("账号数量 " + jsonArray.length());
					if (jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject o2 = jsonArray.getJSONObject(i);
							if (o2 != null) {
								AccountRecord record =new AccountRecord(context);
								record.fromJson(o2);
								// One record that fails its device check discards every record and
								// deletes the cache. For example, a file with three accounts where
								// only the second fails returns an empty list.
								if(record.invalid){
									Logger.log("发生变化, 清空");
									accounts.clear();
									clearCache(context);
									return accounts;
								}
								accounts.add(record);
							}
						}
						
						// Callers in LoginManager take index 0 of the sorted list as the account
						// to use.
						Collections.sort(accounts, new AccountTimeComparator());
						
						for(int i=0; i<accounts.size();i++){
							Logger.log(((AccountRecord)accounts.get(i)).getTimeMillions());
						}
						
						return accounts;
					}
				} catch (Exception e) {
					// Bad Base64, JSON or decryption results end here: the storage used for
					// reading is cleared and the list is emptied.
					Logger.log("json account cache error"+e.toString());
					if (useExternalStorage) {
						clearExternalCache();
					} else {
						clearInternalCache(context);
					}
					accounts.clear();
				}
			}
		} catch (Exception e) {
			Logger.log("getAccountList " + e.toString());
			accounts.clear();
			clearCache(context);
		}
		// Also reached when the stored array is empty.
		return accounts;
	}
	
	/**
	 * 刷新账号的登录时间
	 */
	final void updateAccountTime(Context context,String username){
		// Only the first record with a matching username gets the current time. Storage is written
		// only when a match is found.
		Iterator iterator = getAccountList(context).iterator();
		while (iterator.hasNext()){
			AccountRecord record =  (AccountRecord) iterator.next();
			if (!record.getUsername().equals(username)){
				continue ;
			}
			Logger.log("updateAccounTime");
			record.setTimeMillions(""+(new Date()).getTime());
			saveAccounts(context);
			break;
		}
	}
	
	/**
	 * An existing username gets a new userDc and timestamp. Otherwise a record is appended to the
	 * list that getAccountList just filled, so the save writes the old records plus the new one.
	 */
	final void upsertAccount(Context context,String pUsername, String userDc) {
		Iterator iterator = getAccountList(context).iterator();
		while (iterator.hasNext()) {
			AccountRecord record = (AccountRecord) iterator.next();
			if (record.getUsername().equals(pUsername)) {
				record.setUserDc(userDc);
				record.setTimeMillions(""+(new Date()).getTime());
				saveAccounts(context);
				return;
			}
		}
		AccountRecord newRecord = new AccountRecord(context);
		newRecord.setUsername(pUsername);
		newRecord.setUserDc(userDc);
		newRecord.setTimeMillions(""+(new Date()).getTime());
		accounts.add(newRecord);
		saveAccounts(context);
	}

	/**
	 * 通过用户名找到已登录的userDc
	 */
	public String findUserDc(Context context,String username){
		AccountRecord record;
		Iterator iterator;
		// Records with empty usernames are skipped. The first match's userDc is returned, which
		// may be null or "". Null is returned when nothing matches.
		iterator=getAccountList(context).iterator();
		
		while (iterator.hasNext()){
			record = (AccountRecord)iterator.next();
			if(TextUtils.isEmpty(record.getUsername())) continue;
			if(record.getUsername().equals(username)){
				return record.getUserDc();
			}
		}
		return null;
	}
	
	/**
	 * 通过userDc找到账号，并清除userDc
	 */
	public void clearByUserDc(Context context,String pUserDc){
		// Nulls the userDc of the first record holding pUserDc and keeps its username and time.
		// toJson then omits the userdc key. Storage is written only if a record matched.
		Iterator it = getAccountList(context).iterator();
		boolean mIsClear=false;
		while (it.hasNext()){
			AccountRecord record=(AccountRecord)it.next();
			if(TextUtils.isEmpty(record.getUserDc())) continue;
			if(record.getUserDc().equals(pUserDc)){
				mIsClear=true;
				record.setUserDc(null);
				break;
			}
		}
		if(mIsClear) saveAccounts(context);
	}
	/**
	 * 通过账号找到userDc，并清除userDc
	 */
	final void clearByUsername(Context context,String username){
		// Same as clearByUserDc but matched by username. An empty username argument matches
		// nothing, so nothing is saved.
		Iterator it = getAccountList(context).iterator();
		boolean mIsClear=false;
		while(it.hasNext()){
			AccountRecord record = (AccountRecord)it.next();
			if (TextUtils.isEmpty(username)) continue;
			if (record.getUsername().equals(username)){
				mIsClear=true;
				record.setUserDc(null);
				break;
			}
		}
		if (mIsClear) saveAccounts(context);
	}
	
	final class AccountTimeComparator implements Comparator{
		/**
		 * Timestamps are parsed as longs; a null or unparsable value counts as 0.
		 */
		private static int compareTime(AccountRecord object1,AccountRecord object2){
			long time1 = 0;
			long time2 = 0;
			try{
				time1 = Long.parseLong(object1.getTimeMillions());
			}catch(Exception e){
			}
			try{
				time2 = Long.parseLong(object2.getTimeMillions());
			}catch(Exception e){
			}
			
			if(time2 > time1)
				return 0;
			else
				return -1;
		}

		@Override
		public final int compare(Object object1, Object object2) {
			return compareTime((AccountRecord)object1,(AccountRecord)object2);
		}
	}
}
