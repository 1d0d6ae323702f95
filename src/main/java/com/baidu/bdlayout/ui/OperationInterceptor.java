/*
 * Forwards the layout library's intercept flag straight to the activity, turning its operation
 * interception on or off, and keeps no state of its own.
 */
package com.baidu.bdlayout.ui;

import com.baidu.bdlayout.api.ui.listener.OperationInterceptListener;

public class OperationInterceptor implements OperationInterceptListener {
    public final BDBookActivity activity;

    public OperationInterceptor(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOperationIntercepted(boolean intercept) {
        BDBookActivity.callSetInterceptEnabled(this.activity, intercept);
    }
}
