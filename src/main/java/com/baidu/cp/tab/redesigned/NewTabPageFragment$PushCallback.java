/*
 * Receives the state result requested by checkPushNotification. On success, it queues the push
 * dialog through TaskExecutor2 instead of showing it inside the callback.
 */
package com.baidu.cp.tab.redesigned;

import app.tab2.StateListener;

import app.util5.TaskExecutor2;

public class NewTabPageFragment$PushCallback implements StateListener {
    public final NewTabPageFragment fragment;

    public NewTabPageFragment$PushCallback(NewTabPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (success) {
            TaskExecutor2.post(new NewTabPageFragment$PushCallback$PushDialogRunnable(this));
        }
    }
}
