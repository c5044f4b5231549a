package com.valtetor.peipei.model.harem;

import android.app.Activity;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.bean.MessageEvent;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.CountsModel;
import com.valtetor.peipei.model.request.CredentialUpdater;
import com.valtetor.peipei.model.request.HaremAcceptRequest;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.util.message.MessageSender;

import de.greenrobot.event.EventBus;

/**
 * Joining a harem (an application the owner accepts: 4697, arg1 the result code) and leaving it
 * or kicking a member out (4698, arg1 the result code, arg2 the uid that left). A member that left
 * also posts page 65, so that the harem's member grid reloads. The chat's accept of a join request
 * goes to the server (GroupAdmin, 28531) and its answer to the screen's handler as 4712, arg1 the
 * result code.
 */
public class HaremManager {

	private static HaremManager instance;

	public static synchronized HaremManager getInstance() {
		if (instance == null) {
			instance = new HaremManager();
		}
		return instance;
	}

	/**
	 * The progress dialog is dismissed only in the callback, so it stays up until the server
	 * answers.
	 */
	public void joinHarem(Activity activity, int groupId, final DataCallback callback) {
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user == null) {
			return;
		}
		ActivityHelper.showProgressRes(activity, R.string.submitting);
		new CredentialUpdater().updateCredentials(user.auth, BAApplication.clientVersion, user.uid.intValue(), groupId,
				new byte[0], new byte[0], new CredentialUpdater.Callback() {
					@Override
					public void onResult(int errortype, int applyTime) {
						ActivityHelper.dismissProgress();
						// arg2 carries applyTime as the server returned it.
						MessageSender.sendMessage(callback, 4697, errortype, applyTime);
					}
				});
	}

	public void kickMember(Activity activity, int memberUid, int groupId, final DataCallback callback, boolean leaveRoom) {
		UserInfo user = CurrentUserHelper.getCurrentUser(activity);
		if (user == null) {
			return;
		}
		ActivityHelper.showProgressRes(activity, R.string.submitting);
		new CountsModel().sendCounts(user.auth, BAApplication.clientVersion, groupId, memberUid, 0, new CountsModel.CountListener() {
			@Override
			public void onCounts(int responseStatus, int quitUid) {
				ActivityHelper.dismissProgress();
				// Only a success posts the reload event. The callback hears 4698 in either case.
				if (responseStatus == 0) {
					MessageEvent event = new MessageEvent();
					// The event is posted before 4698 is sent to the callback.
					event.setPageIndex(65);
					EventBus.getDefault().post(event);
				}
				MessageSender.sendMessage(callback, 4698, responseStatus, quitUid);
			}
		});
	}

	/**
	 * Accepts userId into groupId on behalf of the current user. No progress dialog is shown here.
	 */
	public void acceptJoinRequest(Activity context, int groupId, final int userId, final DataCallback handler,
			final ChatMessageRecord entity) {
		UserInfo user = CurrentUserHelper.getCurrentUser(context);
		if (user == null) {
			return;
		}
		new HaremAcceptRequest().accept(user.auth, BAApplication.clientVersion, user.uid.intValue(), userId, groupId,
				new HaremAcceptRequest.Callback() {
					@Override
					public void onResult(int errortype) {
						// This goes straight to the handler, not through MessageSender. arg2 is
						// userId and obj is the chat record, so the receiver knows which request
						// the answer is for.
						handler.sendMessage(handler.obtainMessage(4712, errortype, userId, entity));
					}
				});
	}
}
