/*
 * Task that initSplashFlow submits to TaskExecutor2; it calls presenter.handleFirstLaunch. Any
 * Throwable is printed and swallowed, so a failure does not leave the task.
 */
package com.baidu.chengpian.splash.view.activity;

public class WelcomeActivity$DelayedAdRunnable implements Runnable {
    public final WelcomeActivity activity;

    public WelcomeActivity$DelayedAdRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            if (activity.presenter != null) {
                activity.presenter.handleFirstLaunch(activity);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
