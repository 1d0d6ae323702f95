/*
 * Receives the outcome of checkFontUpdate; on success it ignores retCode and data and posts a
 * reload of the local fonts, and on failure it does nothing.
 */
package com.baidu.chengpian.font.ui;

import callback.ResultCallback;

public class LocalLoadCallback implements ResultCallback {
    public final FontListManagerActivity owner;

    public LocalLoadCallback(FontListManagerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int retCode, Object data) {
        owner.runOnUiThread(new LocalLoadCallbackRunnable(this));
    }

    @Override
    public void onFail(int retCode, Object errorInfo) {
        // 失败时不做处理
    }
}
