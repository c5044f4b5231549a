/*
 * Forwards a tap on an indexed-user row to the adapter's userClickListener with that row's
 * UserInfo. The listener is read at click time, so a null listener means nothing happens.
 */
package com.valtetor.peipei.activity.space;

import android.view.View;

import com.valtetor.peipei.net.protocol.UserInfo;

class UserItemClickListener implements View.OnClickListener {

    private final IndexedUserAdapter adapter;
    private final UserInfo user;

    UserItemClickListener(IndexedUserAdapter adapter, UserInfo user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        if (adapter.userClickListener != null) {
            adapter.userClickListener.onUserClick(user);
        }
    }
}
