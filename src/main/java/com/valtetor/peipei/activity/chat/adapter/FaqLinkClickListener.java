/*
 * Opens MineFaqActivity with the context of the ChatLeftTextAdapter it was built for, passing 1,
 * whichever view is clicked.
 */
package com.valtetor.peipei.activity.chat.adapter;

import android.view.View;

import com.valtetor.peipei.activity.mine.MineFaqActivity;

class FaqLinkClickListener implements View.OnClickListener {
    
	final ChatLeftTextAdapter adapter;
    
	FaqLinkClickListener(ChatLeftTextAdapter chatLeftTextAdapter) {
		adapter = chatLeftTextAdapter;
	}

    @Override
    public void onClick(View v) {
    	MineFaqActivity.open(adapter.context, 1);
    }
}
