/*
 * When run, commits false to the preference store under the disaster recovery statistics period
 * key, clearing that flag.
 */
package com.baidu.chengpian.main.view.activity;

import app.util5.PrefsStore;

public class ResetStatisticsTask implements Runnable {
    public final MainFragmentActivity owner;

    public ResetStatisticsTask(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public void run() {
        PrefsStore.getInstance().commitBoolean(
                "key_disaster_recovery_statistics_period", false);
    }
}
