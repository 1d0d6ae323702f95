/*
 * Wraps a deferred call so that, when run, the held welcome activity reads the clipboard referral
 * using the flag captured at construction.
 */
package app.splash2;

import com.baidu.chengpian.splash.view.activity.WelcomeActivity;

public final class SplashStartTask implements Runnable {

    public final WelcomeActivity activity;
    public final boolean startFlag;

    public SplashStartTask(WelcomeActivity activity, boolean startFlag) {
        this.activity = activity;
        this.startFlag = startFlag;
    }

    @Override
    public final void run() {
        activity.readClipboardRefer(startFlag);
    }
}
