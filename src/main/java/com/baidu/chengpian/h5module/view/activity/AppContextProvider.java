package com.baidu.chengpian.h5module.view.activity;

/**
 * Hides the pay page's loading view once the page has finished loading.
 */
public class AppContextProvider implements Runnable {
    public final VipAndDocPayDialogH5Activity activity;

    public AppContextProvider(VipAndDocPayDialogH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.dismissLoading2();
        }
    }
}
