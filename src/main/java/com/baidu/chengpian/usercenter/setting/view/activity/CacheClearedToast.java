/*
 * Shows the short cache-cleared toast when run. It uses the host provider's context rather than
 * the stored activity, and any error while showing it is swallowed so it never propagates out of
 * run.
 */
package com.baidu.chengpian.usercenter.setting.view.activity;

import com.baidu.chengpian.usercenter.R;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

public class CacheClearedToast implements Runnable {
    public final SettingActivity activity;

    public CacheClearedToast(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), R.string.uc_cache_cleared);
        } catch (Throwable e) {
        }
    }
}
