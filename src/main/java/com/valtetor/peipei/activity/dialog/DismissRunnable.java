/*
 * Closes the given finger-game dialog when run, such as after a delayed post.
 */
package com.valtetor.peipei.activity.dialog;

class DismissRunnable implements Runnable {

    final FingerWinDialog outer;

    DismissRunnable(FingerWinDialog outer) {
        this.outer = outer;
    }
    @Override
    public void run() {
        outer.dismiss();
    }

}
