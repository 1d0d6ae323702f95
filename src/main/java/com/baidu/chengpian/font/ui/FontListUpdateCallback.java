/*
 * Receives the result of loadLocalFontList and hands the data to FontListUpdateRunnable on the UI
 * thread; a failure leaves the current list unchanged.
 */
package com.baidu.chengpian.font.ui;

import callback.ResultCallback;

public class FontListUpdateCallback implements ResultCallback {
    public final FontListManagerActivity owner;

    public FontListUpdateCallback(FontListManagerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int retCode, Object data) {
        owner.runOnUiThread(new FontListUpdateRunnable(this, data));
    }

    @Override
    public void onFail(int retCode, Object errorInfo) {
        // 失败时不做处理
    }
}
