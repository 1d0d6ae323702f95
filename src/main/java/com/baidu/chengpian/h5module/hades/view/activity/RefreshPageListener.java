/*
 * Handles refresh events for the H5 activity. On a refresh with no network, it either hands the
 * error to the page's registered back-click function or finishes the activity. On a refresh
 * request, it posts a reload of the web view. Every onPageRefresh call consumes the stored
 * function name.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.h5module.view.protocol.OnRefreshPageListener;
import app.util5.TaskExecutor2;

public class RefreshPageListener implements OnRefreshPageListener {
    final CommonHadesH5Activity activity;
    /**
     * When true, a no-network refresh that the page cannot take over closes the activity.
     */
    private final boolean finishOnBack;
    public RefreshPageListener(CommonHadesH5Activity activity, boolean finishOnBack) {
        this.activity = activity;
        this.finishOnBack = finishOnBack;
    }

    @Override
    public void onPageRefresh(boolean hasNet) {
        if (!hasNet) {
            // The page takes over the error only when all three hold: a web container exists, a
            // back-click function name is set, and isNeedH5Handle() returns false.
            if (null != activity.getAgentWeb() && !TextUtils.isEmpty(activity.mH5BackClickFuncName) && !activity.isNeedH5Handle()) {
                //如果H5页处理网络异常页面，就交给H5页处理
                activity.setHandleNetError(true);
                activity.getAgentWeb().loadUrl("javascript:window." + activity.mH5BackClickFuncName + "();");
            } else {
                if (finishOnBack && !activity.isFinishing())
                    activity.finish();
            }
        }
        // Cleared on every call, with or without network, so a registered function name is used at
        // most once.
        activity.mH5BackClickFuncName = null;
    }

    @Override
    public void onRefreshRequested() {
        TaskExecutor2.post(new ReloadWebViewRunnable(this));
    }
}
