package com.baidu.chengpian.uniformcomponent.utils;

import stats2.ProtocolManager;

/**
 * Records the outcome of a media share started from source 8691.
 */
public final class MediaShareStat {

    private MediaShareStat() {
    }

    public static void onShareResult(boolean isSuccess) {
        ProtocolManager.getInstance().getLogger().addAct("8691", "act_id", "8691", "shareState", isSuccess ? 1 : 2);
    }
}
