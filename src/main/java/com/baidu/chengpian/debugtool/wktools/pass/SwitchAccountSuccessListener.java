/*
 * Acts as a presenter callback that gives the successful response text and log flag to the page's
 * loadAccountPool.
 */
package com.baidu.chengpian.debugtool.wktools.pass;

import com.baidu.chengpian.debugtool.wktools.pass.presenter.DebugSwitchAccountPresenter;

public final class SwitchAccountSuccessListener implements DebugSwitchAccountPresenter.CallBack {

    public final DebugSwitchAccountPage page;

    public SwitchAccountSuccessListener(DebugSwitchAccountPage page) {
        this.page = page;
    }

    @Override
    public final void onSuccess(String response, boolean log) {
        page.loadAccountPool(response, log);
    }
}
