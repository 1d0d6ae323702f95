/*
 * VipWelfareH5Fragment posts this task to its container view when it receives event 87, so the
 * reload runs afterwards on that view's queue. The task reads the owner's page list through
 * getChannelFragments.
 */
package com.baidu.chengpian.h5module.hades.view;

import app.config3.ApiConfig;

import java.util.ArrayList;

/**
 * Reloads the channel pages whose web view tag matches the welfare path.
 */
public class ReloadChannelsTask implements Runnable {
    public final VipWelfareH5Fragment owner;

    public ReloadChannelsTask(VipWelfareH5Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ArrayList<VipChannelH5Fragment> fragments =
                VipWelfareH5Fragment.getChannelFragments(owner);
        // A null list ends the task, and null entries are skipped, instead of failing.
        if (fragments == null) {
            return;
        }
        for (VipChannelH5Fragment fragment : fragments) {
            if (fragment == null) {
                continue;
            }
            if (ApiConfig.ApiEndpoints.vipWelfarePath.equals(fragment.getWebViewTag())) {
                fragment.reload();
            }
        }
    }
}
