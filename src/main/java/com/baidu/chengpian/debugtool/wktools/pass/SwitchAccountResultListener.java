/*
 * Acts as a presenter callback that gives the successful response text and log flag to the page's
 * showUpdateResult.
 */
package com.baidu.chengpian.debugtool.wktools.pass;

import com.baidu.chengpian.debugtool.wktools.pass.presenter.DebugSwitchAccountPresenter;

public final class SwitchAccountResultListener implements DebugSwitchAccountPresenter.CallBack {

    public final DebugSwitchAccountPage page;

    public SwitchAccountResultListener(DebugSwitchAccountPage page) {
        this.page = page;
    }

    @Override
    public final void onSuccess(String response, boolean log) {
        page.showUpdateResult(response, log);
    }
}
