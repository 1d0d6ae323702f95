/*
 * Status callback that restores the activity's window alpha by passing false on every state change
 * and on reset, whatever the isShowing and isExiting values are.
 */
package com.baidu.datalib.detail;

import app.callback2.StatusCallback;

/**
 * 状态回调监听器
 */
public class DialogListener implements StatusCallback {
    public final WkDataLibFolderDetailActivity activity;
    
    /**
     * 构造对话框监听器
     */
    public DialogListener(WkDataLibFolderDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onStateChanged(boolean isShowing, boolean isExiting) {
        WkDataLibFolderDetailActivity.invokeSetWindowAlpha(activity, false);
    }
    
    @Override
    public void onReset() {
        WkDataLibFolderDetailActivity.invokeSetWindowAlpha(activity, false);
    }
}
