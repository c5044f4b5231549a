/*
 * Turns a step result into the next login action. Step 0 makes the task retry the login with the
 * stored activity and listener, and any other value goes straight to listener.onResult with empty
 * name and data strings.
 */
package com.fentenix.account;

import android.app.Activity;

final class RetryCallback implements AuthTask.StepListener {
    final Activity activity;
    final AuthTask.LoginListener listener;
    final AuthTask task;

    RetryCallback(AuthTask paramAuthTask, Activity paramActivity, AuthTask.LoginListener paramLoginListener) {
        task = paramAuthTask;
        activity = paramActivity;
        listener = paramLoginListener;
    }

    @Override
    public final void onStep(int paramInt) {
        if (paramInt == 0) {
            task.retryLogin(activity, listener);
            return;
        }
        listener.onResult(paramInt, "", "");
    }
}
