/*
 * Sends two item-list queries with caller-supplied auth and ids, and forwards each answer to the
 * listener stored by the latest call of that kind. The three-argument onResult forwards to the
 * listener stored by sendGiftList, the two-argument one to the listener stored by sendCharmList.
 */
package com.valtetor.peipei.model.user;

import com.valtetor.peipei.model.callback2.ObjectChangedCallback;
import com.valtetor.peipei.model.callback2.ObjectIntEventCallback;
import com.valtetor.peipei.model.request.ItemListModel;
import com.valtetor.peipei.model.request.TripleQueryRequest;
import com.valtetor.peipei.net.protocol.ItemList3;

public class ListRelay implements ItemListModel.ItemListCallback, TripleQueryRequest.Callback{

	/**
	 * Both fields stay null until their send method runs, and answers arriving before that are
	 * dropped.
	 */
	private ObjectChangedCallback charmListener;
	private ObjectIntEventCallback giftListener;

	@Override
	public void onResult(int code, ItemList3 giftList, int balanceAmount) {
		if(giftListener != null)
			giftListener.onObjectIntEvent(code, giftList, balanceAmount);
	}

	@Override
	public void onResult(int code, ItemList3 charmList) {
		if(charmListener != null)
			charmListener.onObjectChanged(code, charmList);
	}
	
	public void sendGiftList(byte[] auth, int uid, int appId, int index, int gift ,ObjectIntEventCallback listener){
		
		ItemListModel request = new ItemListModel();
		
		
		giftListener = listener;
		request.requestItems(auth, uid, appId, index, gift, this);
		
	}
	
	public void sendCharmList(byte[] auth, int uid, int appId, int index, int gift ,ObjectChangedCallback listener){
		
		TripleQueryRequest request = new TripleQueryRequest();
		
		
		charmListener = listener;
		request.send(auth, uid, appId, index, gift, this);
		
	}

}
