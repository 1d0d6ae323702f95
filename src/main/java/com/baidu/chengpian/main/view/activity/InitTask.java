/*
 * When run, asks the owning activity to request the notification permission.
 */
package com.baidu.chengpian.main.view.activity;

public class InitTask implements Runnable {
    public final MainFragmentActivity owner;

    public InitTask(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner.requestNotificationPermission();
    }
}
