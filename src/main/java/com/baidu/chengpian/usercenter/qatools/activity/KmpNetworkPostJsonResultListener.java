/*
 * Adapts the network helper's result callback so a POST JSON result string is passed to the test
 * activity's static bridge method for display.
 */
package com.baidu.chengpian.usercenter.qatools.activity;

public final class KmpNetworkPostJsonResultListener implements KmpNetworkHelper.ResultCallback {
    public final KmpNetworkTestActivity activity;

    public KmpNetworkPostJsonResultListener(KmpNetworkTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        KmpNetworkTestActivity.bridgeShowPostJsonResult(this.activity, result);
    }
}
