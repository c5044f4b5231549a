/*
 * Forwards a click on a follow-list row to the adapter's clickListener with the uid and sex from
 * the record's followInfo. The listener is read at click time, so when it is null the click does
 * nothing.
 */
package com.valtetor.peipei.activity.space;

import android.view.View;

import com.valtetor.peipei.net.protocol.FollowRecord2;

class FollowItemClickListener implements View.OnClickListener {

    private final FansListAdapter adapter;
    private final FollowRecord2 record;

    FollowItemClickListener(FansListAdapter adapter, FollowRecord2 record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(record.followInfo.uid, record.followInfo.sex);
        }
    }
}
