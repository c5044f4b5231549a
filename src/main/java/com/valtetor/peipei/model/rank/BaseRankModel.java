/*
 * Shared base for the ranking models: it owns a ListRequestModel, issues page requests for a rank
 * type and offset with itself as listener, and leaves onResult and onRefresh empty for subclasses
 * to override.
 */
package com.valtetor.peipei.model.rank;

import android.app.Activity;

import com.valtetor.peipei.data.DataCallback;
import com.valtetor.peipei.model.chat2.ListRequestModel;
import com.valtetor.peipei.model.request.SubmitRequest;
import com.valtetor.peipei.net.protocol.UserInfoList;

public class BaseRankModel implements SubmitRequest.SubmitListener {
	
	protected ListRequestModel dataModel;
	protected Activity activity;
	protected DataCallback handler;
	
	
	public BaseRankModel(Activity activity) {
		this.activity = activity;
		dataModel = new ListRequestModel();
	}
	
	/**
	 * Page size is fixed at 20, and the subclasses step their offsets by the same 20.
	 */
	protected void loadRankPage(int rankType, int offset) {
		dataModel.sendPageRequest(activity, rankType, offset, 20, this);
	}
	
	@Override
	public void onResult(int status, int status_type, int offset, int rankType, UserInfoList list) {
		
	}
	
	public void onRefresh(boolean isRefresh, int rankType, boolean cache) {
		
	}

}
