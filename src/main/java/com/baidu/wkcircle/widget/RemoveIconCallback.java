/*
 * Handles the tool-state result that onEvent requests. When the data is true and a pendingIcon
 * exists, it routes that icon with request code 119 and clears it. Errors are ignored.
 */
package com.baidu.wkcircle.widget;

import com.baidu.chengpian.h5module.view.activity.ToolsEditMangerActivity;

import common.ResponseCallback;

class RemoveIconCallback extends ResponseCallback {
    private final FuncButtonView host;

    RemoveIconCallback(FuncButtonView host) {
        this.host = host;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        if (host.pendingIcon != null && (Boolean) data) {
            ToolsEditMangerActivity.executeIconRouterIfNeeded(host.context, host.pendingIcon, 119, null);
            host.pendingIcon = null;
        }
    }

    @Override
    public void onError(int requestCode, Object error) {

    }
}
