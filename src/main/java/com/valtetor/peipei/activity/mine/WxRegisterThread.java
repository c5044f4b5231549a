/*
 * Once started, calls the invite screen's registerWxApi on this separate thread instead of the
 * caller's.
 */
package com.valtetor.peipei.activity.mine;

class WxRegisterThread extends Thread {
    final MineInviteFriendH5Activity activity;

    WxRegisterThread(MineInviteFriendH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.registerWxApi();
    }
}
