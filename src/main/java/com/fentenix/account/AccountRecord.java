/*
 * Holds one saved account (username, userDc and a timestamp string) and converts it to and from
 * the JSON object that AccountCache stores. Each field passes through DesProxy with
 * AccountCache.keySeq, so the cache must set keySeq before toJson or fromJson runs. userDc is tied
 * to the device: it is written behind a 16-character signature derived from the device id and MAC
 * address. fromJson sets invalid when that prefix does not match the current device.
 */
package com.fentenix.account;

import android.content.Context;
import android.text.TextUtils;

import com.fentenix.pay.mobile.iapppaysecservice.utils.DesProxy;
import com.fentenix.pay.mobile.iapppaysecservice.utils.DeviceInfo;
import com.fentenix.pay.mobile.iapppaysecservice.utils.Logger;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRecord {
	
	private static final String logTag=AccountRecord.class.getSimpleName();
	
	private String username;
	private String userDc;
	private String timeMillions;//时间毫秒数，用来按账号排序
	
	/**
	 * Used only to read the device identifiers for the signature.
	 */
	private Context context;

	/**
	 * Set by fromJson. AccountCache throws away the whole list when any record has it set.
	 */
	boolean invalid=false;

	public AccountRecord(Context context){
		this.context = context;
	}
	
	/**
	 * md5函数
	 */
	private static String md5(String value){
		// Hex-encodes the MD5 digest at two digits per byte, so byte -1 becomes 255, "ff", and
		// byte 10 becomes "0a". That gives 32 characters, and characters 8 to 23 are kept, so a
		// successful result is 16 characters long. Returns null if hashing throws.
		String result = null;
		try{
			MessageDigest md5 = MessageDigest.getInstance("MD5");
	        md5.update(value.getBytes());
	
	        byte[] bytes = md5.digest();
	        StringBuilder sb = new StringBuilder();
	        for(int i=0;i<bytes.length;i++){
	            int t = bytes[i];
	            if(t<0)t+=256;
	            if(t<16)sb.append(0);
	            sb.append(Integer.toHexString(t));
	        }
	        result = sb.toString().substring(8,24);
		}catch (Exception e) {
			Logger.log("md5 error " + e.toString());
		}
        return  result;
	}
	
	/**
	 * 设备签名
	 */
	private String deviceSignature(){
		String imei = DeviceInfo.getDeviceId(context);
		String mac = DeviceInfo.getMacAddress(context);
		// A missing id or MAC is treated as empty, so the signature is still 16 characters.
		if(imei == null)
			imei = "";
		if(mac == null)
			mac = "";
		String deviceStr = imei + mac;
		String deviceMd5 = md5(deviceStr);
		return deviceMd5;
	}
	
	/**
	 * 字符串加密
	 * @param value 需要加密的字符串
	 * @return 加密后的字符串
	 */
	private static String encrypt(String value) {
		String ret = DesProxy.encrypt(value, AccountCache.keySeq);
		// When DesProxy returns null or empty, the plain value is kept. decrypt mirrors this, so
		// such plain values read back unchanged.
		if(TextUtils.isEmpty(ret))
			return value;
		else
			return ret;
	}
	
	/**
	 * 字符串解密
	 */
	private static String decrypt(String value) {
		String ret = DesProxy.decrypt(value, AccountCache.keySeq);
		if(TextUtils.isEmpty(ret))
			return value;
		else
			return ret;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		if(!TextUtils.isEmpty(username))
			jsonObject.put("username",encrypt(username));
		if(!TextUtils.isEmpty(userDc))
			jsonObject.put("userdc", encrypt(deviceSignature() + userDc));
		if(!TextUtils.isEmpty(timeMillions))
			jsonObject.put("timemillions", encrypt(timeMillions));
		return jsonObject;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void fromJson(JSONObject jsonObject)
			throws JSONException {
		if (jsonObject != null) {
			if(!jsonObject.isNull("username"))
				this.username = decrypt(jsonObject.getString("username"));
			
			if(!jsonObject.isNull("userdc")){
				String tempString = jsonObject.getString("userdc");
				if(!TextUtils.isEmpty(tempString)){
					tempString = decrypt(tempString);
					// The decrypted text must be longer than 16 characters, meaning the signature
					// plus at least one character. For example, signature plus "XYZ" yields userDc
					// "XYZ", while 16 characters or fewer mark the record invalid.
					if(!TextUtils.isEmpty(tempString) && tempString.length() > 16){
						String tempString1 = deviceSignature();
						String tempString2 = tempString.substring(0, 16);
						if(tempString1 != null && tempString1.equals(tempString2)){
							if(!TextUtils.isEmpty(tempString) && tempString.length() > 16){
								Logger.log("get subString");
								this.userDc = tempString.substring(16);
							}else{
								this.userDc = "";
							}
						}else{
							invalid=true;
							this.userDc = "";
						}
					}else{
						invalid=true;
						this.userDc = "";
					}
				}else{
					// An empty stored userdc gives "" without marking the record invalid.
					this.userDc = "";
				}
			}
			// Kept as a string; AccountCache's comparator parses it when sorting.
			if(!jsonObject.isNull("timemillions"))
				this.timeMillions = decrypt(jsonObject.getString("timemillions"));
		}
	}

	public String getUsername() {
		return username;
	}
	
	public void setUserDc(String userDc){
		this.userDc = userDc;
	}
	
	public String getUserDc(){
		return this.userDc;
	}
	public void setTimeMillions(String timeMillions) {
		this.timeMillions = timeMillions;
	}

	public String getTimeMillions() {
		return timeMillions;
	}
}
