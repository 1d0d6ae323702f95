/*
 * On success, looks up text in the history store and hands the value to TaskExecutor2 as an
 * ApplyResultRunnable, which plays it on the owner.
 */
package com.baidu.chengpian.aigc.widget;

import app.download.BaseCallback2;

import app.account.ServiceRegistry;

import app.util5.TaskExecutor2;

public class TextResultCallback extends BaseCallback2 {
    final String text;
    final WKAigcFloatingView owner;
    public TextResultCallback(WKAigcFloatingView owner, String text) {
        super();
        this.owner = owner;
        this.text = text;
    }

    @Override // app.download.BaseCallback2
    public void onSuccess(String result) {
        // The lookup runs before submission, and the result argument is unused.
        TaskExecutor2.execute(new ApplyResultRunnable(this, ServiceRegistry.getInstance().getHistoryStore().queryValue(WKAigcFloatingView.getActivity(this.owner), this.text)));
    }
}
