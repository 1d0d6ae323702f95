/*
 * Clears the keep-screen-on window flag so the screen can sleep again. onResume posts it five
 * minutes after setting that flag, and onPause removes it.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity;

import android.view.WindowManager;

public class PcImportActivity$KeepScreenOnRunnable implements Runnable {
    public final PcImportActivity activity;

    public PcImportActivity$KeepScreenOnRunnable(PcImportActivity importActivity) {
        this.activity = importActivity;
    }

    @Override
    public void run() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
