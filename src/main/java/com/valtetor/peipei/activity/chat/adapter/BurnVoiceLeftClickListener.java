/*
 * Forwards a tap on a received burn voice icon to the adapter's callback, with the message and
 * position captured at bind time and true as the isLeft flag.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.view.View;

import com.valtetor.peipei.storage.db.entity.ChatMessageRecord;

 class BurnVoiceLeftClickListener implements View.OnClickListener {

	final BurnVoiceAdapter outer;
	final ChatMessageRecord message;
	final int position;
	
    BurnVoiceLeftClickListener(BurnVoiceAdapter outer,
			final ChatMessageRecord message, int position) {
		this.outer = outer;
		this.message = message;
		this.position = position;
	}
    
	@Override
	public void onClick(View v) {
		outer.callback.onVoiceClick(message, position, v, true);
	}

}
