/*
 * Opens SpaceActivity for a user by packing profile fields into a Bundle under fixed string keys.
 * The two id-only launchers use startActivityNoFlags, and the two profile launchers use
 * startActivityWithBundle. newDefaultProfile separately builds a PhotoInfo with every field set.
 */
package com.valtetor.peipei.model.space;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.valtetor.peipei.activity.space.SpaceActivity;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.net.protocol.PhotoInfo;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.DateUtil;

import java.math.BigInteger;

public class SpaceLauncher {

	public static void openSpace(Activity activity, int userId, int userSex) {
		Bundle args = new Bundle();
		args.putInt("mainhallfragment_userid", userId);
		args.putInt("mainhallfragment_usersex", userSex);
		ActivityHelper.startActivityNoFlags(activity, SpaceActivity.class, args);
	}

	/**
	 * Same as openSpace, plus the goods id under mine_goodsid.
	 */
	public static void openSpaceWithGoods(Activity activity, int userId, int userSex, int goodsId) {
		Bundle args = new Bundle();
		args.putInt("mainhallfragment_userid", userId);
		args.putInt("mainhallfragment_usersex", userSex);
		args.putInt("mine_goodsid", goodsId);
		ActivityHelper.startActivityNoFlags(activity, SpaceActivity.class, args);
	}

	public static void openSpaceForSelf(Activity activity, long rank) {
		// An exception before the launch, such as a null nick or headPicKey reaching new String,
		// is caught and printed, and the activity is not started; with no current user nothing
		// happens.
		try {
			UserInfo mUserInfo = CurrentUserHelper.getCurrentUser(activity);
			if (mUserInfo != null) {
				Bundle args = new Bundle();
				args.putInt("mainhallfragment_userid", mUserInfo.uid.intValue());
				args.putString("mainhallfragment_usernick", new String(mUserInfo.nick));
				args.putString("mainhallfragment_headpic", new String(mUserInfo.headPicKey));
				args.putLong("mainhallfragment_userglamour", rank);
				// Self launches always send 0 for the latest-time and loyalty keys, and glamour
				// comes from the rank argument, not from the user record.
				args.putLong("mainhallfragment_userlatesttime", 0L);
				args.putInt("mainhallfragment_usersex", mUserInfo.sex.intValue());
				args.putString("showkey", new String(mUserInfo.showPicKey));
				// Here birthday is formatted and -1 is left out, as in openSpaceForUser.
				if (mUserInfo.birthday.longValue() != -1) {
					// birthday is held in seconds and multiplied by 1000 for formatDate, so 86400
					// becomes 86400000 ms.
					args.putString("birthday", new String(DateUtil.formatDate(mUserInfo.birthday.longValue() * 1000)));
				}
				args.putInt("mainhallfragment_loyalty", 0);
				ActivityHelper.startActivityWithBundle(activity, SpaceActivity.class, args);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void openSpaceForUser(Activity activity, UserInfo user, int fromStatus) {
		try {
			if (user != null) {
				Bundle args = new Bundle();
				args.putInt("mainhallfragment_userid", user.uid.intValue());
				args.putString("mainhallfragment_usernick", new String(user.nick));
				args.putString("mainhallfragment_headpic", new String(user.headPicKey));
				String auth = "";
				// auth, showPicKey and voiceDescKey are null-checked and become an empty string
				// when missing. nick and headPicKey are not, so a null there ends in the catch
				// below without a launch.
				if (user.auth != null) {
					auth = new String(user.auth);
				}
				args.putString("auth", TextUtils.isEmpty(auth) ? "" : auth);
				args.putInt("mainhallfragment_usersex", user.sex.intValue());
				args.putLong("mainhallfragment_userglamour", user.rankNum.longValue());
				args.putLong("mainhallfragment_userlatesttime", user.lastLogTime.longValue());
				String showKey = "";
				if (user.showPicKey != null) {
					showKey = new String(user.showPicKey);
				}
				args.putString("showkey", TextUtils.isEmpty(showKey) ? "" : showKey);
				args.putString("voicekey", user.voiceDescKey == null ? "" : new String(user.voiceDescKey));
				if (user.birthday.longValue() != -1) {
					args.putString("birthday", new String(DateUtil.formatDate(user.birthday.longValue() * 1000)));
				}
				args.putInt("space_from", fromStatus);
				ActivityHelper.startActivityWithBundle(activity, SpaceActivity.class, args);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a PhotoInfo with id -1, createTime set to the current Unix time in seconds, every
	 * integer field 0 and every byte field an empty array, so no field is left null.
	 */
	public static PhotoInfo newDefaultProfile() {
		PhotoInfo profile = new PhotoInfo();
		profile.attr = BigInteger.valueOf(0);
		profile.createTime = BigInteger.valueOf(System.currentTimeMillis() / 1000);
		profile.id = BigInteger.valueOf(-1);
		profile.key = "".getBytes();
		profile.photoDesc = "".getBytes();
		profile.picSet = "".getBytes();
		profile.reservedInt0 = BigInteger.valueOf(0);
		profile.reservedInt1 = BigInteger.valueOf(0);
		profile.reservedInt2 = BigInteger.valueOf(0);
		profile.reservedInt3 = BigInteger.valueOf(0);
		profile.reservedStr0 = "".getBytes();
		profile.reservedStr1 = "".getBytes();
		profile.reservedStr2 = "".getBytes();
		profile.reservedStr3 = "".getBytes();
		return profile;
	}
}
