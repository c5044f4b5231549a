/*
 * Forwards a hold on a sent burn image to the adapter's callback with the message's local id,
 * false for isLeft, an empty image uri and no progress bar.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.view.View;

import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;
import com.valtetor.peipei.view.OnItemClickListener;

class BurnImageClickListener implements OnItemClickListener {

    final BurnImageAdapter outer;
    final ChatMessageRecord message;

    BurnImageClickListener(BurnImageAdapter outer,
			final ChatMessageRecord message) {
		this.outer = outer;
		this.message = message;
	}

	@Override
	public void onRepeat(View v, long id, int position) {
		outer.callback.onBurnImageClick(v, position, message.getLocalId(), false, "", null);
	}
    
    

}
