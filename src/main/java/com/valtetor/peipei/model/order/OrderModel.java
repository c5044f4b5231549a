package com.valtetor.peipei.model.order;

import android.app.Activity;
import android.text.TextUtils;

import com.valtetor.momomeinv.R;
import com.valtetor.peipei.activity.BAApplication;
import com.valtetor.peipei.model.profile.CurrentUserHelper;
import com.valtetor.peipei.model.request.FourValueModel;
import com.valtetor.peipei.model.request.LeaveMessageRequest;
import com.valtetor.peipei.model.request.StatusUpdater;
import com.valtetor.peipei.net.protocol.RoomParticipantList;
import com.valtetor.peipei.net.protocol.UserInfo;
import com.valtetor.peipei.util.ActivityHelper;
import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.util.message.MessageSender;

/**
 * Singleton that turns request results into numbered messages for a DataCallback. Only one
 * callback is kept, so the last caller of leaveMessage, placeOrder or loadOrders receives the next
 * result of any of them.
 */
public class OrderModel implements FourValueModel.FourValueCallback,
		LeaveMessageRequest.LeaveMessageCallback , StatusUpdater.Callback {

	private static OrderModel instance = null;
	private DataCallback callback;

	private OrderModel() {
	}

	public static OrderModel getInstance() {
		if (instance == null) {
			synchronized (OrderModel.class) {
				if (instance == null) {
					instance = new OrderModel();
				}
			}
		}
		return instance;
	}

	@Override
	public void onLeaveMessageResult(int result, String msg) {
		// 0 maps to 5200 and -28062 maps to 5202. Any other code, including unknown ones, maps to
		// 5201.
		if (result == 0) {
			MessageSender.sendMessage(callback, 5200);
		} else if (result == -28062) {
			MessageSender.sendMessage(callback, 5202);
		} else {
			MessageSender.sendMessage(callback, 5201);
		}
	}

	@Override
	public void onFourValue(int value, int thriValue, int value2,
			RoomParticipantList result) {
		// The message code depends only on value. thriValue, value2 and result are passed on
		// unchanged in both cases.
		if (value == 0) {
			MessageSender.sendMessage(callback, 5203, thriValue, value2, result);
		} else {
			MessageSender.sendMessage(callback, 5204, thriValue, value2, result);
		}

	}

	public void leaveMessage(Activity activity, String message, int roomId, int toId, DataCallback callback) {
		LeaveMessageRequest model = new LeaveMessageRequest();

		UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);
		// Without a current user nothing happens: no toast, no progress, no request, and the
		// stored callback stays as it was.
		if (userInfo != null) {
			if (TextUtils.isEmpty(message)) {
				ActivityHelper.showToastRes(activity, R.string.str_leave_messave_not_empty);
			} else {
				ActivityHelper.showProgressRes(activity, R.string.str_leaving_message);
				// The callback is stored before the request starts, so onLeaveMessageResult
				// reports to this caller.
				this.callback = callback;
				model.request(userInfo.auth, BAApplication.clientVersion, message, userInfo.uid.intValue(), roomId, toId, this);
			}
		}
	}

	@Override
	public void onResult(int value) {
		if (value == 0) {
			MessageSender.sendMessage(callback, 5205);
		} else if (value == -28021) {
			MessageSender.sendMessage(callback, 5206);
		} else {
			MessageSender.sendMessage(callback, 5207);
		}

	}
	
	//下单
	public void placeOrder(Activity activity, int roomId, int toId, int action, DataCallback callback) {
		StatusUpdater model = new StatusUpdater();

		UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);
		if (userInfo != null) {
			// Nothing in this class dismisses the progress shown here.
			ActivityHelper.showProgress(activity, "正在下单...");
			this.callback = callback;
			model.updateStatus(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(), roomId, toId, action, this);
		}
	}
	
	public void loadOrders(Activity activity, int fromUid, int roomId, DataCallback callback) {
		FourValueModel model = new FourValueModel();
		UserInfo userInfo = CurrentUserHelper.getCurrentUser(activity);
		if (userInfo != null) {
			this.callback = callback;
			model.request(userInfo.auth, BAApplication.clientVersion, userInfo.uid.intValue(), fromUid, roomId, 0, 50, this);
		}
	}
}
