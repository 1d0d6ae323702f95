/*
 * Adapts the network helper's result callback so a GET result string is passed to the test
 * activity's static bridge method for display.
 */
package com.baidu.chengpian.usercenter.qatools.activity;

public final class KmpNetworkGetResultListener implements KmpNetworkHelper.ResultCallback {
    public final KmpNetworkTestActivity activity;

    public KmpNetworkGetResultListener(KmpNetworkTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        KmpNetworkTestActivity.bridgeShowGetResult(this.activity, result);
    }
}
