package com.valtetor.peipei.model.group;

import android.app.Activity;

import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.GroupActRequest;
import com.valtetor.peipei.model.request.GroupListRequest;
import com.valtetor.peipei.model.request.GroupMemberListRequest;
import com.valtetor.peipei.model.request.TaggedQueryRequest;
import com.valtetor.peipei.net.protocol.GroupInfo;
import com.valtetor.peipei.net.protocol.GroupInfoList;
import com.valtetor.peipei.net.protocol.MemberList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.message.MessageSender;

/**
 * The harem (group) lists: a group's members (4695: arg1 the group's maximum member count, obj
 * the MemberList) and a user's groups (4694: obj the GroupInfoList); a group's info (4692); a failed request
 * reports its code as arg1 of 4693.
 */
public class GroupModel {

	private static GroupModel instance;

	/**
	 * The instance is created lazily, once. The method is synchronized so two threads cannot each
	 * create one.
	 */
	public static synchronized GroupModel getInstance() {
		if (instance == null) {
			instance = new GroupModel();
		}
		return instance;
	}

	/**
	 * With nobody logged in, nothing is sent and the callback never hears back.
	 */
	public void requestGroupMembers(Activity activity, int groupId, final DataCallback callback) {
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user == null) {
			return;
		}
		// Offset 0 and count 50: only the first 50 members are asked for, and nothing here asks
		// for more.
		new GroupMemberListRequest().send(user.auth, BAApplication.clientVersion, user.uid.intValue(), groupId, 0, 50,
				new GroupMemberListRequest.Callback() {
					@Override
					public void onResult(int retCode, int maxMemberNum, MemberList members) {
						if (retCode == 0) {
							// arg1 is the group's maximum member count, not the number of members
							// returned.
							MessageSender.sendMessage(callback, 4695, maxMemberNum, 0, members);
						} else {
							MessageSender.sendMessage(callback, 4693, retCode, 0);
						}
					}
				});
	}

	/** The day's selection of member uid in the group (4696: arg1 the result code). */
	public void selectMember(Activity activity, int groupId, int uid, final DataCallback callback) {
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user == null) {
			return;
		}
		// The selected member's uid is sent, not the current user's; the current user goes only as
		// the auth.
		new GroupActRequest().send(user.auth, BAApplication.clientVersion, uid, groupId, new GroupActRequest.Callback() {
			@Override
			public void onResult(int retCode) {
				// Success and failure both arrive as 4696, so the receiver must check arg1.
				MessageSender.sendMessage(callback, 4696, retCode, 0);
			}
		});
	}

	/** The group's info, its owner among it (4692: arg1 the result code, obj the GroupInfo). */
	public void requestGroupInfo(Activity activity, int groupId, final DataCallback callback) {
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user == null) {
			return;
		}
		new TaggedQueryRequest().send(user.auth, BAApplication.clientVersion, user.uid.intValue(), groupId,
				new TaggedQueryRequest.Callback() {
					@Override
					public void onResult(int result, int tag, GroupInfo groupinfo) {
						// 4692 is sent for every result, failure too, so check arg1 before using
						// obj.
						MessageSender.sendMessage(callback, 4692, result, 0, groupinfo);
					}
				});
	}

	/**
	 * Nothing happens when nobody is logged in.
	 */
	public void requestMyGroups(Activity activity, final DataCallback callback) {
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user != null) {
			requestGroups(activity, user.uid.intValue(), callback);
		}
	}

	/** The groups of user uid (a space's), answered as the current user's are. */
	public void requestGroups(Activity activity, int uid, final DataCallback callback) {
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user == null) {
			return;
		}
		// The current user is the one asking and uid is the owner of the list. Only the first 50
		// groups are asked for.
		new GroupListRequest().send(user.auth, BAApplication.clientVersion, user.uid.intValue(), uid, 0, 50,
				new GroupListRequest.Callback() {
					@Override
					public void onResult(int retCode, GroupInfoList groups) {
						if (retCode == 0) {
							// On success there is no arg1: the receiver gets only obj.
							MessageSender.sendMessage(callback, 4694, groups);
						} else {
							MessageSender.sendMessage(callback, 4693, retCode, 0);
						}
					}
				});
	}
}
